/*
 * Stand-in for Firebase Realtime Database's DatabaseError (not served). The local database never
 * fails, so nothing creates one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
