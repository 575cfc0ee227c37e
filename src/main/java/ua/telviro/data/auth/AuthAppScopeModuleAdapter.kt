/*
 * Registers AuthAppScope with Dagger's runtime graph without reflection. newModule builds the
 * module, getBindings contributes one provides binding under the ClientId-qualified String key,
 * and each get on that binding calls the module's provideClientId.
 */
package ua.telviro.data.auth

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider

/**
 * Module adapter for [AuthAppScope].
 */
class `AuthAppScope$$ModuleAdapter` : ModuleAdapter<AuthAppScope>(
    AuthAppScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

  companion object {
    /**
     * Members-injection key for the receiver listed in the module annotation's injects.
     */
    private val INJECTS = arrayOf("members/ua.telviro.data.auth.TimeChangeBroadcastReceiver")
    private val STATIC_INJECTIONS = arrayOf<Class<*>>()
    private val INCLUDES = arrayOf<Class<*>>()
  }

  override fun newModule(): AuthAppScope {
    return AuthAppScope()
  }

  override fun getBindings(map: BindingsGroup, module: AuthAppScope) {
    // This key must equal the one passed to the adapter's constructor below, or the graph will not
    // resolve the ClientId String.
    map.contributeProvidesBinding("@ua.telviro.annotations.ClientId()/java.lang.String", ProvideClientIdProvidesAdapter(module))
  }

  /**
   * Manages [AuthAppScope.provideClientId].
   */
  class ProvideClientIdProvidesAdapter(private val module: AuthAppScope) :
      ProvidesBinding<String>("@ua.telviro.annotations.ClientId()/java.lang.String", true, "ua.telviro.data.auth.AuthAppScope", "provideClientId"),
      Provider<String> {

    init {
      setLibrary(true)
    }

    override fun get(): String {
      return module.provideClientId()
    }
  }
}
