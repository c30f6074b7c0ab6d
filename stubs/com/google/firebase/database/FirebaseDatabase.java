// Stand-in for the Realtime Database client: an in-memory tree held by this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    // The whole tree: null, a leaf (String, Number, Boolean) or a TreeMap of children. Never changed in place.
    private static Object root;
    private static final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    // Test hook: empties the tree and forgets every listener without notifying, like a fresh process.
    public static void reset() {
        root = null;
        listeners.clear();
    }

    static Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static void set(String path, Object value) {
        Map<ValueEventListener, Object> before = new HashMap<>();
        for (Map.Entry<ValueEventListener, String> e : listeners.entrySet()) {
            before.put(e.getKey(), get(e.getValue()));
        }
        root = put(root, keys(path), 0, toTree(value));
        for (Map.Entry<ValueEventListener, String> e : new LinkedHashMap<>(listeners).entrySet()) {
            Object now = get(e.getValue());
            if (!Objects.equals(before.get(e.getKey()), now)) {
                deliver(e.getKey(), e.getValue(), now);
            }
        }
    }

    static void listen(String path, ValueEventListener listener) {
        // Each listener watches one path: adding it again elsewhere moves it there, where Firebase
        // lets one listener watch several references.
        listeners.put(listener, path);
        deliver(listener, path, get(path));
    }

    static void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private static void deliver(ValueEventListener listener, String path, Object value) {
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (path.equals(listeners.get(listener))) {
                listener.onDataChange(new DataSnapshot(key, value));
            }
        });
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            map.remove(keys[i]);
        } else {
            map.put(keys[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    // Leaves stay as they are; a Map, or a bean's non-static fields, become a TreeMap without null values.
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    map.put(String.valueOf(e.getKey()), toTree(e.getValue()));
                }
            } else {
                // Declared fields are read directly, private ones too, and getters and inherited
                // fields are ignored, unlike Firebase, which maps public fields and getters.
                for (Field f : value.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        map.put(f.getName(), toTree(f.get(value)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        map.values().removeIf(Objects::isNull);
        return map.isEmpty() ? null : map;
    }
}
