package me.melnoria.GamemodeDetector;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import standin.StandInServer;

/**
 * Each test starts the stand-in server with the plugin, types the lines and reads what is printed.
 */
public class GamemodeDetectorTest {

	private static final String ENABLED = "[GamemodeDetector] GamemodeDetector has been enabled!\n";
	private static final String DISABLED = "[GamemodeDetector] GamemodeDetector has been disabled!\n";

	/**
	 * No test types stop, so input runs to its end and the plugin is then disabled, which puts the
	 * disable line last.
	 */
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(new PrintStream(printed, true));
		server.load(GamemodeDetectorTest.class.getClassLoader());
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		String output = printed.toString();
		// If the output is shorter than the enable line, substring throws instead of the assertion
		// failing.
		assertEquals(ENABLED, output.substring(0, ENABLED.length()));
		assertEquals(DISABLED, output.substring(output.length() - DISABLED.length()));
		return output.substring(ENABLED.length(), output.length() - DISABLED.length());
	}

	@Test
	public void startAndStop() throws Exception {
		assertEquals("", run());
	}

	@Test
	public void gdTellsAPlayerTheTargetsModeAndWorld() throws Exception {
		// Alex holds only GamemodeDetector.gd and not see, so each join is only logged. The answer
		// to /gd goes to Alex alone, with the mode in title case.
		assertEquals("GameMode: Creative World: world_nether\nGameMode: Survival World: world\n"
				+ "[Alex] GameMode: Creative World: world_nether\n",
				run("join Steve CREATIVE world_nether", "join Alex SURVIVAL world GamemodeDetector.gd", "Alex /gd Steve"));
	}

	@Test
	public void gdWithWildcardAndJoinNameAdventure() throws Exception {
		// The wildcard also counts as see, so Alex is told of his own join and of Steve's, each
		// time before the console log line.
		assertEquals("[Alex] GameMode: Survival World: world\nGameMode: Survival World: world\n"
				+ "[Alex] GameMode: Adventure World: world\nGameMode: Adventure World: world\n[Alex] GameMode: Adventure World: world\n",
				run("join Alex SURVIVAL world GamemodeDetector.*", "join Steve ADVENTURE world", "Alex /gd Steve"));
	}

	@Test
	public void gdAnswersUsageWithoutPermissionOnlineTargetOrArgument() throws Exception {
		// No permission, an offline name and a missing argument all end in the plugin.yml usage,
		// sent to the sender.
		assertEquals("GameMode: Survival World: world\nGameMode: Survival World: world\n"
				+ "[Bob] /gd <player>\n[Alex] /gd <player>\n[Alex] /gd <player>\n",
				run("join Alex SURVIVAL world GamemodeDetector.gd", "join Bob SURVIVAL world",
						"Bob /gd Alex", "Alex /gd Herobrine", "Alex /gd"));
	}

	@Test
	public void gdcListsTheCreativePlayersWithTheirWorlds() throws Exception {
		// Creative players are listed in join order, each with its world in brackets.
		assertEquals("GameMode: Creative World: world_nether\nGameMode: Creative World: world\n"
				+ "[Alex] [[world_nether] Steve, [world] Alex]\n",
				run("join Steve CREATIVE world_nether", "join Alex CREATIVE world GamemodeDetector.gdc", "Alex /gdc"));
	}

	@Test
	public void gdcWithWildcardAndNoneInCreativeAndWithoutPermission() throws Exception {
		assertEquals("[Alex] GameMode: Survival World: world\nGameMode: Survival World: world\n[Alex] []\n"
				+ "[Alex] GameMode: Survival World: world\nGameMode: Survival World: world\n[Bob] /gdc\n",
				run("join Alex SURVIVAL world GamemodeDetector.*", "Alex /gdc", "join Bob SURVIVAL world", "Bob /gdc"));
	}

	@Test
	public void consoleCommandsLogModeAndNames() throws Exception {
		assertEquals("GameMode: Creative World: world_nether\nGameMode: Creative World: world\n"
				+ "Gamemode: CREATIVE\n[Steve, Alex]\n",
				run("join Steve CREATIVE world_nether", "join Alex CREATIVE world", "gd Steve", "gdc"));
	}

	@Test
	public void joinTellsHoldersOfSeeOrWildcardAndLogs() throws Exception {
		String line = "GameMode: Survival World: world\n";
		// Each join tells the online holders of see or the wildcard, the newcomer included, then
		// logs. Bob's join gives two tells, and so does Carl's, though Carl holds neither.
		assertEquals("[Alex] " + line + line + "[Alex] " + line + "[Bob] " + line + line + "[Alex] " + line + "[Bob] " + line + line,
				run("join Alex SURVIVAL world GamemodeDetector.see", "join Bob SURVIVAL world GamemodeDetector.*",
						"join Carl SURVIVAL world"));
	}
}
