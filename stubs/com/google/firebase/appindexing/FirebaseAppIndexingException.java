/*
 * Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no
 * registry serves: the error thrown when an App Indexing call failed.
 */
package com.google.firebase.appindexing;

public class FirebaseAppIndexingException extends com.google.firebase.FirebaseException {
    public FirebaseAppIndexingException(String message) {
        super(message);
    }
}
