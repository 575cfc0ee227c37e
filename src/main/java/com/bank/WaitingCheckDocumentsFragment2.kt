/*
 * Shows a waiting screen for a document check, filled from its arguments (logo, title,
 * description, optional back step, button and spinner colors); the close button finishes the
 * activity. Unless the settings repository already records the wait as done, a main-thread Handler
 * counts maxRetries ticks of delayMillis each, then hides the spinner and stores that flag. A
 * lifecycle observer cancels the count on stop and restarts it from zero on the next start.
 */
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
     * A null handler means no countdown is running: onWaitTick posts through it with a safe call,
     * so clearing it ends the chain of ticks.
     */
    private var handler: Handler? = null
    /**
     * Delays already elapsed in the current countdown; every start or restart sets it back to 0.
     */
    private var retryCount = 0
    private val maxRetries = 3
    /**
     * 10 000 ms per tick; with maxRetries at 3 the full wait is 30 s.
     */
    private val delayMillis = 10 * 1000L

    var listener: CheckDocListener? = null

    /**
     * Set only by onStop, so the onStart that follows a stop restarts the countdown, while the
     * first onStart after registration leaves the one begun in onViewCreated alone.
     */
    private var isInBackground = false
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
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

        binding.run {
            ivClose.hide()

            // When the flag is already stored, the spinner is hidden and neither the countdown nor
            // the observer is set up.
            if (viewModel.settingsRepository.timeWaitingCheckDocInSecondScreeIsDone) {
                progressBar.hide()
            } else {
                lifecycle.addObserver(lifecycleObserver)
                handler?.removeCallbacksAndMessages(null)
                handler = Handler(Looper.getMainLooper())
                retryCount = 0
                onWaitTick()
            }

            // Without the back-step argument, the back arrow is hidden and no back-press callback
            // is added.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { v ->
                    v.disable()
                    listener?.resetWaitingState()
                    v.postDelayed({ v.enable() }, 400)
                }
                // Tied to the view lifecycle owner, so the callback goes away with the view; while
                // it is registered, it replaces the default back handling.
                requireActivity().onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            listener?.resetWaitingState()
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
            // Each design value is applied only when present, and colors only when
            // parseColorOrNull returns one; the corner radius is converted from dp to px.
            arguments?.getParcelable<Design>(EXTRA_DESIGN_INFO)?.let { designInfo ->
                BankUtils.parseColorOrNull(designInfo.buttonColor)?.let { buttonColor ->
                    btnClose.backgroundTintList = ColorStateList.valueOf(buttonColor)
                }
                designInfo.buttonCornerRadius?.let { buttonCornerRadius ->
                    btnClose.cornerRadius = resources.dpToPx(buttonCornerRadius).toInt()
                }
                BankUtils.parseColorOrNull(designInfo.baseColor)?.let { baseColor ->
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

    // Waits up to maxRetries delays, then marks the waiting time as done
    private fun onWaitTick() {
        // Example: the first call posts a tick; after 10, 20 and 30 s retryCount becomes 1, 2 and
        // 3, and the call made by the third tick ends the countdown here.
        if (retryCount >= maxRetries) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
            if (isAdded && !isDetached) binding.run {
                progressBar.hide()
            }
            viewModel.settingsRepository.setTimeWaitingCheckDocInSecondScreeIsDone(true)
        } else {
            // With a null handler nothing is posted, so a countdown cancelled by onStop or
            // onDestroyView stops here.
            handler?.postDelayed({
                retryCount++
                onWaitTick()
            }, delayMillis)
        }
    }

    override fun setNextButtonText() {
        binding.btnClose.text = getString(R.string.onboarding_waiting_check_doc_screen_button)
    }

    override fun setToolbarTopMargin(offset: Int) {
        binding.clToolBar.updatePadding(top = offset)
    }

    /**
     * Removing the observer and pending ticks keeps a later tick or lifecycle event from
     * restarting the countdown after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(lifecycleObserver)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object {
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
    }
}
