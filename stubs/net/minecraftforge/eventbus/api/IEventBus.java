// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

// A class registers its static @SubscribeEvent methods, an object its instance ones; post calls each
// listener whose parameter takes the event.
public class IEventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                m.setAccessible(true);
                listeners.add(Map.entry(target, m));
            }
        }
    }

    public boolean post(Event event) {
        for (Map.Entry<Object, Method> l : List.copyOf(listeners)) {
            if (l.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    l.getValue().invoke(l.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        // Always false; Forge returns true when a cancelable event was cancelled.
        return false;
    }
}
