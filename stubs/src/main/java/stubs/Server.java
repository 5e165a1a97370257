// Stand-in for a server: loads a plug-in jar, enables it, turns player block breaks into events and
// disables it. Arguments: the plug-in jar, then the names of the players who break a block each.
package stubs;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    /** Loads the plug-in of a jar or folder, with its data folder under plugins, and enables it. */
    public JavaPlugin enable(File jar, File plugins) throws Exception {
        Bukkit.setPluginManager(this);
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.init(new File(plugins, description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(method, listener));
            }
        }
    }

    public void callEvent(Object event) {
        for (Map.Entry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** A player breaks a block; returns the effects that the player received. */
    public List<PotionEffect> breakBlock() {
        List<PotionEffect> effects = new ArrayList<>();
        callEvent(new BlockBreakEvent(effects::add));
        return effects;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.enable(new File(args[0]), new File("plugins"));
        for (int i = 1; i < args.length; i++) {
            String effects = server.breakBlock().stream()
                    .map(e -> e.type() + " for " + e.duration() + " ticks, amplifier " + e.amplifier())
                    .collect(Collectors.joining(", "));
            System.out.println(args[i] + " broke a block: " + (effects.isEmpty() ? "no effect" : effects));
        }
        plugin.onDisable();
    }
}
