// Stand-in for the Firebase Realtime Database client: the local database file could not be read.
package com.google.firebase.database;

/**
 * Has no code, message or toException here, unlike the client's DatabaseError.
 */
public class DatabaseError {

    DatabaseError() {
    }
}
