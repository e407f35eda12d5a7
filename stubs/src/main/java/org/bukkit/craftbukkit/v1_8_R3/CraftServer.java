// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/** The server with its one world and one player, its plug-in manager and scheduler, and its console: main plays standard input a line at a time. */
public class CraftServer implements Server, PluginManager, BukkitScheduler {

	private static final String LINES = "Lines: /aow ..., set x y z MATERIAL [data], get|break|explode|left|right x y z, place x y z MATERIAL, air, sneak, op, wait N, particles";
	public final CraftWorld world = new CraftWorld();
	public final CraftPlayer player;
	private final PrintStream out;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** Loads and enables the plug-in that plugin.yml names, its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public CraftServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		this.player = new CraftPlayer(out);
		Bukkit.setServer(this);
		// plugin.yml comes from the class path and the main class is loaded by name, whereas
		// Bukkit reads both from each jar in the plugins folder.
		Map<String, Object> description = (Map<String, Object>) new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) commands.put(name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(new File("plugins"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	/** Plays one console line as the player. */
	public void run(String line) {
		line = line.trim();
		String[] words = line.split("\\s+");
		try {
			Block block = words.length > 3 ? world.getBlockAt(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]))) : null;
			switch (line.startsWith("/") ? "/" : words[0]) {
			case "/":
				dispatch(line.substring(1));
				break;
			case "set":
				block.setType(Material.valueOf(words[4]));
				if (words.length > 5) block.setData(Byte.parseByte(words[5]));
				break;
			case "get":
				out.println(block.getType() + " " + block.getData());
				break;
			case "break":
				callEvent(new BlockBreakEvent(block));
				// The block turns to air whatever the listeners did; Bukkit skips the break when
				// its event is cancelled, and this event cannot be cancelled.
				block.setType(Material.AIR);
				break;
			case "place":
				Material type = block.getType();
				byte data = block.getData();
				block.setType(Material.valueOf(words[4]));
				BlockPlaceEvent place = new BlockPlaceEvent(block, player);
				callEvent(place);
				if (place.isCancelled()) {
					block.setType(type);
					block.setData(data);
				}
				break;
			case "explode":
				List<Block> blocks = new ArrayList<>();
				Location center = block.getLocation();
				for (int i = 0; i < 27; i++) { // the 3x3x3 cube around the block
					// i = 0 gives offsets (-1, -1, -1), i = 13 the block itself and i = 26 (1, 1,
					// 1); Bukkit's list comes from the explosion's power instead.
					Block near = world.getBlockAt(new Location(world, center.getX() + i % 3 - 1, center.getY() + i / 3 % 3 - 1, center.getZ() + i / 9 - 1));
					if (near.getType() != Material.AIR) blocks.add(near);
				}
				EntityExplodeEvent explosion = new EntityExplodeEvent(blocks);
				callEvent(explosion);
				for (Block exploded : explosion.blockList()) {
					exploded.setType(Material.AIR);
				}
				break;
			case "left":
			case "right":
			case "air":
				Action action = words[0].equals("air") ? Action.RIGHT_CLICK_AIR : words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
				PlayerInteractEvent click = new PlayerInteractEvent(player, action, player.getItemInHand(), block);
				callEvent(click);
				if (click.isCancelled()) out.println("click cancelled");
				break;
			case "sneak":
				out.println("sneaking: " + (player.sneaking = !player.sneaking));
				break;
			case "op":
				out.println("op: " + (player.op = !player.op));
				break;
			case "wait":
				tick(20L * Integer.parseInt(words[1]));
				break;
			case "particles":
				out.println(world.particles.isEmpty() ? "no particles" : String.join("\n", world.particles));
				world.particles.clear();
				break;
			default:
				out.println(LINES);
			}
		} catch (RuntimeException e) {
			out.println(e + " | " + LINES);
		}
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every @EventHandler method whose parameter takes it. */
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in getMethods order, with no priorities or ignoreCancelled as in
				// Bukkit; an exception from one is printed and the loop goes on.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getSimpleName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	public void dispatch(String line) {
		String[] words = line.split(" ");
		commands.get(words[0].toLowerCase()).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// A period of 0 runs the task once here, whereas Bukkit's runTaskTimer turns a period of 0
		// into every tick.
		Task scheduled = new Task(task, currentTick + Math.max(delay, 1), period);
		tasks.add(scheduled);
		return scheduled;
	}

	/** Runs the given number of ticks, 20 to a second, each running the tasks that are due. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due != currentTick) continue;
				task.runnable.run();
				if (task.period > 0) task.due += task.period;
				else tasks.remove(task);
			}
		}
	}

	private static class Task implements BukkitTask {

		private final Runnable runnable;
		private long due;
		private final long period;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}
}
