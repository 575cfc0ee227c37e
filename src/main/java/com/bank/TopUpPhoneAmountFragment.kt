package com.bank

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateParams
import com.bank.domain.model.topupphone.PaymentItem
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phone top-up amount screen (layout top_up). It is opened for a template (TopUpPhoneActivity,
 * TopUpPhoneContactsFragment) or for a contact picked on the contacts screen; the arguments are
 * "template", "contact" and "EXTRA_SCREEN_DESIGN" (DispatchFunction1 / DispatchLambda2).
 */
class TopUpPhoneAmountFragment : BaseFragment2(R.layout.top_up) {

    companion object {
        // ResultHandler2's kinds without an arm of their own fall to this screen's payment result.
        private const val TOP_UP_RESULT_KIND = 14

        fun newInstance(templateItem: Template?, design: Design?): TopUpPhoneAmountFragment {
            val fragment = TopUpPhoneAmountFragment()
            fragment.setArgs({ DispatchFunction1(8, templateItem, design).invoke(this) })
            return fragment
        }
    }

    val binding by FragmentViewBinding.viewBinding(this, TopUpBinding::bind)

    val viewModel: TopUpPhoneAmountViewModel by viewModel()

    // The confirmation screens' result (activity-scoped, as they hold it)
    private val paymentViewModel: PaymentViewModel by activityViewModel()

    var design: Design? = null

    /**
     * The contact picked on the contacts screen ("contact" argument), read on first use.
     */
    val contact = lazy { CashbackClickCallback(this, 21).invoke() as PaymentItem.PaymentContact? }

    /**
     * The phone number passed under "number"; empty when none was passed.
     */
    val initialPhone: String by lazy { NavigationAction(this, 28).invoke() as String }

    /**
     * The template this top-up repeats, if the screen was opened for one.
     */
    val template: Template? by lazy { requireArguments().getParcelable<Template>("template") }

    /** True while balances are masked; the success dialog then shows a placeholder amount. */
    var hideBalance = false

    /** The last amount saved with a template. */
    var lastAmount = ""

    /** The comment shown on the screen and in the success dialog. */
    var comment = ""

    /** Set before a request error is handled, so the handling knows a request was made. */
    var startedNetworkRequest = false

    /** When set, closing the screen pops one more screen first. */
    var popExtraScreen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        design = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
        val viewBinding = binding
        viewModel.phoneInfoState.observe(viewLifecycleOwner) { SwitchingFunction1(14, viewBinding, this).invoke(it) }
        viewModel.topUpResultState.observe(viewLifecycleOwner) { ResultHandler(11, viewBinding, this).invoke(it) }
        viewModel.paymentResult.observe(viewLifecycleOwner) { ResultHandler2(TOP_UP_RESULT_KIND, viewBinding, this).invoke(it) }
        // A top-up confirmed by code (ConfirmPaymentOtpFragment) ends as a direct success does,
        // once: the confirmation is cleared as it is taken.
        paymentViewModel.result.observe(viewLifecycleOwner) {
            it ?: return@observe
            paymentViewModel.result.value = null
            viewModel.finishPayment { showSuccess() }
        }
        viewBinding.btnTopUp.setOnClickListener {
            viewModel.amountFlow.value = viewBinding.etAmount.text.toString().replace(" ", "").toDoubleOrZero()
            viewModel.topUp()
        }
        // The payment names no phone: the server takes it from the phone's info request.
        viewModel.phoneNumber = (template?.params as? TemplateParams.MobileRefillParams)?.phoneNumber
            ?: contact.value?.phone ?: initialPhone
        if (viewModel.phoneNumber.isNotEmpty()) loadPhoneInfo(viewModel.phoneNumber)
    }

    /** The top-up's success sheet (ResultScreenBinder 5). */
    fun showSuccess() {
        replaceWithTopAnimation(
            BindingDialogFragment(
                DialogP2pSuccessBinding.inflate(LayoutInflater.from(requireContext())),
                R.layout.dialog_p2p_success,
                ResultScreenBinder(this, 5),
                null
            )
        )
    }

    override fun setToolbarTopMargin(topMargin: Int) {
    }

    /**
     * Makes the picked card or account the sender of the top-up.
     */
    fun showSender(sender: Parcelable) {
        SelectSenderAction(viewModel, sender)()
    }

    fun loadPhoneInfo(phone: String) {
        viewModel.loadPhoneInfo(phone)
    }
}
