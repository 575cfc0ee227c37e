package com.bank

import androidx.fragment.app.Fragment

/**
 * Takes the error dialog off the screen again: the dialog was added over the screen on the back
 * stack (showErrorDialog / replaceWithTopAnimation), and its button only calls the close action,
 * so the close action pops that entry, as the other error dialogs' close actions do.
 */
fun Fragment.detachErrorDialogFragment() {
    requireActivity().supportFragmentManager.popBackStack()
}
