/*
 * Forwards a NewProfileFragment to NewProfileFragmentScope to get its graph builder.
 */
package ua.telviro.ui.profile.compose

import ua.telviro.AppModule

object ComposeFragmentScope {
    fun fragmentScope(fragment: NewProfileFragment): AppModule.Builder =
        NewProfileFragmentScope.fragmentScope(fragment)
}
