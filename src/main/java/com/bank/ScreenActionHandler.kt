package com.bank

import android.content.res.ColorStateList

import kotlin.coroutines.CoroutineContext

import ua.nortazo.hubapp.presentation.orders.OrdersViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job

class ScreenActionHandler(val target: Any, val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val intValue = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val formatArgs = p2 as List<Any>
                (target as OrdersViewModel).showExternalSuccessMessage(intValue, formatArgs)
                return Unit
            }

            // A fold step over the emission context. It counts elements that match the collector's
            // context and gives Int.MIN_VALUE on the first mismatch.
            1 -> {
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector).collectContext[key]
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to the job the emission really comes from.
                    var emissionParentJob = element as Job?
                    var emissionJob: Job? = null
                    while (emissionParentJob != null) {
                        // Scope coroutines are skipped. The walk stops at the collector's own job
                        // or at the first job that is not a ScopeCoroutine.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            emissionJob = emissionParentJob
                            break
                        }
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no Job in the collector's context, the check above passed only for a
                    // null emission job, so nothing is counted.
                    return if (collectJob != null) count + 1 else count
                }
                // Int.MIN_VALUE marks a non-Job element that differs from the collector's, instead
                // of counting it.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }

            else -> {
                val dialogBinding = p2 as DialogResultBinding
                val fragment = target as InDevelopmentDialogFragment
                ViewExtensions.setupBlur(dialogBinding.blurView, fragment.requireActivity(), 0.0f, 6)
                // Each design value is applied only when currentDesign() and that value are
                // non-null. Otherwise the layout default stays.
                val baseColor = ColorParser.parseColor(fragment.currentDesign()?.baseColor)
                if (baseColor != null) {
                    dialogBinding.ivIcon.imageTintList = ColorStateList.valueOf(baseColor)
                }
                val buttonColor = ColorParser.parseColor(fragment.currentDesign()?.buttonColor)
                if (buttonColor != null) {
                    ButtonStyler.tintButton(buttonColor, dialogBinding.btnClose)
                }
                fragment.currentDesign()?.buttonCornerRadius?.let {
                    // Radii are given in dp and converted to px. The button takes an Int, while
                    // the card keeps the Float.
                    dialogBinding.btnClose.cornerRadius = Dimensions.dpToPx(fragment.resources, it.toInt()).toInt()
                }
                fragment.currentDesign()?.dialogWindowCornerRadius?.let {
                    dialogBinding.cardView.setRadius(Dimensions.dpToPx(fragment.resources, it.toInt()))
                }
                dialogBinding.ivIcon.setImageResource(com.rebbix.telviro.R.drawable.ic_success_circle)
                dialogBinding.tvTitle.text = fragment.getString(com.rebbix.telviro.R.string.in_devepopment)
                ViewExtensions.hide(dialogBinding.tvDescription)
                dialogBinding.btnClose.text = fragment.getString(com.rebbix.telviro.R.string.error_dialog_screen_button_text)
                dialogBinding.btnClose.setOnClickListener(CloseClickListener(fragment))
                return Unit
            }
        }
    }
}
