// Stand-in for the ad SDK's event bus: keeps listeners by key; notify (the host's part) tells those of a key.
package com.anythink.core.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventRegistry {

    public interface EventListener {
        void onEvent(String key);
    }

    private static final EventRegistry INSTANCE = new EventRegistry();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public static EventRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    public void notify(String key) {
        List<EventListener> list;
        synchronized (this) {
            list = listeners.containsKey(key) ? new ArrayList<>(listeners.get(key)) : new ArrayList<>();
        }
        for (EventListener listener : list) {
            listener.onEvent(key);
        }
    }
}
