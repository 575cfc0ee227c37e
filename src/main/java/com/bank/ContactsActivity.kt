package com.bank

import android.os.Bundle

/**
 * Hosts a credits list (ContactsFragment) on its own; the launching intent's extras become the
 * fragment's arguments, e.g. the archived list opened from the credits screen.
 */
class ContactsActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the shown fragment.
        if (savedInstanceState == null) {
            val fragment = ContactsFragment()
            fragment.arguments = intent?.extras
            FragmentNavigator.replaceFragment(this, fragment)
        }
    }
}
