// Stand-in for Forge's event bus implementation (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Calls @SubscribeEvent methods by event type, priority, then registration order.
public final class SimpleEventBus implements IEventBus {
    private record Listener(Object target, Method method, Class<?> type, EventPriority priority, boolean receiveCanceled,
                            long seq) {
    }

    private final List<Listener> all = new ArrayList<>();
    private long nextSeq;
    // Sorted copy read by post() without locking.
    private volatile Listener[] sorted = new Listener[0];

    // Drops every listener: each console start is a new game process.
    public synchronized void clear() {
        all.clear();
        sorted = new Listener[0];
    }

    @Override
    public synchronized void register(Object target) {
        // Registering the same target twice adds its listeners twice in this stub; Forge's bus
        // ignores a repeat registration.
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event parameter");
            }
            m.setAccessible(true);
            all.add(new Listener(isClass ? null : target, m, params[0], sub.priority(), sub.receiveCanceled(), nextSeq++));
        }
        List<Listener> copy = new ArrayList<>(all);
        copy.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::seq));
        sorted = copy.toArray(new Listener[0]);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : sorted) {
            if (!l.type().isInstance(event) || (event.isCanceled() && !l.receiveCanceled())) {
                continue;
            }
            try {
                l.method().invoke(l.target(), event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Forge's bus first reports the failure to its exception handler and then
                // rethrows; nothing is logged here.
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
