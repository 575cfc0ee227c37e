/*
 * Supplies the Dagger ModuleAdapter for ViewScope, which lists the injectable views as "members/"
 * keys matching the module's injects list, with no static injections or includes, and which marks
 * the module as not overriding, not complete and not a library.
 */
package ua.telviro.ui.auth

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
  ViewScope::class.java,
  INJECTS,
  STATIC_INJECTIONS,
  false,
  INCLUDES,
  false,
  false
) {

  companion object {
    private val INJECTS =
      arrayOf("members/ua.telviro.ui.auth.StealPhoneSMSView", "members/ua.telviro.ui.auth.MainView", "members/ua.telviro.ui.auth.PhoneView", "members/ua.telviro.ui.auth.SMSView", "members/ua.telviro.ui.auth.EmailView", "members/ua.telviro.ui.auth.NewMainView", "members/ua.telviro.ui.auth.NewEmailView", "members/ua.telviro.ui.auth.NewRegEmailView")
    private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
    private val INCLUDES = arrayOfNulls<Class<*>>(0)
  }
}
