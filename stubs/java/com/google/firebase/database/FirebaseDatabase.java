/*
 * Stand-in for the Firebase Realtime Database client (not served; the cloud database cannot be
 * had here). One database per process, kept in memory as a tree of maps ordered by key. Writes
 * take effect at once; value listeners are called on the main thread with a copy of their node,
 * as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /**
     * Children are kept in plain string order, so key "10" sorts before "9" and limitToLast keeps
     * by that order; the real database orders keys that parse as 32-bit integers numerically,
     * ahead of all other keys.
     */
    private static final TreeMap<String, Object> ROOT = new TreeMap<>();
    private static final List<Object[]> LISTENERS = new ArrayList<>();
    private static long lastKeyTime;
    private static int keyCounter;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /**
     * Keys are a dash, the 13-digit millisecond time and a 6-digit counter for keys made in the
     * same millisecond: the second key at time 5 is "-0000000000005000001". The real client's push
     * keys are 20 characters with a random part, so only their ordering matches.
     */
    static synchronized String newKey() {
        long now = System.currentTimeMillis();
        keyCounter = now == lastKeyTime ? keyCounter + 1 : 0;
        lastKeyTime = now;
        return String.format("-%013d%06d", now, keyCounter);
    }

    static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String[] parts(String path) {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }

    static Object at(Object node, String path) {
        for (String part : parts(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static void write(String path, Object value) {
        synchronized (ROOT) {
            String[] parts = parts(path);
            List<TreeMap<String, Object>> nodes = new ArrayList<>();
            TreeMap<String, Object> node = ROOT;
            for (int i = 0; i < parts.length - 1; i++) {
                nodes.add(node);
                Object child = node.get(parts[i]);
                if (!(child instanceof TreeMap)) {
                    child = new TreeMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = (TreeMap<String, Object>) child;
            }
            Object tree = toTree(value);
            if (tree == null) {
                node.remove(parts[parts.length - 1]);
            } else {
                node.put(parts[parts.length - 1], tree);
            }
            // Firebase keeps no empty nodes.
            for (int i = parts.length - 2; i >= 0 && node.isEmpty(); i--) {
                nodes.get(i).remove(parts[i]);
                node = nodes.get(i);
            }
            for (Object[] entry : new ArrayList<>(LISTENERS)) {
                String listened = ((Query) entry[0]).path;
                if (overlaps(listened, path)) {
                    notify(entry);
                }
            }
        }
    }

    private static boolean overlaps(String a, String b) {
        String x = String.join("/", parts(a)) + "/";
        String y = String.join("/", parts(b)) + "/";
        return x.startsWith(y) || y.startsWith(x);
    }

    static void listen(Query query, ValueEventListener listener, boolean once) {
        synchronized (ROOT) {
            Object[] entry = {query, listener};
            if (!once) {
                LISTENERS.add(entry);
            }
            notify(entry);
        }
    }

    @SuppressWarnings("unchecked")
    private static void notify(Object[] entry) {
        Query query = (Query) entry[0];
        Object value = copy(at(ROOT, query.path));
        if (query.limitToLast > 0 && value instanceof TreeMap) {
            TreeMap<String, Object> children = (TreeMap<String, Object>) value;
            Iterator<String> keys = children.keySet().iterator();
            for (int extra = children.size() - query.limitToLast; extra > 0; extra--) {
                keys.next();
                keys.remove();
            }
        }
        DataSnapshot snapshot = new DataSnapshot(last(query.path), value);
        new Handler(Looper.getMainLooper()).post(
                () -> ((ValueEventListener) entry[1]).onDataChange(snapshot));
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> child : ((TreeMap<String, Object>) node).entrySet()) {
            copy.put(child.getKey(), copy(child.getValue()));
        }
        return copy;
    }

    /** Values become leaves (String, Long, Double, Boolean) or nodes (maps of children). */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(child.getKey()), child.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object child : (Collection<?>) value) {
                put(node, String.valueOf(i++), child);
            }
        } else {
            // An object is stored under the names of its getters: getMId gives "mid", getTitle
            // gives "title" (the leading capitals are lowered).
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                // Only these checks select getters; @Exclude and @PropertyName annotations are not
                // honoured, unlike the real client, which skips or renames such members.
                if (prefix == 0 || name.length() == prefix || getter.getParameterCount() != 0
                        || Modifier.isStatic(getter.getModifiers()) || name.equals("getClass")) {
                    continue;
                }
                try {
                    put(node, lowerLeadingCapitals(name.substring(prefix)), getter.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name, e);
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        put(node, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalArgumentException("Cannot read " + field, e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object child) {
        Object tree = toTree(child);
        if (tree != null) {
            node.put(key, tree);
        }
    }

    private static String lowerLeadingCapitals(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
