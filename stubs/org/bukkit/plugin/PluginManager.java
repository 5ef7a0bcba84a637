// Stand-in for the Bukkit API: hands each event to the @EventHandler methods that take its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<JavaPlugin, Map<Method, Listener>> handlers = new LinkedHashMap<JavaPlugin, Map<Method, Listener>>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		if (!handlers.containsKey(plugin)) handlers.put(plugin, new LinkedHashMap<Method, Listener>());
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.get(plugin).put(method, listener);
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		handlers.remove(plugin);
	}

	// A handler that throws is reported, and the others still get the event.
	public void callEvent(Event event) {
		for (Map<Method, Listener> pluginHandlers : handlers.values()) {
			for (Map.Entry<Method, Listener> handler : pluginHandlers.entrySet()) {
				if (!handler.getKey().getParameterTypes()[0].isInstance(event)) continue;
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
