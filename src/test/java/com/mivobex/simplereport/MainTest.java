/*
 * Drives the plug-in through the stub server by feeding command lines on standard input and
 * matching the captured output against patterns of the expected replies and permission refusals.
 */
package com.mivobex.simplereport;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

	{
		// JUnit makes a new instance for each test method, so this clears stored reports before
		// every test while runs within one test still share the file.
		new File("plugins/SimpleReport/reports.yml").delete();
	}

	/**
	 * Each input line is "player command args", and each player string is a name with optional
	 * permissions, as in "ann=simplereport.report".
	 */
	String run(String lines, String... players) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// Output stays redirected after the call, so the returned text holds every message that
		// any player received during this run.
		System.setOut(new PrintStream(out));
		Bukkit.main(players);
		return out.toString();
	}

	@Test
	public void report() throws Exception {
		assertTrue(run("ann report cat spam\nann report cat\nbob report cat x", "ann=simplereport.report", "mod=simplereport.see", "bob")
				.matches("(?s)\\[to mod].*Reported.*cat.*spam.*ann].*reported.*Not Enough.*bob].*permission.*"));
	}

	@Test
	public void reports() throws Exception {
		run("ann report cat spam", "ann=simplereport.report");
		assertTrue(run("mod reports\nmod reports x\nann reports", "mod=simplereport.list", "ann")
				.matches("(?s)\\[to mod].*cat was reported by.*spam.*Incorrect.*ann].*permission.*"));
	}

	@Test
	public void removeall() throws Exception {
		run("mod report cat spam\nmod reports removeall", "mod=simplereport.report,simplereport.list");
		// After removeall, mod's listing begins with an empty message line.
		assertTrue(run("mod reports", "mod=simplereport.list").startsWith("[to mod] \n"));
	}
}
