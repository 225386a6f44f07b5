/*
 * Stand-in for Realm's RealmResults (old API): a query's matches; clear() deletes them from the
 * Realm. See Realm.java.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void clear() {
        realm.delete(this);
        super.clear();
    }
}
