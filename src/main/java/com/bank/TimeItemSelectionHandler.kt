package com.bank

class TimeItemSelectionHandler(
    private val fragment: VideoIdentificationInfoFragment,
    private val binding: DialogSelectDateBinding,
) : (VideoIdentificationTimeItem) -> Unit {
    /**
     * Choosing a time stores it on the fragment and enables the book-date button.
     */
    override fun invoke(timeItem: VideoIdentificationTimeItem) {
        fragment.timeSelected = timeItem

        fragment.updateButtonState(
            isEnabled = true,
            button = binding.btnBookDate,
            textColor = ColorUtils.parseColorOrNull(fragment.designInfo?.buttonTextColor),
            backgroundColor = ColorUtils.parseColorOrNull(fragment.designInfo?.buttonBackgroundColor),
            40
        )
    }
}
