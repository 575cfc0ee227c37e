package com.bank

import android.app.Application
import android.content.Context

/**
 * Resolves the Application for a definition; the scope and parameters are ignored.
 */
class ApplicationProvider(val context: Context) : Lambda<Application>(2), Function2<Scope, DefinitionParameters, Application> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Application {
        // Throws ClassCastException if context is not an Application.
        return context as Application
    }
}
