/*
 * Confirms a date and time picked in a bottom sheet. The handler locks the button and reads the
 * date and time slot stored on the fragment. When both are present, it builds a location request
 * with device info and sends it through the AuthFragment's view model. It then closes the sheet
 * and unlocks the button 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.LocationInfoDomain
import java.text.SimpleDateFormat
import java.util.Locale

/** Обработчик подтверждения выбора даты/времени из BottomSheet */
class DatePickerConfirmListener(
    private val fragment: VideoIdentificationInfoFragment,
    private val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.lockClicks(v)

        val safeDate = fragment.selectedDate
        val safeTime = fragment.timeSelected

        // Without both a date and a time, nothing is sent and the sheet stays open, though clicks
        // still come back below.
        if (safeDate != null && safeTime != null) {
            fragment.adapterFactory?.let { adapter ->
                val type = fragment.dateSelected
                // Formats as zero-padded day.month.four-digit year in the device's default locale.
                val dateTime = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                    safeDate.date.time
                )
                val slot = safeTime.value
                val deviceInfo = DeviceInfoProvider.collectDeviceInfo(
                    fragment.requireActivity()
                )
                // Throws ClassCastException if the adapter's owner is not an AuthFragment.
                val authFragment = adapter.owner as AuthFragment
                val viewModel = authFragment.viewModel
                // Attach the last known location, or an empty one
                deviceInfo.updateLocation(authFragment.viewModel.locationInfo ?: LocationInfoDomain())
                viewModel.sendLocationRequest(type, dateTime, slot, deviceInfo)
            }
            // Runs whenever date and time are both set, even if adapterFactory is null and no
            // request was sent.
            bottomSheet.dismiss()
        }

        // Runs on every click, so the button never stays locked.
        v.postDelayed(DatePickClickRestoreRunnable(v), 400)
    }
}
