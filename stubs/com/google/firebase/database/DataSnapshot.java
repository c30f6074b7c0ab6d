// Stand-in for the Realtime Database client: an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> type) {
        // A number comes back as the type it was stored with, so asking for another number type
        // fails the cast here, where Firebase converts it.
        return type.cast(convert(value, type));
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    // A stored Map becomes a new bean of the type, filled field by field; other mismatches fail in the cast.
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Map) || type.isInstance(value) || type.getName().startsWith("java.")) {
            return value;
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field f : type.getDeclaredFields()) {
                Object v = ((Map<?, ?>) value).get(f.getName());
                if (v != null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, convert(v, f.getType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
