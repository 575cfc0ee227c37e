/*
 * Supplies the Koin definition with the Application. It ignores the scope and the parameters, and
 * returns the held context cast to Application.
 */
package com.bank

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class ApplicationProvider(val context: Context) : Lambda<Application>(2), Function2<Scope, ParametersHolder, Application> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        // The cast throws ClassCastException if the context given to the constructor is not the
        // Application itself, for example an Activity.
        return context as Application
    }
}
