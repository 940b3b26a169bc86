/*
 * Drives the MagicItem plug-in through Server by playing scripted text lines and comparing what
 * they print on standard output with expected text. Each test gets a new plugins folder and a new
 * Server, which enables the plug-in before any line plays. play clears the captured output first,
 * so each call returns only what its own lines printed. A player's permissions are the words after
 * the name on a join line.
 */
package me.Quavanix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MagicItemTest {
	/**
	 * Item line as ItemStack prints it, with the config's & codes already turned into § codes.
	 */
	static final String GIVE = "Steve gets 1 BLAZE_ROD named §6§lMagic Item lore [§7Right click to hide or show players]\n";
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		// play decodes with the same UTF-8, since § is not ASCII.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(tmp.getRoot());
	}

	String play(String... lines) throws Exception {
		out.reset();
		for (String l : lines) {
			server.play(l);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enable() throws Exception {
		assertTrue(new File(tmp.getRoot(), "MagicItem/config.yml").exists());
		assertTrue(play("console /magicitem").matches("(?s).*/MagicItem getItem.*/MagicItem hideallplayers.*/MagicItem reload.*"));
	}

	@Test
	public void getItem() throws Exception {
		assertEquals(GIVE + "[to Alex] §e[Magic Item] §4You don't have permission to do this.\n[to console] Console cannot get Items.\n",
				play("join Steve MagicItem.getitem", "join Alex", "Steve /MagicItem getItem", "Alex /MagicItem getItem", "console /MagicItem getItem"));
	}

	@Test
	public void hideAllPlayers() throws Exception {
		// Only Alex is named: hiding oneself prints nothing and Notch holds the exempt permission.
		play("join Steve MagicItem.hideallplayers", "join Alex", "join Notch MagicItem.Exempt");
		assertEquals("Steve hides Alex\n[to Steve] §aAll players are hidden.\n", play("Steve /MagicItem hideallplayers"));
		assertEquals("Steve shows Alex\n[to Steve] §aAll players are visible again.\n", play("Steve /MagicItem hideallplayers"));
	}

	@Test
	public void reload() throws Exception {
		File f = new File(tmp.getRoot(), "MagicItem/config.yml");
		Files.writeString(f.toPath(), Files.readString(f.toPath()).replace("&6&lMagic", "&cNew"));
		// Permission spelled in different case; Player ignores case.
		assertEquals(GIVE.replace("§6§lMagic", "§cNew"), play("join Steve MagicItem.getItem", "console /MagicItem reload", "Steve /MagicItem getItem"));
	}

	@Test
	public void join() throws Exception {
		assertEquals(GIVE, play("join Steve MagicItem.giveItemonJoin", "join Alex"));
	}

	@Test
	public void respawn() throws Exception {
		// One item line in all: Steve's second respawn and Alex's respawn give nothing.
		assertEquals(GIVE, play("join Steve MagicItem.giveItemonRespawn", "respawn Steve", "respawn Steve", "join Alex", "respawn Alex"));
	}

	@Test
	public void rightClickWithItem() throws Exception {
		play("join Steve MagicItem.giveItemonJoin", "join Alex");
		// Left clicks and clicks without the item print nothing.
		assertEquals("", play("click Steve LEFT_CLICK_AIR", "click Alex RIGHT_CLICK_AIR"));
		assertTrue(play("click Steve RIGHT_CLICK_AIR").startsWith("Steve hides Alex\n"));
		assertTrue(play("click Steve RIGHT_CLICK_BLOCK").startsWith("Steve shows Alex\n"));
	}
}
