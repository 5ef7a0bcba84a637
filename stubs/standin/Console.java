// Stand-in for the server's console: loads the plugin as the server does, with a plain economy in Vault's place,
// then reads one player action a line, fires the event the server fires and does what the server does.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	// The economy plug-in that Vault would hand on: one balance a player.
	static class Bank implements Economy {
		final Map<String, Double> balances = new HashMap<String, Double>();

		double balance(String name) {
			return balances.containsKey(name) ? balances.get(name) : 0;
		}

		@Override
		public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
			if (balance(player.getName()) < amount) return new EconomyResponse(false);
			balances.put(player.getName(), balance(player.getName()) - amount);
			return new EconomyResponse(true);
		}
	}

	final Server server = new Server();
	final Bank bank = new Bank();
	final Map<Integer, Entity> entities = new HashMap<Integer, Entity>();
	final Random random = new Random();
	int lastEntityId;

	// "--no-economy" starts the server as one without Vault's economy.
	public static void main(String[] args) throws Exception {
		run(new File("plugins"), System.in, !(args.length > 0 && args[0].equals("--no-economy")));
	}

	public static JavaPlugin run(File pluginsFolder, InputStream input, boolean economy) throws Exception {
		Console console = new Console();
		// The stub Bukkit accepts a new server on every run, unlike Bukkit, whose setServer
		// refuses once a server is set.
		Bukkit.setServer(console.server);
		if (economy) console.server.getServicesManager().register(Economy.class, console.bank);
		JavaPlugin plugin = JavaPlugin.load(pluginsFolder);
		plugin.onEnable();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			try {
				console.act(line.trim().split(" +", 6));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("usage: money|balance|perm|sign|click|place|menu|give|close|spawn|kill|break|inv, as the README shows");
			}
		}
		return plugin;
	}

	static void print(String text) {
		System.out.println(text.replace('\u00a7', '&'));
	}

	Block block(String[] words, int first) {
		return server.getWorld("world").getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	void act(String[] words) {
		Player player = words[0].equals("spawn") || words[0].equals("kill") ? null : server.getPlayer(words[1]);
		switch (words[0]) {
		case "money":
			bank.balances.put(words[1], Double.parseDouble(words[2]));
			break;
		case "balance":
			print(words[1] + " balance: " + bank.balance(words[1]));
			break;
		case "perm":
			player.addPermission(words[2]);
			break;
		case "sign": {
			Block block = block(words, 2);
			String[] lines = words[5].split("\\|", -1);
			if (lines.length != 4) throw new IllegalArgumentException();
			block.setType(Material.SIGN_POST);
			SignChangeEvent event = new SignChangeEvent(player, lines);
			call(event);
			if (event.isCancelled()) break;
			Sign sign = (Sign) block.getState();
			for (int i = 0; i < 4; i++) sign.setLine(i, event.getLine(i));
			sign.update();
			print("sign: " + String.join("|", sign.getLines()));
			break;
		}
		case "click":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words, 2)));
			break;
		case "place": {
			int slot = Integer.parseInt(words[2]);
			ItemStack item = player.getInventory().getItem(slot);
			Block block = block(words, 3);
			if (item == null) throw new IllegalArgumentException();
			Material before = block.getType();
			block.setType(item.getType());
			BlockPlaceEvent event = new BlockPlaceEvent(block, item);
			call(event);
			// On cancel only the type comes back, and setType leaves a blank sign or pig spawner,
			// whereas a server restores the replaced block's whole state.
			if (event.isCancelled()) block.setType(before);
			else if (item.getAmount() > 1) item.setAmount(item.getAmount() - 1);
			else player.getInventory().setItem(slot, null);
			break;
		}
		case "menu": {
			Inventory menu = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			if (menu == null) {
				print(words[1] + " has no menu open");
				break;
			}
			ItemStack item = menu.getItem(slot);
			InventoryClickEvent event = new InventoryClickEvent(player, menu, item);
			call(event);
			// Not cancelled, the player takes the item.
			if (event.isCancelled() || item == null) break;
			// A server puts the clicked item on the player's cursor; here it goes straight into
			// the first empty inventory slot.
			menu.setItem(slot, null);
			player.getInventory().addItem(item);
			break;
		}
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
			break;
		case "close":
			player.closeInventory();
			break;
		case "spawn": {
			Block block = block(words, 1);
			if (block.getType() != Material.MOB_SPAWNER) throw new IllegalArgumentException();
			CreatureSpawner spawner = (CreatureSpawner) block.getState();
			// Entities spawn only on this command, never on a timer as on a server.
			Entity entity = new Entity(++lastEntityId, spawner.getSpawnedType());
			SpawnerSpawnEvent event = new SpawnerSpawnEvent(entity, spawner);
			call(event);
			if (event.isCancelled()) break;
			entities.put(entity.getEntityId(), entity);
			print("spawned " + entity.getType() + " " + entity.getEntityId());
			break;
		}
		case "kill": {
			Entity entity = entities.remove(Integer.parseInt(words[1]));
			if (entity == null) throw new IllegalArgumentException();
			List<ItemStack> drops = new ArrayList<ItemStack>();
			// Only iron golems drop anything, 3 to 5 iron ingots; a real iron golem also drops 0
			// to 2 poppies.
			if (entity.getType() == EntityType.IRON_GOLEM) drops.add(new ItemStack(Material.IRON_INGOT, 3 + random.nextInt(3)));
			call(new EntityDeathEvent(entity, drops));
			StringBuilder printed = new StringBuilder("drops:");
			for (ItemStack drop : drops) printed.append(' ').append(drop.getType()).append(" x").append(drop.getAmount());
			print(printed.toString());
			break;
		}
		case "break": {
			Block block = block(words, 2);
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			call(event);
			if (!event.isCancelled()) block.setType(Material.AIR);
			break;
		}
		case "inv": {
			print(words[1] + " inventory:");
			list(player.getInventory());
			Inventory menu = player.getOpenInventory();
			print(menu == null ? "no menu open" : "menu \"" + menu.getName() + "\":");
			if (menu != null) list(menu);
			break;
		}
		default:
			throw new IllegalArgumentException();
		}
	}

	static void list(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item == null) continue;
			ItemMeta meta = item.getItemMeta();
			print("  " + slot + ": " + item.getType() + " x" + item.getAmount() + " durability " + item.getDurability()
					+ " name " + meta.getDisplayName() + " lore " + meta.getLore());
		}
	}
}
