/*
 * Fragment for a waiting screen that hides the close controls, fills logo, title, description and
 * progress tint from its arguments, and can route a back arrow and system back to the navigator's
 * cancel. It passes viewModel.result to a DetailsStateHandler. From onViewCreated it schedules a
 * RetryTask and a TimeoutTask on one main-thread handler. The lifecycle observer drops those tasks
 * on stop and schedules them again from scratch on the next start, and onDestroyView clears them
 * for good.
 */
package com.bank

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionBase
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class CashCreditScreenHandler : BaseFragment2(R.layout.fragment_waiting_check_documents) {

    /**
     * Adapts a DetailsStateHandler to LiveData's Observer; equality and hash follow the wrapped
     * function, so two wrappers around the same handler compare equal.
     */
    class ObserverFunctionWrapper(private val function: DetailsStateHandler) : Observer<Any?>, FunctionAdapter {
        override val functionDelegate: FunctionBase<*>
            get() = function

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

        override fun hashCode(): Int = functionDelegate.hashCode()
    }

    val binding by FragmentViewBinding.bindView(this, FragmentWaitingCheckDocumentsBinding::bind)

    var navigator: WaitingCheckNavigator? = null
    /**
     * Null before the first restartTimer and after a stop or view destruction; each restartTimer
     * replaces it.
     */
    var handler: Handler? = null
    var tickCount: Int = 0
    var timeoutFlag = false
    var stopped = false
    /**
     * A positive value lets restartTimer post the RetryTask after firstTimeoutMs (10 s); the
     * TimeoutTask is always posted after secondTimeoutMs (31 s).
     */
    val maxAttempts = 3
    val firstTimeoutMs = 10_000L
    val secondTimeoutMs = 31_000L

    val viewModel by viewModel<WaitingCheckViewModel>()

    override fun setNextButtonText() {
        binding.btnClose.text = getString(R.string.onboarding_waiting_check_doc_screen_button)
    }

    // Restarts both delayed callbacks on a fresh main-thread handler.
    fun restartTimer() {
        // Clearing every pending message of the old handler first stops a restart from leaving
        // earlier tasks to fire next to the new ones.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        tickCount = 0
        timeoutFlag = false
        if (maxAttempts > 0) {
            handler?.postDelayed(RetryTask(this, 2), firstTimeoutMs)
        }
        handler?.postDelayed(TimeoutTask(this, 2), secondTimeoutMs)
    }

    /**
     * Registered on the fragment lifecycle, not the view's; the stopped flag makes onStart
     * reschedule only after a stop, so the first start does not double the timer that
     * onViewCreated already began.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (stopped) {
                stopped = false
                handler?.removeCallbacksAndMessages(null)
                handler = null
                tickCount = 0
                // stopped was just cleared, so this reschedules whenever the fragment is still
                // added and not detached.
                if (!stopped && isAdded && !isDetached) {
                    restartTimer()
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopped = true
            handler?.removeCallbacksAndMessages(null)
            handler = null
            tickCount = 0
            // stopped was set true above, so this check fails and a stop only cancels the timers.
            if (!stopped && isAdded && !isDetached) {
                restartTimer()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the observer removed and callbacks cleared, no later start reschedules tasks and no
        // pending task runs after the view is gone.
        lifecycle.removeObserver(lifecycleObserver);
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        lifecycle.addObserver(lifecycleObserver)
        viewModel.result.let { liveData ->
            val handler = DetailsStateHandler(this, 5)
            liveData.observe(viewLifecycleOwner, ObserverFunctionWrapper(handler))
        }
        restartTimer()
        with(binding) {
            btnClose.hide()
            ivClose.hide()
            // Missing arguments or a missing key count as false, which leaves the back arrow
            // hidden.
            val isBackStep = arguments?.getBoolean(EXTRA_IS_BACK_STEP) ?: false
            if (isBackStep) {
                ivBack.show()
                binding.ivBack.setOnClickListener {
                    // The arrow stays disabled for BUTTON_DELAY (400 ms) after a tap, so repeat
                    // taps in that window do not call cancel again.
                    ViewUtils.disable(it)
                    navigator?.cancel()
                    it.postDelayed({ ViewUtils.enable(it) }, BUTTON_DELAY)
                }
                // Bound to viewLifecycleOwner, so the callback goes away with the view; it is
                // created enabled and takes every back press.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            navigator?.cancel()
                        }
                    },
                )
            } else {
                ivBack.hide()
            }
            // Each image or text argument is applied only when present; otherwise the layout's own
            // value stays.
            arguments?.getString(EXTRA_IMAGE)?.let { url ->
                ivLogo.loadImage(url)
            }
            arguments?.getString(EXTRA_TITLE)?.let { title ->
                tvTitle.text = title
            }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { description ->
                tvDescription.text = description
            }
            arguments?.getParcelable<Design>(EXTRA_DESIGN_INFO)?.let { design ->
                BankUtils.parseColorOrNull(design.baseColor)?.let { color ->
                    binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
                }
            }
        }
    }

    override fun setToolbarTopMargin(i: Int) {
        binding.clToolBar.updateMargins(top = i)
    }

    companion object {
        const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        const val EXTRA_IMAGE = "EXTRA_IMAGE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val BUTTON_DELAY = 400L
    }

}
