/*
 * Declares a Dagger module that lets the graph inject FirebaseTokenPusher.
 */
package ua.telviro.firebase

import dagger.Module

@Module(
        complete = false,
        library = true,
        injects = [
                FirebaseTokenPusher::class
        ]
)
class FirebaseModule
