/*
 * Fills one BNPL item's progress circle, step texts, messages and change-card button through
 * setData, which calls three private helpers. Each helper works only while binding is non-null.
 * onFinishInflate injects the weak fragment reference and creates the binding, detach clears it
 * and attach rebuilds it. Pressing the change-card button registers a fragment result listener on
 * that fragment's parent fragment manager and then opens the card chooser. The chosen bank id is
 * then handed to the lister from the latest setData call.
 */
package ua.telviro.ui.bnpl.profile.details.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem
import ua.telviro.databinding.BnplDetailsProgressViewBinding
import ua.telviro.ui.bnpl.ViewScope
import ua.telviro.ui.bnpl.profile.details.BnplDetailsChooseCardFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.utils.extentions.setTextOrHide

/**
 * Shows one BNPL item's progress, messages and change-card button; the binding is dropped on detach
 * and made again on attach, so updates while detached are skipped.
 */
class BnplDetailsProgressView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Set by the ViewScope injection in onFinishInflate; a click that reaches showChooseCardDialog
     * before that would throw, since the property is lateinit.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>

    var binding: BnplDetailsProgressViewBinding? = null

    private fun setProgressInfo(it: BnplListItem) {
        binding?.run {
            bnplProgressIndicator.setProgress(it.pageCircleSegments)

            // Only the last segment decides the finished state; a null or empty list gives null
            // here, so the step counters are shown.
            val lastProgress = it.pageCircleSegments?.lastOrNull()
            if (lastProgress?.name == "BNPL_DONE") {
                payFinished.isVisible = true
                payStepsView.isVisible = false
            } else {
                stepsCountView.setTextOrHide(it.pageH1)
                stepsCountLabel.setTextOrHide(it.pageH2)
                payFinished.isVisible = false
                payStepsView.isVisible = true
            }
        }
    }

    private fun setMessages(bnplListItem: BnplListItem) {
        binding?.run {
            pageTextMessageView.setTextOrHide(bnplListItem.pageTextMessage)
            pageTextErrorView.setTextOrHide(bnplListItem.pageTextError)
            // The warning container shows only when pageTextError is neither null nor empty.
            warningContainer.isVisible = !bnplListItem.pageTextError.isNullOrEmpty()
        }
    }

    private fun setChangeCardButton(
        bnplListItem: BnplListItem,
        iBankPaymentInfoLister: BnplDetailsBankCardView.Companion.IBankPaymentInfoLister
    ) {
        binding?.run {
            // An empty or missing label hides the button; the else branch sets text and listener
            // but leaves visibility as it already is.
            if (bnplListItem.pageChangeCardButton.isNullOrEmpty()) {
                pageChangeCardButton.isVisible = false
            } else {
                pageChangeCardButton.text = bnplListItem.pageChangeCardButton
                // The listener captures this call's lister, so a later setData replaces which
                // lister receives the chosen card.
                pageChangeCardButton.setOnClickListener {
                    showChooseCardDialog(this@BnplDetailsProgressView, iBankPaymentInfoLister)
                }
            }
        }
    }

    private fun selectBankCard(
        lister: BnplDetailsBankCardView.Companion.IBankPaymentInfoLister,
        requestKey: String,
        bundle: Bundle
    ) {
        // Bundle.getInt returns 0 when the key is absent.
        val bankId = bundle.getInt(BnplDetailsChooseCardFragment.NEW_BANK_CARD_ID)
        lister.setNewBankCard(bankId)
    }

    private fun showChooseCardDialog(
        view: BnplDetailsProgressView,
        iBankPaymentInfoLister: BnplDetailsBankCardView.Companion.IBankPaymentInfoLister
    ) {
        // The chosen card comes back as a fragment result
        val fragment = view.baseFragment.get()
        // If the weak reference has been cleared, no result listener is registered but the chooser
        // still opens.
        if (fragment != null) {
            // Registering again under the same key replaces the earlier listener; the fragment is
            // the lifecycle owner, so results are delivered only while it is started.
            fragment.parentFragmentManager.setFragmentResultListener(
                BnplDetailsChooseCardFragment.REQUEST_BANK_CARD_KEY,
                fragment
            ) { requestKey, bundle ->
                selectBankCard(iBankPaymentInfoLister, requestKey, bundle)
            }
        }

        BnplDetailsChooseCardFragment.show(view.context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped here so detached views hold no binding; a later setData does nothing until
        // the view is attached again.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check skips rebinding on the first attach, because onFinishInflate has already
        // bound.
        if (binding == null) binding = BnplDetailsProgressViewBinding.bind(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must happen here, before any click can read baseFragment.
        ViewScope.viewScope(context).inject(this)
        binding = BnplDetailsProgressViewBinding.bind(this)
    }

    fun setData(
        bnplListItem: BnplListItem,
        iBankPaymentInfoLister: BnplDetailsBankCardView.Companion.IBankPaymentInfoLister,
    ) {
        setProgressInfo(bnplListItem)
        setMessages(bnplListItem)
        setChangeCardButton(bnplListItem, iBankPaymentInfoLister)
    }
}
