// Stand-in for the Bukkit API: hands each called event to the listeners' @EventHandler methods that take its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Consumer<Event>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// A failing handler aborts the call; Bukkit logs it and goes on to the
							// others.
							throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}
