package com.bank

/**
 * Events of the video identification booking sheet (VideoIdentificationInfoFragment), posted by
 * ObservableViewModel.events.
 */
sealed class ObservableEvent {

    /** The offered dates are known: the sheet enables the switch and picks the first date. */
    object DatesChanged : ObservableEvent()

    /** The time slots of the picked date, in display order (empty when the date has none). */
    class DateChanged(val dates: List<VideoIdentificationTimeItem>) : ObservableEvent()

    /** A time slot was taken for the picked date. */
    class TimeChanged(val time: VideoIdentificationTimeItem) : ObservableEvent()
}
