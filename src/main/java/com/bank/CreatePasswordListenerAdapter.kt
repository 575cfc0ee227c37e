/*
 * On password entry, builds a create-password screen and hands it to the owning fragment.
 */
package com.bank

internal class CreatePasswordListenerAdapter(private val owner: PasswordGateFragment) :
    EnterPasswordFragment.PasswordListener {
    override fun onPasswordEntered(password: String, biometry: Boolean?) {
        // A null biometry flag counts as false; the password text is not passed on.
        val newFragment = CreatePasswordFragment.newInstance(needToSetBiometry = biometry ?: false)
        owner.openCreatePasswordScreen(newFragment)
    }
}
