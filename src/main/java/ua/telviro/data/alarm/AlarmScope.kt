/*
 * Declares BootBroadcastReceiver as a Dagger injection target without providing any bindings.
 */
package ua.telviro.data.alarm

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module(library = true, complete = false, injects = [(BootBroadcastReceiver::class)])
@StabilityInferred(parameters = 1)
class AlarmScope
