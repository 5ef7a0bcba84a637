/*
 * Sells, tracks and upgrades iron golem spawners in four tiers, and changes what golems from
 * upgraded spawners drop. Each tier is kept in SpawnerDB.yml under "spawners.x#y#z#world" as a
 * coloured "Tier: N" string, which is rewritten when a spawner is placed, upgraded or broken.
 * Right-clicking a recorded spawner opens a one-item menu, and the player's UUID is mapped to the
 * spawner's location until the menu is clicked or closed. Golems spawned from recorded spawners
 * are mapped by entity ID to their tier until they die. Signs sell tier 1 spawner items, and Vault
 * handles every payment.
 */
package io.galbeno.mob;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin and its only listener, because onEnable registers this instance for
 * its own events.
 */
public class IronGolem extends JavaPlugin implements Listener {
	
	/**
	 * Filled by setupEconomy; every purchase and upgrade withdraws through it.
	 */
	public static Economy econ = null;
	
	/**
	 * Each key joins block coordinates and world name with '#', e.g. "spawners.10#64#-3#world",
	 * and holds the tier as coloured text.
	 */
	File SpawnerDB = new File(getDataFolder(), "SpawnerDB.yml");
	FileConfiguration dbconfig;
	
	/**
	 * Maps a living golem's entity ID to its spawner's tier. Entries are added on spawn and
	 * removed on death.
	 */
	HashMap<Integer, Integer> activeIronGolems = new HashMap<Integer, Integer>();
	/**
	 * Ties an open upgrade menu to the spawner it was opened from. The click handler ignores
	 * players with no entry here.
	 */
	HashMap<UUID, Location> activeUpgrades = new HashMap<UUID, Location>();
	
	/**
	 * Overwritten on every tiered golem death; each holds only the latest drop.
	 */
	ItemStack gold;
	ItemStack diamond;
	ItemStack emerald;
	
	Random ran = new Random();
	
	/**
	 * Upgrade prices from tier 1 to 2, 2 to 3 and 3 to 4, read once at enable. A missing config
	 * key reads as 0.
	 */
	long t2;
	long t3;
	long t4;
	
	@Override
	public void onEnable() {
		// Listeners are registered before the database is loaded, so every handler relies on
		// dbconfig having been set below.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getConfig().options().copyDefaults(true);
		saveConfig();
		// A new database is created empty with a "spawners" section cleared; otherwise the
		// existing file is loaded as it is.
		if(!SpawnerDB.exists()) {
			try {
				SpawnerDB.createNewFile();
				dbconfig = YamlConfiguration.loadConfiguration(SpawnerDB);
				dbconfig.set("spawners", null);
				dbconfig.save(SpawnerDB);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			dbconfig = YamlConfiguration.loadConfiguration(SpawnerDB);
		}
		
		// Without a Vault economy the plugin disables itself, because every payment path calls
		// econ directly.
		if (!setupEconomy() ) {
            System.out.println("[RankedGolems] Disabled due to Vault not being found!");
            Bukkit.getServer().getPluginManager().disablePlugin(this);
        }
		
		t2 = getConfig().getLong("upgradecost.tier1-2");
		t3 = getConfig().getLong("upgradecost.tier2-3");
		t4 = getConfig().getLong("upgradecost.tier3-4");
	}
	
	/**
	 * Looks up the Economy service registered with Bukkit and returns whether a provider was
	 * found.
	 */
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            econ = economyProvider.getProvider();
        }
 
        return (econ != null);
    }

	@EventHandler
	public void upgradeSpawner(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		// Only right-clicks on iron golem spawners that have a database entry open the menu;
		// unrecorded spawners are ignored.
		if(a == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getType() == Material.MOB_SPAWNER) {
				BlockState s = e.getClickedBlock().getState();
				Block b = e.getClickedBlock();
				CreatureSpawner cs = (CreatureSpawner) s;
				if(cs.getSpawnedType() == EntityType.IRON_GOLEM) {
					int x = b.getLocation().getBlockX();
					int y = b.getLocation().getBlockY();
					int z = b.getLocation().getBlockZ();
					String w = b.getLocation().getWorld().getName();
					if(dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w) != null) {
							String tier = dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w);
							tier = ChatColor.stripColor(tier);
							tier = tier.replace("Tier: ", "");
							// Turns the stored text back into a number, e.g. "§aTier: 2" becomes
							// "Tier: 2", then "2", then 2.
							int t = Integer.parseInt(tier);
							// Tier 4 is the cap. Tiers 1 to 3 each build the same menu with the
							// next tier and its price (t2, t3 or t4).
							if(t == 4) {
								p.sendMessage(ChatColor.RED + "This spawner has already been upgraded to the maximum level!");
							} else if(t == 1) {
								Location loc = new Location(b.getWorld(), x, y, z);
								Inventory upgrade = Bukkit.getServer().createInventory(null, 9, "Upgrade Spawner");
								ItemStack upgradespawner = new ItemStack(Material.PAPER);
								ItemMeta upgradespawnermeta = upgradespawner.getItemMeta();
								upgradespawnermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: " + (t+1)));
								ArrayList<String> lore = new ArrayList<String>();
								lore.add(ChatColor.translateAlternateColorCodes('&', "&eCost: " + t2));
								upgradespawnermeta.setLore(lore);
								upgradespawner.setItemMeta(upgradespawnermeta);
								// Slot 4 is the middle of the 9-slot row. The paper's display name
								// is the key that upgradeMenu matches.
								upgrade.setItem(4, upgradespawner);
								p.openInventory(upgrade);
								// Stored after the menu opens so that the click handler knows
								// which spawner to upgrade.
								activeUpgrades.put(p.getUniqueId(), loc);
							} else if(t == 2) {
								Location loc = new Location(b.getWorld(), x, y, z);
								Inventory upgrade = Bukkit.getServer().createInventory(null, 9, "Upgrade Spawner");
								ItemStack upgradespawner = new ItemStack(Material.PAPER);
								ItemMeta upgradespawnermeta = upgradespawner.getItemMeta();
								upgradespawnermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: " + (t+1)));
								ArrayList<String> lore = new ArrayList<String>();
								lore.add(ChatColor.translateAlternateColorCodes('&', "&eCost: " + t3));
								upgradespawnermeta.setLore(lore);
								upgradespawner.setItemMeta(upgradespawnermeta);
								upgrade.setItem(4, upgradespawner);
								p.openInventory(upgrade);
								activeUpgrades.put(p.getUniqueId(), loc);
							} else if(t == 3) {
								Location loc = new Location(b.getWorld(), x, y, z);
								Inventory upgrade = Bukkit.getServer().createInventory(null, 9, "Upgrade Spawner");
								ItemStack upgradespawner = new ItemStack(Material.PAPER);
								ItemMeta upgradespawnermeta = upgradespawner.getItemMeta();
								upgradespawnermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: " + (t+1)));
								ArrayList<String> lore = new ArrayList<String>();
								lore.add(ChatColor.translateAlternateColorCodes('&', "&eCost: " + t4));
								upgradespawnermeta.setLore(lore);
								upgradespawner.setItemMeta(upgradespawnermeta);
								upgrade.setItem(4, upgradespawner);
								p.openInventory(upgrade);
								activeUpgrades.put(p.getUniqueId(), loc);
							}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void closeUpgradeMenu(InventoryCloseEvent e) {
		// Closing the menu in any way drops the pending upgrade, so a later click cannot act on a
		// stale location.
		if(e.getInventory().getName().equalsIgnoreCase("Upgrade Spawner")) {
			if(activeUpgrades.containsKey(e.getPlayer().getUniqueId())) {
				activeUpgrades.remove(e.getPlayer().getUniqueId());
			}
		}
		
	}
	
	@EventHandler
	public void upgradeMenu(InventoryClickEvent e) {
		if (e.getWhoClicked() instanceof Player) {
			Player p = (Player) e.getWhoClicked();
			ItemStack item = e.getCurrentItem();
					// These guards limit handling to a non-empty item in a menu titled "Upgrade
					// Spawner" that this plugin opened for the player.
					if(e.getInventory() == null) return;
					if(e.getCurrentItem() == null) return;
					if(e.getCurrentItem().getType() == Material.AIR) return;
					if(!e.getInventory().getName().equalsIgnoreCase("Upgrade Spawner")) return;
					if(!activeUpgrades.containsKey(p.getUniqueId())) return;
					if(item.getType() == Material.PAPER) {
						if(item.hasItemMeta()) {
							if(item.getItemMeta().hasDisplayName()) {
								// The tier number in the paper's name picks the price, e.g.
								// "Upgrade to Tier: 2" charges t2 and writes Tier: 2.
								if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: 2"))) {
									// Vault reports failure, for example too little money, through
									// transactionSuccess rather than an exception.
									EconomyResponse r = econ.withdrawPlayer(Bukkit.getServer().getOfflinePlayer(p.getName()), t2);
									if(r.transactionSuccess()) {
										// Cancelling the click keeps the paper from being picked
										// up out of the menu.
										e.setCancelled(true);
										p.sendMessage(ChatColor.GREEN + "$" + t2 + " has been removed from your balance!");
										// The location must be read before the entry is removed
										// two lines below.
										Location loc = activeUpgrades.get(p.getUniqueId());
										int x = loc.getBlockX();
										int y = loc.getBlockY();
										int z = loc.getBlockZ();
										String w = loc.getWorld().getName();
										dbconfig.set("spawners." + x + "#" + y + "#" + z + "#" + w, ChatColor.GREEN + "Tier: 2");
										// Removed before closeInventory, so the close handler
										// finds nothing left to remove.
										activeUpgrades.remove(p.getUniqueId());
										try {
											dbconfig.save(SpawnerDB);
										} catch (IOException e1) {
											e1.printStackTrace();
										}
										p.closeInventory();
									} else {
										// A failed payment also ends the session; the player must
										// right-click the spawner again to retry.
										activeUpgrades.remove(p.getUniqueId());
										e.setCancelled(true);
										p.closeInventory();
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You have &ainsufficient funds &4to complete this transaction!"));
									}
								} else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: 3"))) {
									EconomyResponse r = econ.withdrawPlayer(Bukkit.getServer().getOfflinePlayer(p.getName()), t3);
									if(r.transactionSuccess()) {
										e.setCancelled(true);
										p.sendMessage(ChatColor.GREEN + "$" + t3 + " has been removed from your balance!");
										Location loc = activeUpgrades.get(p.getUniqueId());
										int x = loc.getBlockX();
										int y = loc.getBlockY();
										int z = loc.getBlockZ();
										String w = loc.getWorld().getName();
										dbconfig.set("spawners." + x + "#" + y + "#" + z + "#" + w, ChatColor.GREEN + "Tier: 3");
										activeUpgrades.remove(p.getUniqueId());
										try {
											dbconfig.save(SpawnerDB);
										} catch (IOException e1) {
											e1.printStackTrace();
										}
										p.closeInventory();
									} else {
										activeUpgrades.remove(p.getUniqueId());
										e.setCancelled(true);
										p.closeInventory();
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You have &ainsufficient funds &4to complete this transaction!"));
									}
								} else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', "&aUpgrade to &4Tier: 4"))) {
									EconomyResponse r = econ.withdrawPlayer(Bukkit.getServer().getOfflinePlayer(p.getName()), t4);
									if(r.transactionSuccess()) {
										e.setCancelled(true);
										p.sendMessage(ChatColor.GREEN + "$" + t4 + " has been removed from your balance!");
										Location loc = activeUpgrades.get(p.getUniqueId());
										int x = loc.getBlockX();
										int y = loc.getBlockY();
										int z = loc.getBlockZ();
										String w = loc.getWorld().getName();
										dbconfig.set("spawners." + x + "#" + y + "#" + z + "#" + w, ChatColor.GREEN + "Tier: 4");
										activeUpgrades.remove(p.getUniqueId());
										try {
											dbconfig.save(SpawnerDB);
										} catch (IOException e1) {
											e1.printStackTrace();
										}
										p.closeInventory();
									} else {
										activeUpgrades.remove(p.getUniqueId());
										e.setCancelled(true);
										p.closeInventory();
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You have &ainsufficient funds &4to complete this transaction!"));
									}
								}
							}
						}
					}
					}
	}
	
	/**
	 * Sets a placed block to spawn iron golems when the item's name contains a yellow "Iron Golem"
	 * and its first lore line mentions "Tier", as the items built in this class do.
	 */
	@EventHandler
	public void validateSpawner(BlockPlaceEvent e) {
		Block b = e.getBlock();
		ItemStack item = e.getItemInHand();
		if(item.getType() == Material.MOB_SPAWNER) {
			// The name built elsewhere, "&eIron Golem &fSpawner", becomes "§eIron Golem
			// §fSpawner", which contains the yellow "Iron Golem" checked here.
			if(item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().contains(ChatColor.YELLOW + "Iron Golem")) {
				if(item.hasItemMeta()) {
					if(item.getItemMeta().hasLore()) {
						if(item.getItemMeta().getLore().get(0).contains("Tier")) {
							BlockState s = b.getState();
							CreatureSpawner spawner = (CreatureSpawner) s;
							// Changes go only to the BlockState copy, so update() is needed to
							// write the golem type back to the block.
							spawner.setSpawnedType(EntityType.IRON_GOLEM);
							s.update();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Records the tier of a placed golem spawner item in the database, using the same name test as
	 * validateSpawner.
	 */
	@EventHandler
	public void SpawnerPlace(BlockPlaceEvent e) {
		Block b = e.getBlock();
		ItemStack item = e.getItemInHand();
		if(item.getType() == Material.MOB_SPAWNER) {
			if(item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().contains(ChatColor.YELLOW + "Iron Golem")) {
				if(item.hasItemMeta()) {
					if(item.getItemMeta().hasLore()) {
						// A lore line without "Tier" records nothing. Otherwise the lore text,
						// e.g. "§aTier: 3", is stored as it is.
						if(!item.getItemMeta().getLore().get(0).contains("Tier")) return;
						dbconfig.set("spawners." + b.getX() + "#" + b.getY() + "#" + b.getZ() + "#" + b.getWorld().getName(), item.getItemMeta().getLore().get(0));
						try {
							dbconfig.save(SpawnerDB);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					} else {
						// An item with no lore is recorded as tier 1.
						dbconfig.set("spawners." + b.getX() + "#" + b.getY() + "#" + b.getZ() + "#" + b.getWorld().getName(), ChatColor.translateAlternateColorCodes('&', "&aTier: 1"));
						try {
							dbconfig.save(SpawnerDB);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}
					try {
						dbconfig.save(SpawnerDB);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the spawner's tier and tags the new golem's entity ID with it, so that
	 * IronGolemDeath can change its drops later.
	 */
	@EventHandler
	public void IronGolemSpawn(SpawnerSpawnEvent e) {
		if(e.getSpawner().getSpawnedType() == EntityType.IRON_GOLEM) {
			int x = e.getSpawner().getLocation().getBlockX();
			int y = e.getSpawner().getLocation().getBlockY();
			int z = e.getSpawner().getLocation().getBlockZ();
			String w = e.getSpawner().getLocation().getWorld().getName();
			if(dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w) != null) {
					String tier = dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w);
					tier = ChatColor.stripColor(tier);
					tier = tier.replace("Tier: ", "");
					int t = Integer.parseInt(tier);
					// Golems from unrecorded spawners get no entry and keep their normal drops.
					activeIronGolems.put(e.getEntity().getEntityId(), t);
			}
		}
	}
	
	/**
	 * Tier 1 golems keep their normal drops and only lose their entry. Tiers 2, 3 and 4 replace
	 * all drops with gold, diamonds or emeralds.
	 */
	@EventHandler
	public void IronGolemDeath(EntityDeathEvent e) {
		if(e.getEntityType() == EntityType.IRON_GOLEM) {
			int id = e.getEntity().getEntityId();
			if(activeIronGolems.containsKey(id)) {
				if(activeIronGolems.get(id) == 1) {
					activeIronGolems.remove(id);
				} else if(activeIronGolems.get(id) == 2) {
					e.getDrops().clear();
					// nextInt(3) gives 0, 1 or 2, so at most two items drop.
					int amount = ran.nextInt(3);
					gold = new ItemStack(Material.GOLD_INGOT, amount);
					e.getDrops().add(gold);
					activeIronGolems.remove(id);
				} else if(activeIronGolems.get(id) == 3) {
					e.getDrops().clear();
					int amount = ran.nextInt(3);
					diamond = new ItemStack(Material.DIAMOND, amount);
					e.getDrops().add(diamond);
					activeIronGolems.remove(id);
				} else if(activeIronGolems.get(id) == 4) {
					e.getDrops().clear();
					int amount = ran.nextInt(3);
					emerald = new ItemStack(Material.EMERALD, amount);
					e.getDrops().add(emerald);
					activeIronGolems.remove(id);
				}
			}
		}
	}
	
	/**
	 * Breaking a recorded golem spawner hands the player a spawner item that carries its tier.
	 * Breaking an unrecorded one proceeds normally.
	 */
	@EventHandler
	public void IronGolemSpawnerBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		if(e.getBlock().getType() == Material.MOB_SPAWNER) {
			BlockState s = b.getState();
			CreatureSpawner cs = (CreatureSpawner) s;
			if(cs.getSpawnedType() == EntityType.IRON_GOLEM) {
				int x = b.getLocation().getBlockX();
				int y = b.getLocation().getBlockY();
				int z = b.getLocation().getBlockZ();
				String w = b.getLocation().getWorld().getName();
				if(dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w) != null) {
					String tier = dbconfig.getString("spawners." + x + "#" + y + "#" + z + "#" + w);
					tier = ChatColor.stripColor(tier);
					tier = tier.replace("Tier: ", "");
					int t = Integer.parseInt(tier);
					ItemStack givespawner = new ItemStack(Material.MOB_SPAWNER);
					givespawner.setDurability((short) 99);
					ItemMeta givespawnermeta = givespawner.getItemMeta();
					ArrayList<String> givespawnerlore = new ArrayList<String>();
					// The lore carries the tier, so placing this item again goes through
					// SpawnerPlace and restores the same tier.
					givespawnerlore.add(ChatColor.GREEN + "Tier: " + t);
					givespawnermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eIron Golem &fSpawner"));
					givespawnermeta.setLore(givespawnerlore);
					givespawner.setItemMeta(givespawnermeta);
					// The item is added straight to the inventory rather than dropped in the
					// world.
					p.getInventory().addItem(givespawner);
					// The entry is cleared before saving, so the tier now lives only on the item.
					dbconfig.set("spawners." + x + "#" + y + "#" + z + "#" + w, null);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Iron Golem Spawner &4broken!"));
					// The block is removed by hand and the event cancelled, so the vanilla break
					// result does not happen as well.
					b.setType(Material.AIR);
					e.setCancelled(true);
					try {
						dbconfig.save(SpawnerDB);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}
	
	@EventHandler
	public void placeSign(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("RankedGolems")) {
			if(e.getLine(1).equalsIgnoreCase("[Buy]")) {
				if(e.getLine(2).equalsIgnoreCase("Tier 1")) {
					// The price line must be "$" plus the configured text, e.g. a value read as
					// "5000" needs "$5000".
					if(e.getLine(3).equalsIgnoreCase("$" + getConfig().getString("signshop.tierone"))) {
						if(e.getPlayer().hasPermission("rankedgolems.sign")) {
							e.setLine(1, ChatColor.DARK_BLUE + "[Buy]");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Sells a tier 1 spawner item when a player right-clicks a sign made by placeSign.
	 */
	@EventHandler
	public void spawnerBuy(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		if(a == Action.RIGHT_CLICK_BLOCK) {
			if(e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST || e.getClickedBlock().getType() == Material.SIGN) {
				Sign buy = (Sign) e.getClickedBlock().getState();
				if(buy.getLines().length == 4) {
					if(buy.getLine(0).equalsIgnoreCase("RankedGolems")) {
						// Only signs marked by placeSign have a dark blue "[Buy]", so signs typed
						// without permission never sell.
						if(buy.getLine(1).equalsIgnoreCase(ChatColor.DARK_BLUE + "[Buy]")) {
							if(buy.getLine(2).equalsIgnoreCase("Tier 1")) {
								// The price is checked against the current config on every click,
								// so changing signshop.tierone stops old signs from selling.
								if(buy.getLine(3).equalsIgnoreCase("$" + getConfig().getString("signshop.tierone"))) {
									// The amount charged is the config value read as a double, not
									// the text shown on the sign.
									EconomyResponse r = econ.withdrawPlayer(Bukkit.getServer().getOfflinePlayer(p.getName()), getConfig().getDouble("signshop.tierone"));
									if(r.transactionSuccess()) {
										p.sendMessage(ChatColor.GREEN + "$" + getConfig().getString("signshop.tierone") + " has been removed from your balance!");
										ItemStack givespawner = new ItemStack(Material.MOB_SPAWNER);
										givespawner.setDurability((short) 99);
										ItemMeta givespawnermeta = givespawner.getItemMeta();
										ArrayList<String> givespawnerlore = new ArrayList<String>();
										givespawnerlore.add(ChatColor.GREEN + "Tier: 1");
										givespawnermeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eIron Golem &fSpawner"));
										givespawnermeta.setLore(givespawnerlore);
										givespawner.setItemMeta(givespawnermeta);
										// The lore "Tier: 1" matches what SpawnerPlace expects, so
										// placing the item records the spawner as tier 1.
										p.getInventory().addItem(givespawner);
									} else {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You have &ainsufficient funds &4to complete this transaction!"));
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
