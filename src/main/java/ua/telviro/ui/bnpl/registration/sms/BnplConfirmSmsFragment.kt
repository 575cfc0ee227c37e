/*
 * Shows the screen where the user confirms a BNPL contract with an SMS code sent to the phone
 * passed in the arguments. The binding is inflated in onCreate, where the texts, buttons, input
 * listeners and a two-minute countdown are set up. The view model is created only in
 * onViewCreated, because its observers need the view lifecycle owner; it then asks for the first
 * code. Its confirm-button flag switches between two states: the timer with the confirm button, or
 * the resend button alone. When the signing succeeds, analytics events are sent and the thank-you
 * screen opens with the first order's tracking number.
 */
package ua.telviro.ui.bnpl.registration.sms

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bank.postFabVisibility
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.CheckoutConfirmResponse
import ua.telviro.databinding.BnplFragmentConfirmSmsBinding
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.thankyou.ThankYouFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.Retrofit2ErrorUtils

/**
 * The button listeners and the timer's onFinish call viewModel, which is assigned in
 * onViewCreated, after onCreate has wired them.
 */
@StabilityInferred(parameters = 0)
class BnplConfirmSmsFragment : BnplAbstractFragment() {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var mCheckoutState: CheckoutState

    private lateinit var viewModel: BnplConfirmSmsViewModel

    private lateinit var countDownTimer: CountDownTimer

    var binding: BnplFragmentConfirmSmsBinding? = null

    private var resendCount: Int = 0

    /**
     * Rect's second argument is the top, so the content gets top padding equal to the bottom tab
     * bar's height, with the other sides at zero.
     */
    override fun getCustomPaddingRect(): Rect {
        val resources: Resources = resources
        val bottomNavigationBarHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomNavigationBarHeight, 0, 0)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here rather than in createContentView lets initViews wire the views before the
        // fragment's view exists.
        binding = BnplFragmentConfirmSmsBinding.inflate(layoutInflater)
        initViews()
    }

    private fun initViews() {
        // Without the phone argument, none of the views below are set up and the timer is never
        // created.
        val phone = arguments?.getString(BNPL_СONTRACT_PHONE)
        phone?.let {
            initTextViews(it)
            initButtons(it)
            addTextChangedListener()
            initTimer()
            setScrollListener(binding?.root)
        }
    }

    private fun initTextViews(phone: String) {
        binding?.let { b ->
            b.smsInfo.text = HtmlCompat.fromHtml(
                String.format(
                    requireContext().getString(R.string.bnpl_sms_message),
                    phone,
                    phone
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun initTimer() {
        binding?.let { b ->
            countDownTimer = object : CountDownTimer(TOTAL_TIME_MS, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 95000 ms left gives 95 % 60 = 35 seconds and 95000 / 60000 = 1
                    // minute, so the timer shows 1 and 35.
                    val seconds = millisUntilFinished / 1000 % 60
                    val minutes = millisUntilFinished / 60000 % 60
                    b.smsConfirmTimer.text = String.format(
                        getString(R.string.bnpl_sms_timer),
                        minutes,
                        seconds,
                    )
                }

                // When time runs out, the confirm button is hidden through the view model; its
                // observer then shows the resend button.
                override fun onFinish() = viewModel.setShowConfirmButton(false)
            }
            countDownTimer.start()
        }
    }

    private fun initButtons(phone: String) {
        binding?.let { b ->
            b.refreshConfirmSmsButton.setOnClickListener {
                // Counts resends over this fragment's lifetime, so the first resend click is
                // reported as 1.
                resendCount++
                MKAnalytics.get().putData(
                    MKAnalytics.mapOf(
                        "resend_count", resendCount.toString(),
                        "bnpl_type", getBnplType()
                    )
                ).pushEvent(EventType.BNPL_OTP_RESEND_CLICK)
                viewModel.getBnplOtpCode(phone)
            }
            b.confirmSmsButton.setOnClickListener { view ->
                if (b.smsConfirmTimer.isVisible && isValidSmsCode()) {
                    val smsCode = b.confirmSmsInputEditTextView.text.toString()
                    viewModel.bnplSign(smsCode, mCheckoutState.checkoutConfirmOrderCode)
                }
            }
        }
    }

    private fun getBnplType(): String? {
        val bnplPaymentTabUiOptions = mCheckoutState.bnplPaymentTabUiOptions()
        // elementAtOrNull gives null for an index out of range, and the result is also null when
        // there are no options.
        val bnplPaymentBnplOptionUi =
            bnplPaymentTabUiOptions?.elementAtOrNull(mCheckoutState.savedBnplOptionIndex)
        return bnplPaymentBnplOptionUi?.bnplType?.analyticsName
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            BnplConfirmSmsViewModelFactory(coroutinesRestApi)
        )[BnplConfirmSmsViewModel::class.java].also {
            // All observers are bound to the view lifecycle, so none of them run after the view is
            // destroyed.
            it.isShowLoadingView().observe(viewLifecycleOwner, { eventContent: Boolean? ->
                eventContent?.let { UiUtils.setVisible(eventContent, binding?.progressView) }
            })
            it.showError().observe(viewLifecycleOwner, { throwable: Throwable? ->
                throwable?.let {
                    context?.let { c ->
                        Retrofit2ErrorUtils().error(throwable, c, null)
                    }
                }
            })
            it.showSignError().observe(viewLifecycleOwner, { throwable: Throwable? ->
                throwable?.let {
                    MKAnalytics.get().putData(
                        MKAnalytics.mapOf(
                            "error_type", throwable.message,
                            "bnpl_type", getBnplType()
                        )
                    )
                        .pushEvent(EventType.BNPL_CONTRACT_SIGN_FAILED)
                    context?.let { c ->
                        Retrofit2ErrorUtils().error(throwable, c, null)
                    }
                }
            })
            // Both success events are sent even when the response is null. The thank-you screen
            // opens only if the first order has a non-empty tracking number.
            it.getCheckoutConfirmResponse().observe(viewLifecycleOwner, { checkoutConfirmResponse: CheckoutConfirmResponse? ->
                MKAnalytics.get().putData(MKAnalytics.mapOf("bnpl_type", getBnplType()))
                    .pushEvent(EventType.BNPL_OTP_CONFIRM_SUCCESS)
                MKAnalytics.get().putData(
                    MKAnalytics.mapOf(
                        "contract_id", mCheckoutState.checkoutConfirmOrderCode,
                        "amount", mCheckoutState.getFinalPrice().toString(),
                        "bnpl_type", getBnplType(),
                    )
                ).pushEvent(EventType.BNPL_DISBURSEMENT_SUCCESS)
                val orderCode = checkoutConfirmResponse?.orders.orEmpty()
                    .ifEmpty { null }
                    ?.firstOrNull()?.trackingNumber?.ifEmpty { null }
                orderCode?.let { code ->
                    ThankYouFragment.show(context, code)
                }
            })
            it.isShowConfirmButton().observe(viewLifecycleOwner, { isVisible: Boolean? ->
                isVisible?.let { isVisible ->
                    binding?.let { b ->
                        UiUtils.setVisible(isVisible, b.smsConfirmTimer)
                        UiUtils.setVisible(isVisible, b.confirmSmsButton)
                        UiUtils.setVisible(!isVisible, b.refreshConfirmSmsButton)
                        // CountDownTimer.start() restarts the countdown from the full two minutes,
                        // so a new code gets a fresh window.
                        if (isVisible) {
                            countDownTimer.start()
                            // bnpl_type is added to the analytics data only when it is known; the
                            // OTP_SENT event is pushed either way.
                            if (getBnplType() != null) {
                                MKAnalytics.get()
                                    .putData(MKAnalytics.mapOf("bnpl_type", getBnplType()))
                            }
                            MKAnalytics.get().pushEvent(EventType.BNPL_OTP_SENT)
                        }
                    }
                }
            })
            // Requests the first SMS code once the observers are in place.
            arguments?.getString(BNPL_СONTRACT_PHONE)?.let { phone -> it.getBnplOtpCode(phone) }
        }
    }

    private fun addTextChangedListener() {
        binding?.let {
            // Text before the latest edit; the error is cleared only when the text really changes
            var previousText = ""
            it.confirmSmsInputEditTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    previousText = s.toString()
                }

                override fun onTextChanged(
                    query: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Leaves the error alone when the text comes back the same, for example after
                    // a change that restores the same text.
                    if (query.toString() != previousText) {
                        it.confirmSmsInputLayout.error = null
                        it.confirmSmsInputLayout.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            it.confirmSmsInputEditTextView.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    it.confirmSmsInputEditTextView.clearFocus()
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after focus is cleared.
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Both checks always run, so when both fail, the second error message replaces the first. The
     * result is true if the binding is null.
     */
    private fun isValidSmsCode(): Boolean {
        var isValid = true
        binding?.let { b ->
            if (b.confirmSmsInputEditTextView.text.isNullOrEmpty()) {
                isValid = false
                b.confirmSmsInputLayout.error = getString(R.string.message_code_cannot_be_empty)
            }
            if (!b.confirmSmsInputEditTextView.text?.let { TextUtils.isDigitsOnly(it) }!!) {
                isValid = false
                b.confirmSmsInputLayout.error = getString(R.string.message_code_das_not_int)
            }
            // Keeps the keyboard open on the field so the user can correct the code.
            if (!isValid) {
                KeyboardUtils.showSoftKeyboard(b.confirmSmsInputEditTextView, true)
            }
        }
        return isValid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            setOnApplyWindowInsetsListener(it.root, false)
        }
        // Must come after super, because the view lifecycle owner used by the observers exists
        // only once the view has been created.
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they don't write into a binding that is being released.
        countDownTimer.cancel()
        binding = null
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View = binding!!.root

    override fun createFragmentGraph(): ObjectGraph {
        val result = FragmentScope.fragmentScope(this).resultGraph

        return result
    }

    override fun showAppBarShadow() {
    }

    @Subscribe
    override fun onShowHideProgressEvent(onShowHideProgressEvent: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(onShowHideProgressEvent)
    }

    companion object {

        val FRAGMENT_TAG: String = BnplConfirmSmsFragment::class.java.simpleName

        /**
         * Key for the phone argument. initViews and initViewModel read it, and show writes it.
         */
        const val BNPL_СONTRACT_PHONE = "bnpl_contract_phone"
        const val EXTRA_BNPL_TYPE = "extra_bnpl_type"

        private const val TOTAL_TIME_MS: Long = 2 * 60 * 1000L

        /**
         * Does nothing when the context is null, the phone is null or empty, or no MainActivity is
         * found for the context. Otherwise, it shows this fragment in the current tab's container
         * with the REPLACE_BNPL flag.
         */
        fun show(activity: Context?, bnplСontractPhone: String?, bnplType: String? = null) {
            activity?.let {
                if (!bnplСontractPhone.isNullOrEmpty()) {
                    val mainActivity = MainActivity.getMainActivity(activity)
                    mainActivity?.let {
                        val navigationFragmentController = it.navigationFragmentController
                        navigationFragmentController.show(
                            BnplConfirmSmsFragment::class.java,
                            navigationFragmentController.currentTabContainer,
                            bundleOf(
                                BNPL_СONTRACT_PHONE to bnplСontractPhone,
                                EXTRA_BNPL_TYPE to bnplType,
                            ),
                            NavigationFragmentController.Flags.REPLACE_BNPL,
                            null,
                        )
                    }
                }
            }
        }
    }
}
