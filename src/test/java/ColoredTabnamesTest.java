/*
 * Drives the built plugin jar through stubs.Console with scripted input and asserts on the
 * captured standard output. run sets the updater host, feeds the script as standard input and
 * strips the plugin's coloured chat prefix from the output; update first serves a one-release
 * listing from a temp directory, turns Auto-Update on and then calls run with that directory as a
 * file: host.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

import stubs.Console;

public class ColoredTabnamesTest {
	static final Path CONFIG = Paths.get("plugins/ColoredTabnames/config.yml");

	static String run(String host, String input) throws Exception {
		// An empty host leaves the listing URL without a protocol, so the update check fails with
		// MalformedURLException, as the first test expects.
		System.setProperty("updater.host", host);
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Console.main(new String[] {"target/ColoredTabnames-1.0.jar"});
		System.setOut(stdout);
		return out.toString("UTF-8").replace("§7[§cColoredTabnames§7] ", "");
	}

	static String update(String version, String input) throws Exception {
		Path dir = Files.createDirectories(Files.createTempDirectory("updates").resolve("servermods")).getParent();
		// The single release v<version> downloads the listing file itself, so a downloaded jar
		// contains the text 'v1.1'; Gson's lenient parsing accepts the single quotes.
		Files.write(dir.resolve("servermods/files"), ("[{'name':'v" + version + "','downloadUrl':'file:" + dir + "/servermods/files'}]").getBytes());
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, "Auto-Update: true".getBytes());
		return run("file:" + dir, input);
	}

	@Test
	public void enableWritesConfigKeepsItsValueAndDisable() throws Exception {
		Files.deleteIfExists(CONFIG);
		// stop ends the script, so the /ctinfo after it is never read.
		assertEquals("[ColoredTabnames] Plugin enabled!\n[Updater] Update check failed: java.net.MalformedURLException: no protocol: /servermods/files?projectIds=70155\n"
				+ "[ColoredTabnames] Plugin disabled!\n", run("", "stop\n/ctinfo\n"));
		assertEquals("# Configuration file of Colored Tabnames\nAuto-Update: true\n", new String(Files.readAllBytes(CONFIG)));
		Files.write(CONFIG, "Auto-Update: false".getBytes());
		assertEquals("[ColoredTabnames] Plugin enabled!\n[ColoredTabnames] Plugin disabled!\n", run("", ""));
		assertTrue(new String(Files.readAllBytes(CONFIG)).endsWith(" false\n"));
	}

	@Test
	public void commands() throws Exception {
		// A may only see the version, so its /ctinfo is refused; B passes an extra argument;
		// /ctinfo without a name comes from the console; A /x names no command.
		assertTrue(run("", "join A ct.version\njoin B ct.info\nA /ctversion\nA /ctinfo\nB /ctinfo\nB /ctversion x\n/ctinfo\nA /x\n").matches("(?s).*\n"
				+ "\\[to A] §cPlugin version: §b1.0 §cfor §bSpigot version §b1.12.1\n\\[to A] §c You don't have permissions!\n\\[to B] §cWith this .*\n"
				+ "\\[to B] §c§lImportant: .*\n\\[to B] §cToo many arguments!\n§cYou have to be a player!\nUnknown command.\n.*"));
	}

	@Test
	public void tabListColourOnJoin() throws Exception {
		// E is an op with ct.white denied and gets §e, while op D gets §f and C, with no
		// permissions, keeps a bare name.
		assertTrue(run("", "join A ct.red ct.white\njoin B ct.indo\njoin C\njoin D op\njoin E op -ct.white\n").contains("A joined; tab-list name: §fA\n"
				+ "B joined; tab-list name: §9B\nC joined; tab-list name: C\nD joined; tab-list name: §fD\nE joined; tab-list name: §eE\n"));
	}

	@Test
	public void autoUpdateDownloadsANewerVersion() throws Exception {
		Path jar = Paths.get("plugins/update/ColoredTabnames-1.0.jar");
		Files.deleteIfExists(jar);
		update("1.1", "");
		assertTrue(new String(Files.readAllBytes(jar)).contains("v1.1"));
	}

	@Test
	public void autoUpdateFindsNoUpdateOrFails() throws Exception {
		assertTrue(update("1.0", "").contains("\n[Colored Tabnames] No update found.\n"));
		assertTrue(run("file:none", "/ctinfo\n").matches("(?s).*\n\\[Updater] .* failed: .*You have to be a player!\n.*"));
	}

	@Test
	public void updateNoticeToOperatorsOnly() throws Exception {
		// wait 40 lets the stub scheduler run delayed tasks for 40 ticks; the notice goes to op A
		// only.
		assertTrue(update("1.1", "join A op\njoin B\nwait 40\n").endsWith(
				"B joined; tab-list name: B\n[to A] §3An update of §cColored Tabnames §3has been downloaded successfully!\n[ColoredTabnames] Plugin disabled!\n"));
	}
}
