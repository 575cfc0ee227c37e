/*
 * Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no
 * registry serves: the error thrown when an App Indexing call had too many arguments.
 */
package com.google.firebase.appindexing;

public class FirebaseAppIndexingTooManyArgumentsException extends FirebaseAppIndexingException {
    public FirebaseAppIndexingTooManyArgumentsException(String message) {
        super(message);
    }
}
