/*
 * Stand-in for Realm's RealmQuery (old API): filters one class's stored objects by field value.
 * See Realm.java.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, value);
    }

    /**
     * Field names are not checked until findAll reads a row, and an empty table never checks them;
     * Realm rejects an unknown field when equalTo is called.
     */
    private RealmQuery<E> where(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm);
        for (E item : realm.table(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = Objects.equals(Realm.read(item, fields.get(i)), values.get(i));
            }
            if (match) {
                results.add(item);
            }
        }
        return results;
    }

    public RealmResults<E> findAllSorted(String field1, boolean ascending1, String field2, boolean ascending2) {
        RealmResults<E> results = findAll();
        results.sort(order(field1, ascending1).thenComparing(order(field2, ascending2)));
        return results;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparator<E> order(String field, boolean ascending) {
        Comparator<E> byField = (a, b) -> {
            Comparable x = (Comparable) Realm.read(a, field);
            Comparable y = (Comparable) Realm.read(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return x.compareTo(y);
        };
        return ascending ? byField : byField.reversed();
    }
}
