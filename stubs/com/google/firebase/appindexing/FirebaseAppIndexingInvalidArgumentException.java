/*
 * Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no
 * registry serves: the error thrown when an App Indexing call had an invalid argument.
 */
package com.google.firebase.appindexing;

public class FirebaseAppIndexingInvalidArgumentException extends FirebaseAppIndexingException {
    public FirebaseAppIndexingInvalidArgumentException(String message) {
        super(message);
    }
}
