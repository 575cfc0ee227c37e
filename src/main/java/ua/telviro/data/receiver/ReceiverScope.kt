/*
 * Dagger module that lets the object graph inject UpgradeAppReceiver's fields.
 */
package ua.telviro.data.receiver

import dagger.Module

@Module(
        complete = false,
        library = true,
        injects = [UpgradeAppReceiver::class]
)
class ReceiverScope
