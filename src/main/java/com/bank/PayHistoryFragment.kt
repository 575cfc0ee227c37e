/*
 * Shows a product's utility payment history. It reads the product name, account code, product id
 * and field set from its arguments, shows the provider logo, and asks the history view model to
 * load payments. Observers on the design and history LiveData pass each value to numbered
 * dispatchers, and tapping a payment opens its details in a bottom sheet. newInstance writes the
 * argument keys that onViewCreated reads.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.utilities.CommunalTransactionRequest
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.Payments
import com.rebbix.telviro.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi

class PayHistoryFragment :
    BaseFragment2(R.layout.fragment_product_pay_history_new) {

    val binding by viewBinding(ProductPayHistoryBinding::bind)
    /**
     * Created lazily on first access and kept in this fragment's own ViewModelStore. It is built
     * by a Koin factory from the fragment's scope, so it lasts as long as that store.
     */
    private val viewModel: CommunalPaymentHistoryViewModel by run {
        val ownerProducer = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            CommunalPaymentHistoryViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(CommunalPaymentHistoryViewModel::class, scope, null, null)
            },
        )
    }
    /**
     * Same lazy Koin setup as viewModel, also stored in this fragment rather than the activity.
     */
    private val utilitiesViewModel: DesignViewModel by run {
        val ownerProducer = { this }
        val scope = getKoinScope()
        createViewModelLazy(
            DesignViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(DesignViewModel::class, scope, null, null)
            },
        )
    }
    /**
     * Null until onViewCreated creates it; each row tap reaches openTransaction.
     */
    var adapter: PaymentHistoryAdapter? = null

    override fun setToolbarTopMargin(top: Int) {
        binding.llToolbar.updateOffsets(top = top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener { v: View ->
            ViewUtils.disableClicks(v)
            requireActivity().onBackPressed()
            v.postDelayed(BackClickFeedbackRunnable(v), 400)
        }
        // When the product name argument is absent, the title is set to null and shows empty.
        binding.tvHeaderTitle.text = arguments?.getString("EXTRA_PRODUCT_NAME")
        binding.tvPayHistoryTitle.text = getString(R.string.utilities_pay_history)
        val fieldSet = arguments?.getParcelable<FieldSetItem>("EXTRA_FIELD_SET")
        val iconBase64 = fieldSet?.utilityProvider?.service?.logo
        // A missing or blank logo skips base64 decoding and leaves the image view unchanged.
        if (!iconBase64.isNullOrBlank()) {
            ImageLoader.load(binding.ivProviderLogo, BankUtils.base64ToBytes(iconBase64))
        }
        binding.rvPayHistory.layoutManager = LinearLayoutManager(requireContext())
        adapter = PaymentHistoryAdapter(::openTransaction)
        binding.rvPayHistory.adapter = adapter
        val abonentGroup = arguments?.getString("EXTRA_ACCOUNT_CODE")
        // History loads only when both the account code and the product id are present; otherwise
        // no load is requested.
        if (abonentGroup != null) {
            val productId = arguments?.getString("EXTRA_PRODUCT_ID")
            if (productId != null) {
                viewModel.loadPaymentHistory(abonentGroup, productId)
            }
        }
        // Each emission goes to a new dispatcher built with this fragment and a fixed code.
        // Delivery stops when the view lifecycle is destroyed.
        utilitiesViewModel.designState.observe(viewLifecycleOwner) { ResultDispatcher4(this, 15).invoke(it) }
        viewModel.paymentHistory.observe(viewLifecycleOwner) { DispatchingCallback(this, 17).invoke(it) }
        // Called after the observers are attached, so the designState observer is already in place
        // when the subscription starts.
        utilitiesViewModel.subscribeDesignRoom()
    }

    /** Opens the details of [payment]; the request carries its account number and operation id as text. */
    private fun openTransaction(payment: Payments) {
        val request = CommunalTransactionRequest(payment.accountNum, payment.operID.toString())
        val detailsFragment = TransactionDetailsFragment()
        BottomSheetHelper.setArgs(detailsFragment, { putParcelable("EXTRA_TRANSACTION_PAYLOAD", request) })
        BottomSheetHelper.replaceWithLeftAnimation(this, detailsFragment)
    }

    private class BackClickFeedbackRunnable(private val view: View) : Runnable {

        override fun run() {
            view.enable()
        }
    }

    companion object {

        fun newInstance(
            productName: String,
            accountCode: String,
            productId: String,
            fieldSet: FieldSetItem,
        ): PayHistoryFragment {
            return PayHistoryFragment().apply {
                // The argument keys read in onViewCreated must match those written here.
                setArgs({
                    putString("EXTRA_PRODUCT_NAME", productName)
                    putString("EXTRA_ACCOUNT_CODE", accountCode)
                    putString("EXTRA_PRODUCT_ID", productId)
                    putParcelable("EXTRA_FIELD_SET", fieldSet)
                })
            }
        }
    }
}
