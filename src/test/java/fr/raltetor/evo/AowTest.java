/*
 * Drives a simulated server with console lines and checks what it prints. Each test starts a fresh
 * server in its own temporary plugins folder, and play clears the captured output first, so it
 * returns only the text from its own lines. zone selects the corners 0 64 0 and 2 66 2 with the
 * wand, confirms a five-second zone and reloads to activate it.
 */
package fr.raltetor.evo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AowTest {

	@TempDir
	File folder;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	CraftServer server;

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(folder, new PrintStream(output, true, "UTF-8"));
	}

	String play(String... lines) throws Exception {
		output.reset();
		for (String line : lines) server.run(line);
		return output.toString("UTF-8");
	}

	void zone() throws Exception {
		play("/aow wand", "left 0 64 0", "right 2 66 2", "/aow confirm 5", "/aow reload");
	}

	String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder, "AOW/config.yml").toPath()), "UTF-8");
	}

	@Test
	void zonesInConfigAreActiveFromTheStart() throws Exception {
		zone();
		// A second server on the same folder loads the zone from the config, with no reload.
		start();
		assertEquals("WOOL 3\n", play("set 1 64 1 WOOL 3", "break 1 64 1", "wait 5", "get 1 64 1"));
	}

	@Test
	void helpIsShownOnlyToOps() throws Exception {
		assertTrue(play("/aow").contains("/aow confirm <time>"));
		assertTrue(play("/aow nothing").contains("/aow confirm <time>"));
		// op switches the op flag off, since the player starts as op; after that neither command
		// prints anything.
		assertEquals("op: false\n", play("op", "/aow", "/aow wand"));
	}

	@Test
	void confirmSavesTheSelection() throws Exception {
		// Only corner 1 is set, so the zone is refused.
		assertTrue(play("/aow wand", "left 0 64 0", "/aow confirm 5").contains("La délimitation de la zone n'est pas corect."));
		assertTrue(play("right 2 66 2", "/aow confirm").endsWith("§6/aow confirm <replace time>\n"));
		assertTrue(play("/aow confirm x", "/aow confirm 7").contains("Zone correctement définit"));
		// Only a single claim, with time 7, is saved: the refused confirm, the one with no time
		// and confirm x saved nothing.
		assertTrue(config().matches("(?s)claimList:\n  claim_\\d+:\n    loc1: world 0.0 64.0 0.0\n    loc2: world 2.0 66.0 2.0\n    time: 7\n"));
	}

	@Test
	void reloadActivatesConfirmedZones() throws Exception {
		play("/aow wand", "left 0 64 0", "right 2 66 2", "/aow confirm 5");
		assertEquals("AIR 0\n", play("set 1 64 1 STONE", "break 1 64 1", "wait 5", "get 1 64 1"));
		assertEquals("STONE 0\n", play("/aow reload", "set 1 64 1 STONE", "break 1 64 1", "wait 5", "get 1 64 1").split("\n", 2)[1]);
	}

	@Test
	void removeTakesTheClaimOut() throws Exception {
		zone();
		zone();
		// Without its first six characters the name matches no claim, so the block still comes
		// back.
		play("/aow remove " + Main.getInstance().claimList.get(0).substring(6));
		assertEquals("WOOL 3\n", play("set 1 64 1 WOOL 3", "break 1 64 1", "wait 5", "get 1 64 1"));
		assertTrue(play("/aow remove " + Main.getInstance().claimList.get(0)).contains("Zone correctement supprimé"));
		assertEquals("claimList: {}\n", config());
		assertEquals("§6/aow remove <zone name>\n", play("/aow remove"));
	}

	@Test
	void brokenBlockComesBackInsideZonesOnly() throws Exception {
		zone();
		// Still air four seconds after the break, and wool with data 3 at five.
		assertEquals("AIR 0\nWOOL 3\n", play("set 1 64 1 WOOL 3", "break 1 64 1", "wait 4", "get 1 64 1", "wait 1", "get 1 64 1"));
		// x = 3 lies past the zone's 0 to 2, so the block stays broken.
		assertEquals("AIR 0\n", play("set 3 64 1 STONE", "break 3 64 1", "place 4 64 1 STONE", "wait 5", "get 3 64 1"));
		assertTrue(Main.getInstance().blockMap.isEmpty());
	}

	@Test
	void placedBlockVanishesUnlessAnExplosionIsPending() throws Exception {
		zone();
		// A placed block lasts the five seconds: stone at 4, air at 5.
		assertEquals("STONE 0\nAIR 0\n", play("place 1 64 1 STONE", "wait 4", "get 1 64 1", "wait 1", "get 1 64 1"));
		// Right after an explosion at 0 64 0, placing there is refused with a message and undone,
		// which leaves air.
		assertEquals("§cUne explosion a eu lieu ici, merci de patienter un peu...\nAIR 0\n", play("set 0 64 0 STONE", "explode 0 64 0", "place 0 64 0 WOOL", "get 0 64 0"));
	}

	@Test
	void explodedBlocksComeBackButTnt() throws Exception {
		zone();
		play("set 1 64 1 STONE", "set 1 65 1 TNT", "set 2 64 1 WOOL 2", "explode 1 64 1", "wait 5");
		// TNT is not put back; stone and wool come back with their data.
		assertEquals("STONE 0\nAIR 0\nWOOL 2\n", play("get 1 64 1", "get 1 65 1", "get 2 64 1"));
	}

	@Test
	void zoneBoundsAreIncludedInEitherCornerOrder() throws Exception {
		play("/aow wand", "left 5 64 0", "right 0 66 5", "/aow confirm 5", "/aow reload");
		// Corners given high to low on x still count inclusively; one step past any face is
		// outside.
		assertTrue(in(5, 64, 0) && in(0, 66, 5) && in(2, 65, 2));
		assertFalse(in(6, 65, 2) || in(-1, 65, 2) || in(2, 63, 2) || in(2, 67, 2) || in(2, 65, -1) || in(2, 65, 6));
	}

	boolean in(double x, double y, double z) {
		return Zone.isInZone(new Location(server.world, x, y, z)).containsKey(true);
	}

	@Test
	void wandIsGiven() throws Exception {
		assertEquals("[inventory] [BLAZE_ROD x 1:0 {name=§6AOW wand, enchants={KNOCKBACK=1}, flags=[HIDE_ENCHANTS]}]\n", play("/aow wand"));
	}

	@Test
	void wandSelectsAndClearsPositions() throws Exception {
		assertEquals("", play("left 0 64 0"));
		server.player.getInventory().addItem(new ItemStack(Material.BLAZE_ROD, 1, (short) 0));
		assertEquals("", play("left 0 64 0", "right 0 64 0"));
		// Emptied so that the wand given next is the first item, the one in hand.
		server.player.items.clear();
		assertTrue(play("/aow wand", "left 0 64 0", "right 3 66 2").endsWith("Position 1 définit en §eX: 0.0 Y: 64.0 Z: 0.0\nclick cancelled\n§7[§8AOW§7] §6Position 2 définit en §eX: 3.0 Y: 66.0 Z: 2.0\nclick cancelled\n"));
		// Sneaking and clicking air clears the corners, so confirm fails.
		assertTrue(play("sneak", "air", "/aow confirm 5").contains("n'est pas corect"));
	}

	@Test
	void listShowsEachClaimAsJson() throws Exception {
		// The second left click moves only corner 1, to 7 60 8, so both claims show corner 2 at 2
		// 66 2.
		play("/aow wand", "left 0 64 0", "right 2 66 2", "/aow confirm 5", "left 7 60 8", "/aow confirm 9", "/aow reload");
		String json = "{\"text\":\" \",\"extra\":[{\"text\":\"§r   §6- §c%s\",\"color\":\"dark_green\",\"bold\":true,\"underlined\":true,\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"§6Durée: §c%s seconde(s)\\n§6World: §cworld\\n§6X: §c%s§6, §c2.0\\n§6Y: §c%s§6, §c66.0\\n§6Z: §c%s§6, §c2.0\"}}]}\n";
		List<String> claims = Main.getInstance().claimList;
		assertEquals("§7[§8aow§7] §6ClaimList: \n" + String.format(json, claims.get(0), 5, "0.0", "64.0", "0.0") + String.format(json, claims.get(1), 9, "7.0", "60.0", "8.0"), play("/aow list"));
	}

	@Test
	void outlineShowsFlamesOnTheBoundary() throws Exception {
		String flames = play("/aow wand", "left 0 64 0", "right 2 66 2", "wait 1", "particles");
		// The 3 by 3 by 3 selection holds 27 blocks; the 26 other than the middle one are on its
		// boundary, each with a flame at its block center.
		assertEquals(26, flames.split("FLAME").length - 1);
		assertTrue(flames.contains("FLAME 0.5 64.5 0.5\n") && flames.contains("FLAME 2.5 66.5 2.5\n") && !flames.contains("FLAME 1.5 65.5 1.5"));
		// Sneak and an air click clear the selection, so no flames appear after a second.
		assertEquals("sneaking: true\nclick cancelled\nno particles\n", play("sneak", "air", "wait 1", "particles"));
	}
}
