package com.bank

import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers

internal object DefaultDelay {
    val mainDispatcher: Delay = run {
        // A SecurityException is treated as an unset property, which selects DefaultDispatcher.
        val property = try {
            System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
            null
        }
        // The main dispatcher serves as delay only when the system property opts in.
        if (java.lang.Boolean.parseBoolean(property)) {
            val main = Dispatchers.Main
            // Falls back to DefaultDispatcher when no real main dispatcher exists or it cannot
            // delay.
            if (main.immediate !is MissingMainDispatcher && main is Delay)
                main else DefaultDispatcher
        } else {
            DefaultDispatcher
        }
    }
}
