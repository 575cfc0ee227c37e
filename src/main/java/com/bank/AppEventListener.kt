/*
 * Callback contract for view lifecycle events (attach, detach, page and title changes, state
 * restore) plus selection and submit events that each carry a value and a reply callback.
 */
package com.bank

interface AppEventListener {

    fun onViewAttached(view: AppEvent, state: EventState)

    fun onViewDetached(view: AppEvent, state: EventState)

    fun onItemSelected(key: AppEvent.Primary.Selected, value: String, callback: SelectionHandler.Callback)

    fun onSubmit(token: AppEvent.Secondary.Submitted, value: String, callback: SubmitHandler.Callback)

    fun onPageChanged(view: AppEvent, role: String, icon: Int, state: EventState)

    fun onStateRestored(view: AppEvent, state: EventState)

    fun onTitleChanged(view: AppEvent, title: String, state: EventState)
}
