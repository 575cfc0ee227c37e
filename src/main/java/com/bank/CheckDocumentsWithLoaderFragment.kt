/*
 * Runs the wait as a chain of delayed posts on a main-looper Handler. onViewCreated resets the
 * count and calls handleWaitTick, each tick posts the next one 10 s later, and the third tick ends
 * the wait. newInstance packs the screen's inputs into arguments, and onViewCreated reads them
 * back to fill the texts, image and design and to show or hide the back arrow. handleWaitTick and
 * onDestroyView share the handler, and once onDestroyView clears it no further tick is posted, so
 * a wait cut short by the view going away is not recorded. setListener has to be called before the
 * wait ends for cancelPending to reach anyone.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "waiting_check_documents_with_loader" form of the personal info container: the same texts,
 * image and design as the "with button" screen, with the spinner running for the first wait. When
 * the wait is over it is recorded as done (the container then starts from the second form) and
 * the listener is told.
 */
class CheckDocumentsWithLoaderFragment : BaseFragment2(R.layout.fragment_waiting_check_documents) {

    companion object {
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"

        fun newInstance(
            designInfo: DesignInfo?,
            isBackStep: Boolean?,
            title: String?,
            description: String?,
            image: String?
        ): CheckDocumentsWithLoaderFragment = CheckDocumentsWithLoaderFragment().also {
            // The design info and the back flag are stored only when given, so an absent flag
            // reads back as false. The strings are stored even when null and then read back as
            // null, leaving the layout's own text or image.
            it.setArgs({
                designInfo?.let { info -> putParcelable(EXTRA_DESIGN_INFO, info) }
                isBackStep?.let { back -> putBoolean(EXTRA_IS_BACK_STEP, back) }
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_IMAGE, image)
            })
        }
    }

    private val viewBinding: FragmentWaitingCheckDocumentsBinding by viewBinding(FragmentWaitingCheckDocumentsBinding::bind)

    private val checkDocumentsViewModel: AuthPhoneViewModel by viewModel()

    private var listener: AuthErrorHandler? = null

    private var handler: Handler? = null
    private var waitAttempts = 0
    /**
     * Together with delayMillis this sets the wait: 3 ticks of 10 000 ms, about 30 s.
     */
    private val maxAttempts = 3
    private val delayMillis = 10000L

    fun setListener(listener: AuthErrorHandler) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        viewBinding.btnClose.text = getString(R.string.back_to_nortazo)
    }

    private fun handleWaitTick() {
        // The count is checked before posting, so the call that sees 3 attempts posts nothing more
        // and tears the handler down.
        if (waitAttempts >= maxAttempts) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
            checkDocumentsViewModel.settingsRepository.setTimeWaitingCheckDocInFirstScreeIsDone(true)
            // The binding is touched only while the fragment is still added.
            if (isAdded && !isDetached) {
                viewBinding.progressBar.hide()
                listener?.cancelPending()
            }
            return
        }
        // This does nothing once onDestroyView has set handler to null.
        handler?.postDelayed({
            waitAttempts++
            handleWaitTick()
        }, delayMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            ivClose.hide()

            handler = Handler(Looper.getMainLooper())
            // It is reset on each view creation, so a recreated view waits the full 30 s again.
            waitAttempts = 0
            handleWaitTick()

            // Back is the container's: its back handler steps the forms or leaves the flow.
            if (arguments?.getBoolean(EXTRA_IS_BACK_STEP) == true) {
                ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            } else {
                ivBack.hide()
            }

            arguments?.getString(EXTRA_IMAGE)?.let { imageUrl -> ImageLoader.load(ivLogo, imageUrl) }
            arguments?.getString(EXTRA_TITLE)?.let { title -> tvTitle.text = title }
            arguments?.getString(EXTRA_DESCRIPTION)?.let { description -> tvDescription.text = description }

            // One parsed button colour tints both the button and the spinner. A colour that cannot
            // be parsed leaves both as laid out.
            arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)?.let { info ->
                BankUtils.parseColorOrNull(info.buttonBackgroundColor)?.let { colorInt ->
                    btnClose.backgroundTintList = ColorStateList.valueOf(colorInt)
                    progressBar.indeterminateTintList = ColorStateList.valueOf(colorInt)
                }
                BankUtils.parseColorOrNull(info.buttonTextColor)?.let { colorInt -> btnClose.setTextColor(colorInt) }
                info.buttonCornerRadius?.let { radius -> btnClose.cornerRadius = dpToPx(resources, radius).toInt() }
            }

            // The button stays disabled until 400 ms after the tap, so repeated taps are ignored
            // while the activity finishes.
            btnClose.setOnClickListener {
                it.disable()
                requireActivity().finish()
                it.postDelayed({ it.enable() }, 400)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending ticks are dropped here, so no tick runs against the destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun setToolbarTopMargin(topInset: Int) {
        viewBinding.clToolBar.applyInsets(top = topInset)
    }
}
