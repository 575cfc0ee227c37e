/*
 * Describes FragmentScope to Dagger's runtime, with no static injections and
 * BaseComposeFragmentScope as the included module.
 */
package ua.telviro.ui.cashback.expiration

import dagger.internal.ModuleAdapter

import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

/**
 * Each key is Dagger's "members/" prefix plus a fully qualified class name.
 */
private val INJECTS: Array<String> = arrayOf<String>("members/ua.telviro.ui.cashback.expiration.CashbackExpirationFragment")

private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf<Class<*>>()

private val INCLUDES: Array<Class<*>> = arrayOf<Class<*>>(BaseComposeFragmentScope::class.java)

// Dagger loads module adapters by the module's class name followed by "$$ModuleAdapter".
public class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope> {
  // The flags match the module annotation: no overrides, not complete, and library.
  public constructor() : super(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true)
}
