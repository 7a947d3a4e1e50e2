/*
 * Sets the plugin up on enable by registering the join listener, handing /gd and /gdc to one
 * command executor built with this plugin, and logging enable and disable. onCommand splits on
 * sender type. Players get /gd, which shows one online target's mode and world, and /gdc, which
 * lists creative players with their worlds; both need permission. The console gets similar results
 * written to the log with no permission check. Returning false from any unmatched case makes
 * Bukkit show the command's usage text.
 */
package me.melnoria.GamemodeDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: registers the join listener and answers /gd and /gdc, with separate handling
 * for players and the console.
 */
public class GamemodeDetector extends JavaPlugin {
	
	/**
	 * One listener instance, created with the plugin and registered once in onEnable.
	 */
	private final gdplayerlistener pListener = new gdplayerlistener();
	
	/**
	 * Logger.getLogger returns one shared instance per name, so this and the listener write to the
	 * same logger.
	 */
	Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		// Join messages start only after this registration.
		pm.registerEvents(this.pListener, this);
		// The same executor instance serves both commands.
		GamemodeDetectorCommandExecutor executor = new GamemodeDetectorCommandExecutor(this);
		// getCommand returns null for a command missing from the plugin's descriptor, so
		// setExecutor would then throw a NullPointerException.
		getCommand("gd").setExecutor(executor);
		getCommand("gdc").setExecutor(executor);
		log.info("[GamemodeDetector] GamemodeDetector has been enabled!");
	}
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
            // Stays null for every sender that is not a player; it is only read inside the player
            // branch.
            Player player = null;
            if (sender instanceof Player) {
                    player = (Player) sender;
                    // If any /gd check fails (argument count, offline target or permission),
                    // control falls through past the gdc name test to return false.
                    if (cmd.getName().equalsIgnoreCase("gd")) {
                            // /gd takes exactly one argument, the target player's name.
                            if(args.length == 1) {
                                    String playername = args[0];
                                    // Returns null when no online player matches, and the next
                                    // line rejects that case.
                                    Player targetplayer = Bukkit.getPlayer(playername);
                                    if(targetplayer != null && targetplayer.isOnline()) {
                                            // Either the specific node or the wildcard node grants
                                            // access. The check runs only after the target is
                                            // found online.
                                            if(player.hasPermission("GamemodeDetector.gd") || player.hasPermission("GamemodeDetector.*")) {
                                                    GameMode mode = targetplayer.getGameMode();
                                                    // Each mode gets its label.
                                                    String gamemode = null;
                                                    // Any other mode leaves gamemode null, and string
                                                    // concatenation then prints the word null.
                                                    if(mode.toString().equalsIgnoreCase("CREATIVE")) {
                                                            gamemode = "Creative";
                                                    } else if(mode.toString().equalsIgnoreCase("SURVIVAL")) {
                                                            gamemode = "Survival";
                                                    } else if(mode.toString().equalsIgnoreCase("ADVENTURE")) {
                                                            gamemode = "Adventure";
                                                    }
                                                    // For example, "GameMode: Creative World:
                                                    // world_nether".
                                                    player.sendMessage("GameMode: " + gamemode + " World: " + targetplayer.getWorld().getName());
                                                    return true;
                                            }
                                    }
                            }
                    }
                    if (cmd.getName().equalsIgnoreCase("gdc")) {
                            // Without either permission, /gdc falls through to return false, so
                            // the sender sees the usage text rather than a denial message.
                            if(player.hasPermission("GamemodeDetector.gdc") || player.hasPermission("GamemodeDetector.*")) {
                                    // Passing any argument to /gdc makes it return false.
                                    if (args.length == 0) {
                                            // Each entry reads "[world] name", for example
                                            // "[world_nether] Steve". An empty result is sent as
                                            // "[]".
                                            List<String> creatives = new ArrayList<String>();
                                            for (Player p : Bukkit.getOnlinePlayers()) {
                                                    if(p.getGameMode().toString().equalsIgnoreCase("CREATIVE")) {
                                                             String creativeplayer = "[" + p.getWorld().getName() + "]" + " " + p.getName();
                                                             creatives.add(creativeplayer);
                                                    }
                                            }
                                            // List.toString wraps the entries in brackets
                                            // separated by ", ", giving for example "[[world]
                                            // Steve, [world_nether] Alex]".
                                            player.sendMessage(creatives.toString());
                                            return true;
                                    }
                            }
                    }
        } else if (sender instanceof ConsoleCommandSender) {
            // The console branch checks no permissions.
            if (cmd.getName().equalsIgnoreCase("gd")) {
                if (args.length == 1) {
                    String playername = args[0];
                    Player targetplayer = Bukkit.getPlayer(playername);
                    if (targetplayer != null && targetplayer.isOnline()) {
                        GameMode gamemode = targetplayer.getGameMode();
                        // Logs the enum name, for example "Gamemode: CREATIVE", rather than the
                        // label players see, and it leaves out the world.
                        log.info("Gamemode: " + gamemode);
                        return true;
                    }
                }
            }
            if (cmd.getName().equalsIgnoreCase("gdc")) {
                if (args.length == 0) {
                    List<String> creatives = new ArrayList<String>();
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (p.getGameMode().toString().equalsIgnoreCase("CREATIVE")) {
                            // The console list holds names only, without the world.
                            String name = p.getName();
                            creatives.add(name);
                        }
                    }
                    // For example "[Steve, Alex]"; with no creative players it logs "[]".
                    log.info(creatives.toString());
                    return true;
                }
            }
        }
		// Also reached for senders that are neither players nor the console, such as command
		// blocks.
		return false;
    }
    
    @Override
    public void onDisable() {
    	// Only logs; the listener registered in onEnable is not unregistered here.
    	log.info("[GamemodeDetector] GamemodeDetector has been disabled!");
    }
}
