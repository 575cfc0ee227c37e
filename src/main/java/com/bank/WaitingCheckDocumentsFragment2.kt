package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class WaitingCheckDocumentsFragment2: BaseFragment2(R.layout.fragment_waiting_check_documents) {

  private val binding by viewBinding(FragmentWaitingCheckDocumentsBinding::bind)

    private val viewModel: CashCreditViewModel2 by viewModel()

    /**
     * Null whenever no wait is pending; onWaitTick posts nothing without a handler, so clearing it
     * stops the countdown.
     */
    private var handler: Handler? = null
    private var retryCount = 0
    private val maxRetries = 3
    /**
     * Ten seconds per tick, so the full wait lasts 3 × 10 s = 30 s.
     */
    private val delayMillis = 10 * 1000L

    var listener: WaitingCheckDocumentsListener? = null

    private var isInBackground = false
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Returning from the background restarts the countdown from zero rather than resuming
            // it.
            if (isInBackground) {
                isInBackground = false
                handler?.removeCallbacksAndMessages(null)
                handler = null
                retryCount = 0
                if (!isInBackground && isAdded && !isDetached) {
                    handler?.removeCallbacksAndMessages(null)
                    handler = Handler(Looper.getMainLooper())
                    retryCount = 0
                    onWaitTick()
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // Set before the check below, so that block never runs on stop; the pending ticks are
            // only cancelled.
            isInBackground = true
            handler?.removeCallbacksAndMessages(null)
            handler = null
            retryCount = 0
            if (!isInBackground && isAdded && !isDetached) {
                handler?.removeCallbacksAndMessages(null)
                handler = Handler(Looper.getMainLooper())
                retryCount = 0
                onWaitTick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.orderStatusState.observe(viewLifecycleOwner, ::initOrderStatus)
        binding.run {
            ivClose.hide()

            // Once the wait has completed in an earlier visit, it is skipped and the progress bar
            // stays hidden.
            if (viewModel.preferences.timeWaitingCheckDocInSecondScreeIsDone) {
                progressBar.hide()
            } else {
                // The observer is added only when a wait runs, so background handling exists only
                // then.
                lifecycle.addObserver(lifecycleObserver)
                handler?.removeCallbacksAndMessages(null)
                handler = Handler(Looper.getMainLooper())
                retryCount = 0
                onWaitTick()
            }

            // Back navigation is offered only when the arguments ask for it; otherwise the back
            // icon is hidden.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { v ->
                    v.disable()
                    listener?.onBackClick()
                    v.postDelayed({ v.enable() }, 400)
                }
                // Bound to the view lifecycle so the back callback goes away with the view.
                requireActivity().onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            listener?.onBackClick()
                        }
                    })
            } else {
                ivBack.hide()
            }
            arguments?.getString(EXTRA_IMAGE)?.let { imgUrl ->
                ivLogo.load(imgUrl)
            }
            arguments?.getString(EXTRA_TITLE)?.let { text ->
                tvTitle.text = text
            }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { text ->
                tvDescription.text = text
            }
            arguments?.getParcelable<Design>(EXTRA_DESIGN_INFO)?.let { designInfo ->
                designInfo.parseButtonColor(DesignColor.BUTTON)?.let { buttonColor ->
                    btnClose.backgroundTintList = ColorStateList.valueOf(buttonColor)
                }
                designInfo.buttonCornerRadius?.let { buttonCornerRadius ->
                    btnClose.cornerRadius = resources.dpToPx(buttonCornerRadius).toInt()
                }
                DesignColor.parseColorOrNull(designInfo.baseColor)?.let { baseColor ->
                    progressBar.indeterminateTintList = ColorStateList.valueOf(baseColor)
                }
            }
            btnClose.setOnClickListener { v ->
                v.disable()
              requireActivity().finish()
                v.postDelayed({ v.enable() }, 400)
            }
        }
    }

    private fun initOrderStatus(status: String) {
        when (status) {
            // A rejected order closes the whole activity.
            ORDER_STATUS_REJECTED -> requireActivity().finish()
            // These statuses leave the progress bar as it is.
            ORDER_STATUS_SIGNED,
            ORDER_STATUS_APPROVED,
            ORDER_STATUS_CONFIRMED -> {}
            ORDER_STATUS_NEW -> binding.progressBar.show()
            "DOCUMENT_NEW" -> binding.progressBar.show()
            else -> binding.progressBar.hide()
        }
    }

    // Waits up to maxRetries delays, then marks the waiting time as done
    private fun onWaitTick() {
        // Each posted tick raises retryCount by one, so this branch runs after maxRetries delays.
        if (retryCount >= maxRetries) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
            // The view may be gone when the last tick fires, so binding is touched only while
            // attached.
            if (isAdded && !isDetached) binding.run {
                progressBar.hide()
            }
            // Persisted, so later views skip the wait.
            viewModel.preferences.timeWaitingCheckDocInSecondScreeIsDone = true
        } else {
            handler?.postDelayed({
                retryCount++
                onWaitTick()
            }, delayMillis)
        }
    }

    override fun updateButtonText() {
        binding.btnClose.text = getString(R.string.onboarding_waiting_check_doc_screen_button)
    }

    override fun applyTopInset(offset: Int) {
        binding.clToolBar.updatePadding(top = offset)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps ticks from running after the view is destroyed.
        lifecycle.removeObserver(lifecycleObserver)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object
}
