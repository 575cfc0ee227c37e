/*
 * Shows the outcome of a time-slot request in the date bottom sheet of
 * VideoIdentificationInfoFragment. Loading and error results disable the booking button using the
 * design's colours. A success with no slots also disables the toggle, shows a not-found error
 * dialog and dismisses the sheet. Otherwise the slots are sorted, turned into list items and given
 * to a new TimeItemAdapter stored on the fragment. When a date was already selected, the item
 * matching the "time_soon" argument is checked and stored in fragment.timeSelected.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDataDomain
import com.bank.domain.model.get_data_call.TimeCallDomain
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

/**
 * Handler Result Get Date
 */
class TimeCallResultHandler(
    val fragment: VideoIdentificationInfoFragment,
    val binding: DialogSelectDateBinding,
    val bottomSheet: BottomSheetDialog
) : (Result) -> Unit {

    @Suppress("LongMethod")
    override fun invoke(result: Result) {
        when (result.status) {
            Result.Status.LOADING -> {
                val timeCallDomain = result.data as TimeCallDomain?
                BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonTextColor).apply {
                    fragment.applyButtonState(
                        enabled = false,
                        button = binding.btnBookDate,
                        textColor = this,
                        backgroundColor = BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonBackgroundColor)
                    )
                }
            }
            Result.Status.SUCCESS -> {
                // The cast requires a SUCCESS result to carry a non-null TimeCallDomain, and it
                // throws otherwise.
                val timeCallDomain = result.data as TimeCallDomain
                if (timeCallDomain.time_slots.isEmpty()) {
                    binding.toggleSwitch.isEnabled = false
                    BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonTextColor).apply {
                        fragment.applyButtonState(
                            enabled = false,
                            button = binding.btnBookDate,
                            textColor = this,
                            backgroundColor = BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonBackgroundColor)
                        )
                    }
                    fragment.showErrorDialog(
                        errorText = fragment.getString(R.string.date_not_found),
                        designInfo = fragment.getDesignInfo(),
                        clickListener = ErrorDialogClickAction(fragment, 5)
                    )
                    // The sheet closes after the dialog is shown, since there are no slots to
                    // choose from.
                    bottomSheet.dismiss()
                } else {
                    binding.toggleSwitch.isEnabled = true
                    // A new adapter is created on every success, so earlier items and checks are
                    // not carried over; its selection handler gets the same fragment and binding.
                    fragment.timeAdapter = TimeItemAdapter(TimeItemSelectionHandler(fragment, binding))
                    // Slots are sorted with TimeCallDataOrderComparator before mapping, and each
                    // item copies order, title and value from its slot.
                    val timeList =
                        timeCallDomain.time_slots.sortedWith(TimeCallDataOrderComparator())
                            .map {
                                VideoIdentificationTimeItem(
                                    order = it.order,
                                    title = it.title,
                                    value = it.value
                                )
                            }.toMutableList()
                    if (fragment.dateSelected) {
                        var index = -1
                        // Takes the first item whose order equals the order of the "time_soon"
                        // parcelable argument. For example, orders 1, 2, 3 with a time_soon order
                        // of 2 give index 1. If the argument is missing or no order matches, index
                        // stays -1.
                        for ((i, value) in timeList.withIndex()) {
                            if (fragment.arguments?.getParcelable<TimeCallDataDomain>("time_soon")?.order == value.order) {
                                index = i
                                break
                            }
                        }
                        // With a match, that item is checked, the button is enabled and every item
                        // is marked not enabled. Without a match, all items are marked enabled.
                        if (index >= 0) {
                            timeList[index].isChecked = true
                            BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonTextColor).apply {
                                fragment.applyButtonState(
                                    enabled = true,
                                    button = binding.btnBookDate,
                                    textColor = this,
                                    backgroundColor = BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonBackgroundColor)
                                )
                            }
                            timeList.forEach {
                                it.isEnable = false
                            }
                        } else {
                            timeList.forEach {
                                it.isEnable = true
                            }
                        }
                        // timeSelected takes the checked item. It is null when no item
                        // matches.
                        fragment.timeSelected = timeList.getOrNull(index)
                    }
                    // The adapter's items are replaced in place and it is notified before being
                    // attached to secondaryList.
                    fragment.timeAdapter?.apply {
                        designInfo = fragment.getDesignInfo()
                        timeItems.clear()
                        timeItems.addAll(timeList)
                    }?.notifyDataSetChanged()
                    binding.secondaryList.adapter = fragment.timeAdapter
                }
            }
            Result.Status.ERROR -> {
                // The non-null assertion throws if an ERROR result carries no error; otherwise the
                // button is disabled, as it is while loading.
                result.error!!
                BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonTextColor).apply {
                    fragment.applyButtonState(
                        enabled = false,
                        button = binding.btnBookDate,
                        textColor = this,
                        backgroundColor = BankUtils.parseColorOrNull(fragment.getDesignInfo()?.buttonBackgroundColor)
                    )
                }
            }
        }
    }
}
