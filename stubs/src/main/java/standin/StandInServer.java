// A plain stand-in for the Minecraft server that hosts the plugin, which is not served here: it loads
// the plugin from its plugin.yml, lets players join and runs the commands typed at standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server implements ConsoleCommandSender {
	private final Logger log = Logger.getLogger("Minecraft");
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private JavaPlugin plugin;

	public StandInServer(final PrintStream out) {
		super(out);
		Bukkit.setServer(this);
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** Creates the main class that plugin.yml names, hands it this server and the commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
		for (Map.Entry<String, Map<String, String>> entry : declared.entrySet()) {
			commands.put(entry.getKey(), new Command(entry.getKey(), entry.getValue().get("usage"), plugin));
		}
		plugin.init(this, commands);
		plugin.onEnable();
	}

	/** Runs the lines that the README shows until stop or the end of input, then disables the plugin. */
	public void run(BufferedReader in) throws Exception {
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				Player player = new Player(this, words[1], GameMode.valueOf(words[2]), new World(words[3]),
						Arrays.asList(words).subList(4, words.length));
				players.add(player);
				getPluginManager().callEvent(new PlayerJoinEvent(player));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				Player player = Bukkit.getPlayer(words[0]);
				if (player == null) {
					out.println("No player named " + words[0] + " is online.");
				} else {
					dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				}
			} else {
				dispatch(this, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		Command command = commands.get(label);
		if (command == null) {
			out.println("Unknown command: " + label);
		} else if (!command.getExecutor().onCommand(sender, command, label, args)) {
			sender.sendMessage(command.getUsage());
		}
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	/** Starts the server with the plugin jar that the first argument names. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
