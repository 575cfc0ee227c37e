package com.bank

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.bank.domain.model.topupphone.PaymentItem
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phone top-up amount screen (layout top_up). It is opened for a template (TopUpPhoneActivity,
 * TopUpPhoneContactsFragment) or for a contact picked on the contacts screen; the arguments are
 * "template", "contact" and "EXTRA_SCREEN_DESIGN" (DispatchFunction1 / DispatchLambda2).
 */
class TopUpPhoneAmountFragment : BaseFragment2(R.layout.top_up) {

    companion object {
        fun newInstance(templateItem: Template?, design: Design?): TopUpPhoneAmountFragment {
            val fragment = TopUpPhoneAmountFragment()
            fragment.setArgs({ DispatchFunction1(8, templateItem, design).invoke(this) })
            return fragment
        }
    }

    val binding by FragmentViewBinding.viewBinding(this, TopUpBinding::bind)

    val viewModel: TopUpPhoneAmountViewModel by viewModel()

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
