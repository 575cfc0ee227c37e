/*
 * Lets Dagger's runtime build AuthValidator without reflection. attach asks the linker for the
 * Application binding, getDependencies reports that binding so the graph can link it, and get
 * builds a new AuthValidator from it.
 */
package ua.telviro.data.auth

import android.app.Application
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider

/**
 * A [Binding] implementation which injects the constructor of [AuthValidator].
 */
class `AuthValidator$$InjectAdapter` : Binding<AuthValidator>(
    "ua.telviro.data.auth.AuthValidator", "members/ua.telviro.data.auth.AuthValidator", true, AuthValidator::class.java),
    Provider<AuthValidator> {
  private var application: Binding<Application>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    application = linker.requestBinding("android.app.Application", AuthValidator::class.java, javaClass.classLoader) as Binding<Application>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(application)
  }

  override fun get(): AuthValidator {
    // attach must run first, or the non-null assertion throws NullPointerException.
    val result = AuthValidator(application!!.get())
    return result
  }
}
