package com.bank

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.nortazo.hubapp.di.HubCookieJar

/**
 * Koin definition of the hub's cookie jar (the hub module registers it with kind 2). One jar per
 * process: the hub's OkHttp client resolves it, so the session cookie it keeps is shared by every
 * hub request.
 */
class HubCookieJarProvider(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = HubCookieJar()
}
