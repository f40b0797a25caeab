// Bukkit stand-in: a plain server for one plug-in.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public void loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		// The result of onCommand is dropped here; Bukkit sends the command's usage text when it
		// returns false.
		if (!commands.containsKey(words[0])) sender.sendMessage("Unknown command");
		else plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// Loads the jar named in the argument, then runs each typed line as a command.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) server.dispatchCommand(System.out::println, input.nextLine());
	}
}
