package io.galbeno.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;

// Each test types actions into the stand-in server's console, as a user does.
public class IronGolemTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Buys a Tier 1 spawner from the sign at 0 64 0 and places it at 0 64 1.
	static final String SETUP = "money a 100000\nperm a rankedgolems.sign\nsign a 0 64 0 RankedGolems|[Buy]|Tier 1|$5000\nclick a 0 64 0\nplace a 0 0 64 1\n";
	/**
	 * Right-clicks the spawner at 0 64 1, prints a's inventory and menu, then clicks menu slot 4;
	 * if no menu opened, Console prints "a has no menu open" instead.
	 */
	static final String UPGRADE = "click a 0 64 1\ninv a\nmenu a 4\n";

	IronGolem plugin;

	String run(boolean economy, String input) throws Exception {
		IronGolem.econ = null; // the field is static; a new server process starts without it
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out, errors = System.err;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(System.out); // a handler's exception shows in the output
		try {
			// Each call makes a new Server, but the temporary folder stays, so a second run in one
			// test reads the files the first one saved.
			plugin = (IronGolem) Console.run(folder.getRoot(), new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)), economy);
		} finally {
			System.setOut(console);
			System.setErr(errors);
		}
		return out.toString("UTF-8");
	}

	String spawner(String key) {
		// Keys are x#y#z#world; a configuration loaded this way has no defaults, so a block with
		// no entry gives null.
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "RankedGolems/SpawnerDB.yml")).getString("spawners." + key);
	}

	@Test
	public void enable() throws Exception {
		String sign = "perm a rankedgolems.sign\nsign a 0 64 0 RankedGolems|[Buy]|Tier 1|$5000\n";
		String out = run(true, sign);
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "RankedGolems/config.yml"));
		// The file is read without defaults, so these prices must have been written into
		// config.yml itself.
		assertEquals(5000, config.getLong("signshop.tierone"));
		assertEquals(40000, config.getLong("upgradecost.tier3-4"));
		assertTrue(new File(folder.getRoot(), "RankedGolems/SpawnerDB.yml").exists());
		assertEquals("sign: RankedGolems|&1[Buy]|Tier 1|$5000\n", out);

		// Same folder, no Economy registered: the sign keeps its lines exactly as written.
		out = run(false, sign);
		assertEquals("[RankedGolems] Disabled due to Vault not being found!\nsign: RankedGolems|[Buy]|Tier 1|$5000\n", out);
	}

	@Test
	public void signShopNeedsPermissionAndPrice() throws Exception {
		String out = run(true, "money a 100000\nmoney b 100000\nperm a rankedgolems.sign\nsign a 0 64 0 RankedGolems|[Buy]|Tier 1|$5000\n"
				+ "sign b 1 64 0 RankedGolems|[Buy]|Tier 1|$5000\nsign a 2 64 0 RankedGolems|[Buy]|Tier 1|$4000\nclick b 1 64 0\nclick a 2 64 0\n");
		// Only the first sign gains &1, because b lacks rankedgolems.sign and the third asks
		// $4000, not 5000; the two clicks then print nothing.
		assertEquals("sign: RankedGolems|&1[Buy]|Tier 1|$5000\nsign: RankedGolems|[Buy]|Tier 1|$5000\nsign: RankedGolems|[Buy]|Tier 1|$4000\n", out);
	}

	@Test
	public void buyFromSign() throws Exception {
		String out = run(true, "money a 6000\nmoney b 4999\nperm a rankedgolems.sign\nsign a 0 64 0 RankedGolems|[Buy]|Tier 1|$5000\n"
				+ "click a 0 64 0\nclick b 0 64 0\ninv a\ninv b\nbalance a\nbalance b\n");
		assertTrue(out.contains("a: &a$5000 has been removed from your balance!\n"));
		assertTrue(out.contains("a inventory:\n  0: MOB_SPAWNER x1 durability 99 name &eIron Golem &fSpawner lore [&aTier: 1]\n"));
		assertTrue(out.contains("b: &4You have &ainsufficient funds &4to complete this transaction!\n"));
		assertTrue(out.contains("b inventory:\nno menu open\n"));
		assertTrue(out.endsWith("a balance: 1000.0\nb balance: 4999.0\n"));
	}

	@Test
	public void placeSpawner() throws Exception {
		String out = run(true, SETUP + "give a MOB_SPAWNER\nplace a 0 0 64 2\nspawn 0 64 1\n");
		// Entity id 1 is the first spawn, and IRON_GOLEM shows the bought spawner lost the pig
		// type that Block.setType gives every new spawner.
		assertTrue(out.endsWith("$5000 has been removed from your balance!\nspawned IRON_GOLEM 1\n"));
		assertEquals("\u00a7aTier: 1", spawner("0#64#1#world"));
		assertNull(spawner("0#64#2#world"));
	}

	@Test
	public void upgradeMenuOffersTheNextTier() throws Exception {
		String out = run(true, SETUP + UPGRADE + UPGRADE + UPGRADE + "click a 0 64 1\ninv a\n");
		assertTrue(out.contains("menu \"Upgrade Spawner\":\n  4: PAPER x1 durability 0 name &aUpgrade to &4Tier: 2 lore [&eCost: 10000]\n"));
		assertTrue(out.contains("&4Tier: 3 lore [&eCost: 20000]\n"));
		assertTrue(out.contains("&4Tier: 4 lore [&eCost: 40000]\n"));
		assertTrue(out.endsWith("a: &cThis spawner has already been upgraded to the maximum level!\na inventory:\nno menu open\n"));
	}

	@Test
	public void buyUpgrade() throws Exception {
		// money sets the balance rather than adding, so the first upgrade finds 9999, one short of
		// 10000, and the second exactly 10000; close then fires InventoryCloseEvent with no
		// purchase.
		String out = run(true, SETUP + "money a 9999\n" + UPGRADE + "inv a\nbalance a\nmoney a 10000\n" + UPGRADE + "inv a\nbalance a\nclick a 0 64 1\nclose a\n");
		assertTrue(out.contains("a: &4You have &ainsufficient funds &4to complete this transaction!\na inventory:\nno menu open\na balance: 9999.0\n"));
		assertTrue(out.contains("a: &a$10000 has been removed from your balance!\na inventory:\nno menu open\na balance: 0.0\n"));
		assertEquals("\u00a7aTier: 2", spawner("0#64#1#world"));
		assertTrue(plugin.activeUpgrades.isEmpty());
	}

	@Test
	public void golemRemembersTier() throws Exception {
		run(true, SETUP + UPGRADE + "spawn 0 64 1\n");
		assertEquals(Integer.valueOf(2), plugin.activeIronGolems.get(1));
	}

	@Test
	public void golemDropsByTier() throws Exception {
		String out = run(true, SETUP + "spawn 0 64 1\nkill 1\n" + UPGRADE + "spawn 0 64 1\nkill 2\n" + UPGRADE + "spawn 0 64 1\nkill 3\n" + UPGRADE + "spawn 0 64 1\nkill 4\n");
		// Every "drops: " must be followed directly by the named item, so tiers 2 to 4 must each
		// replace the iron with one stack of their own item, in this order; x0 matches too.
		assertTrue(out, out.matches("(?s).*drops: IRON_INGOT x[3-5]\n.*drops: GOLD_INGOT x[0-2]\n.*drops: DIAMOND x[0-2]\n.*drops: EMERALD x[0-2]\n"));
	}

	@Test
	public void breakSpawnerKeepsTier() throws Exception {
		// After the break, spawn at 0 64 1 finds air and prints the usage line; breaking the sign
		// at 0 64 0 leaves b's click on air.
		String out = run(true, SETUP + UPGRADE + "break a 0 64 1\ninv a\nspawn 0 64 1\nplace a 0 5 64 5\nmoney b 100000\nbreak a 0 64 0\nclick b 0 64 0\n");
		assertTrue(out.contains("a: &6Iron Golem Spawner &4broken!\na inventory:\n  0: MOB_SPAWNER x1 durability 99 name &eIron Golem &fSpawner lore [&aTier: 2]\n"));
		assertFalse(out.contains("spawned"));
		assertFalse(out.contains("b: "));
		assertNull(spawner("0#64#1#world"));
		assertEquals("\u00a7aTier: 2", spawner("5#64#5#world"));
	}
}
