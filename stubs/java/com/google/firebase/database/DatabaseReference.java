/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path in the local
 * database. See FirebaseDatabase.java.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, 0);
    }

    public String getKey() {
        return FirebaseDatabase.last(path);
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(path + "/" + childPath);
    }

    /** A child with a new key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.newKey());
    }

    /** Stores maps, lists, strings, numbers, booleans and objects (by their getters). */
    public void setValue(Object value) {
        FirebaseDatabase.write(path, value);
    }

    public void removeValue() {
        FirebaseDatabase.write(path, null);
    }
}
