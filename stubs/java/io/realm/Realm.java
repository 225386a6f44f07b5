/*
 * Stand-in for Realm (the old Realm Java API that this app calls: getInstance(context, fileName),
 * where, createObject, begin/commitTransaction); the served Realm is another API with native
 * libraries. A small object store per file name: objects are kept in memory, shared by every
 * instance of that file, and written as JSON to the app's files folder at each commit, so they
 * survive a restart.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File file;
    private final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    private JsonObject stored = new JsonObject();

    private Realm(File file) {
        this.file = file;
        if (file.exists()) {
            try {
                stored = new JsonParser().parse(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                // A file that cannot be read or parsed is silently treated as empty here; Realm
                // throws on a corrupt file instead.
                stored = new JsonObject();
            }
        }
    }

    public static synchronized Realm getInstance(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        String key = file.getAbsolutePath();
        Realm realm = OPEN.get(key);
        if (realm == null) {
            realm = new Realm(file);
            OPEN.put(key, realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E item = clazz.getDeclaredConstructor().newInstance();
            rows(clazz).add(item);
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz, e);
        }
    }

    /**
     * Does nothing, so objects can be created and changed with no open transaction; Realm throws
     * when data is changed outside one.
     */
    public void beginTransaction() {
    }

    public synchronized void commitTransaction() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> table : tables.entrySet()) {
            json.add(table.getKey(), GSON.toJsonTree(table.getValue()));
        }
        for (Map.Entry<String, JsonElement> table : stored.entrySet()) {
            if (!json.has(table.getKey())) {
                json.add(table.getKey(), table.getValue());
            }
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    /**
     * Queries see a copy of the table taken at that moment, so their results never update; Realm's
     * results are live and follow later commits.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> table(Class<E> clazz) {
        return new ArrayList<>((List<E>) rows(clazz));
    }

    synchronized void delete(List<? extends RealmObject> items) {
        for (List<RealmObject> rows : tables.values()) {
            rows.removeIf(row -> items.stream().anyMatch(item -> item == row));
        }
    }

    private List<RealmObject> rows(Class<? extends RealmObject> clazz) {
        List<RealmObject> rows = tables.get(clazz.getName());
        if (rows == null) {
            rows = new ArrayList<>();
            JsonElement saved = stored.get(clazz.getName());
            if (saved != null) {
                for (JsonElement row : (JsonArray) saved) {
                    rows.add(GSON.fromJson(row, clazz));
                }
            }
            tables.put(clazz.getName(), rows);
        }
        return rows;
    }

    static Object read(Object item, String fieldName) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + item.getClass());
    }
}
