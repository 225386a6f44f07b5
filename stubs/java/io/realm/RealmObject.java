/*
 * Stand-in for Realm's RealmObject (the old Realm Java API that this app calls); Realm is not
 * served in that API. See Realm.java.
 */
package io.realm;

public abstract class RealmObject {
}
