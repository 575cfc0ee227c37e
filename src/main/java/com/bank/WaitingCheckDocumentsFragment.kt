/*
 * Shows a waiting screen while documents are checked, with texts, image and button styling read
 * from the arguments that newInstance writes. A main-looper Handler runs a loop of delayed ticks.
 * After maxAttempts ticks the loop hides the spinner and stores a done flag in the settings
 * repository, so later views skip the wait. A lifecycle observer cancels the loop on stop and
 * restarts it from zero on the next start. Both close controls finish the activity, while back,
 * when enabled, calls listener.resetWaitingState instead.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingCheckDocumentsFragment : BaseFragment2(R.layout.fragment_waiting_check_documents) {

    companion object {
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        /**
         * The screen's texts and image come from the first form item (as the other one-item
         * onboarding screens take them); keys whose value is null are left out.
         */
        fun newInstance(
            formDataIn: List<PersonalInfoDomain>?,
            designInfo: DesignInfo?,
            isBackStep: Boolean?
        ): WaitingCheckDocumentsFragment = WaitingCheckDocumentsFragment().also {
            it.setArgs({
                // Only the first item is read. A null or empty list writes no text or image keys,
                // so onViewCreated leaves those views as the layout sets them.
                val item = formDataIn?.firstOrNull()
                item?.title?.let { title -> putString(EXTRA_TITLE, title) }
                item?.description?.let { description -> putString(EXTRA_DESCRIPTION, description) }
                item?.image?.let { image -> putString(EXTRA_IMAGE, image) }
                designInfo?.let { info -> putParcelable(EXTRA_DESIGN_INFO, info) }
                // When isBackStep is null the key is absent, and onViewCreated reads it as false,
                // hiding the back arrow.
                isBackStep?.let { back -> putBoolean(EXTRA_IS_BACK_STEP, back) }
            })
        }
    }

    val viewBinding: FragmentWaitingCheckDocumentsBinding by viewBinding(FragmentWaitingCheckDocumentsBinding::bind)

    private val checkDocumentsViewModel: AuthPhoneViewModel by viewModel()
    private val notificationViewModel: OnboardingProgressViewModel by viewModel()

    /**
     * Non-null only while a wait loop runs. Once it is set to null, a tick that still runs calls
     * postDelayed on null and the loop ends.
     */
    private var handler: Handler? = null
    /**
     * Counts the ticks completed in the current loop and is reset to 0 whenever a loop starts or
     * stops.
     */
    private var waitAttempts = 0
    private val maxAttempts = 3
    private val delayMillis = 10000L

    /**
     * Set in onStop so that onStart restarts the loop only after a real stop, not on the first
     * start after the observer is added.
     */
    private var wasStopped = false

    var listener: CheckDocListener? = null


    override fun setNextButtonText() {
        viewBinding.btnClose.text = getString(R.string.back_to_nortazo)
    }

    /**
     * Each call either stops or schedules one more tick. With maxAttempts 3 and 10000 ms, ticks
     * fire at 10 s, 20 s and 30 s, raising waitAttempts to 1, 2 and 3, so the stop branch runs
     * about 30 s after the loop starts.
     */
    private fun handleWaitTick() {
        if (waitAttempts >= maxAttempts) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
            // The tick can fire after the fragment has left its activity, so the spinner is
            // touched only while it is still added.
            if (isAdded && !isDetached) {
                viewBinding.progressBar.hide()
            }
            // Persisting this flag is what makes onViewCreated skip the wait on later visits.
            checkDocumentsViewModel.settingsRepository.setTimeWaitingCheckDocInSecondScreeIsDone(true)
            return
        }
        handler?.postDelayed({
            waitAttempts++
            handleWaitTick()
        }, delayMillis)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the observer stops a later stop or start of the fragment from rebuilding the
        // handler for a view that no longer exists.
        lifecycle.removeObserver(lifecycleObserver)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            wasStopped = true
            handler?.removeCallbacksAndMessages(null)
            handler = null
            // Because the stop discards progress, the next start runs a full maxAttempts wait
            // again.
            waitAttempts = 0
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (!wasStopped) return
            wasStopped = false
            handler?.removeCallbacksAndMessages(null)
            handler = null
            waitAttempts = 0
            // A new handler is created only while the fragment is added, so a start after
            // detaching leaves the loop off.
            if (isAdded && !isDetached) {
                handler = Handler(Looper.getMainLooper())
                waitAttempts = 0
                handleWaitTick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notificationViewModel.progress.observe(viewLifecycleOwner) { ProgressOrCitiesCallback(this, 0).invoke(it) }

        notificationViewModel.subscribeOnboardingProgress()

        with(viewBinding) {

            ivClose.setOnClickListener {
                ViewUtils.blockClicks(it)
                // Clicks stay blocked during finish and are unblocked 400 ms later through the
                // view's own post queue.
                requireActivity().finish()
                it.postDelayed({ ViewUtils.unblockClicks(it) }, 400)
            }

            val isWaitingDone = checkDocumentsViewModel.settingsRepository.timeWaitingCheckDocInSecondScreeIsDone
            if (isWaitingDone) {
                progressBar.hide()
            } else {
                // The observer is added only when the wait is unfinished, so a completed wait
                // never restarts on start.
                lifecycle.addObserver(lifecycleObserver)
                handler?.removeCallbacksAndMessages(null)
                handler = Handler(Looper.getMainLooper())
                waitAttempts = 0
                handleWaitTick()
            }

            // A missing key yields false, which hides the back arrow and leaves system back to the
            // activity's other handlers.
            val isBackStep = arguments?.getBoolean(EXTRA_IS_BACK_STEP) ?: false
            if (isBackStep) {
                ivBack.setOnClickListener {
                    ViewUtils.blockClicks(it)
                    listener?.resetWaitingState()
                    it.postDelayed({ ViewUtils.unblockClicks(it) }, 400)
                }
                // Bound to viewLifecycleOwner, the callback is removed with the view. While it is
                // enabled it takes back presses instead of the activity's default back handling.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            listener?.resetWaitingState()
                        }
                    })
            } else {
                ivBack.hide()
            }

            arguments?.getString(EXTRA_IMAGE)?.let { imageUrl ->
                ImageLoader.load(ivLogo, imageUrl)
            }

            arguments?.getString(EXTRA_TITLE)?.let { title ->
                tvTitle.text = title
            }

            arguments?.getString(EXTRA_DESCRIPTION)?.let { title ->
                tvDescription.text = title
            }

            arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)?.let { info ->
                BankUtils.parseColorOrNull(info.buttonBackgroundColor)?.let { colorInt ->
                    btnClose.backgroundTintList = ColorStateList.valueOf(colorInt)
                }

                BankUtils.parseColorOrNull(info.buttonTextColor)?.let { colorInt ->
                    btnClose.setTextColor(colorInt)
                }

                // The radius is taken as dp, converted to pixels and truncated to an Int.
                info.buttonCornerRadius?.let { radius ->
                    btnClose.cornerRadius = dpToPx(resources, radius).toInt()
                }

                // Only the NORTAZO style tints the spinner with the button colour. Other styles use
                // a fixed colour, and only when the button colour parses.
                when (info.style) {
                    DesignStyle.NORTAZO -> {
                        BankUtils.parseColorOrNull(info.buttonBackgroundColor)?.let { colorInt ->
                            progressBar.indeterminateTintList = ColorStateList.valueOf(colorInt)
                        }
                    }

                    else -> {
                        BankUtils.parseColorOrNull(info.buttonBackgroundColor)?.let { _ ->
                            progressBar.indeterminateTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), R.color.green_new_design)
                            )
                        }

                    }
                }
            }

            btnClose.setOnClickListener {
                // The button is disabled while finish runs and re-enabled 400 ms later.
                it.disable()
                requireActivity().finish()
                it.postDelayed({ it.enable() }, 400)
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Only the top inset is applied, to the toolbar container.
        viewBinding.clToolBar.applyInsets(top = topInset)
    }
}
