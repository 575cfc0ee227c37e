/*
 * Screen events: retry, next and back, loaded segment data, and selecting or toggling device
 * requests.
 */
package com.bank

interface ScreenCallbacks {
    fun onRetry()
    fun onNextClicked()
    fun onBackClicked()
    fun onDataLoaded(segment: UserSegment)
    fun onItemSelected(item: DeviceRequest)
    fun onItemToggled(item: DeviceRequest, isChecked: Boolean)
}
