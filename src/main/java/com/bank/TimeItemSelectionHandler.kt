/*
 * Handles a picked time slot in the date dialog by storing it on the fragment and enabling the
 * book button, styled with colours parsed from the fragment's design info.
 */
package com.bank

class TimeItemSelectionHandler(
    private val fragment: VideoIdentificationInfoFragment,
    private val binding: DialogSelectDateBinding,
) : (VideoIdentificationTimeItem) -> Unit {
    override fun invoke(timeItem: VideoIdentificationTimeItem) {
        fragment.timeSelected = timeItem

        fragment.applyButtonState(
            status = true,
            button = binding.btnBookDate,
            customTextColor = BankUtils.parseColorOrNull(fragment.designInfo?.buttonTextColor),
            color = BankUtils.parseColorOrNull(fragment.designInfo?.buttonBackgroundColor),
        )
    }
}
