/*
 * Reuses the active-list view model unchanged, except that isActive returns false to load
 * completed items.
 */
package ua.telviro.ui.bnpl.profile.lists.completed

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveViewModel

class BnplCompletedViewModel(
    override val restApi: CoroutinesRestApi,
) : BnplActiveViewModel(restApi) {
    override fun isActive(): Boolean = false
}
