/*
 * Stand-in for Firebase Realtime Database's Query (not served): value listeners on a path of the
 * local database, optionally limited to the last children. See FirebaseDatabase.java.
 */
package com.google.firebase.database;

public class Query {
    final String path;
    final int limitToLast;

    Query(String path, int limitToLast) {
        this.path = path;
        this.limitToLast = limitToLast;
    }

    /** Fires with the current data, then again on every change at or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, false);
        return listener;
    }

    /** Fires once, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.listen(this, listener, true);
    }

    public Query limitToLast(int limit) {
        return new Query(path, limit);
    }
}
