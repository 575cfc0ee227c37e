package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.cashcredit.CreditProductDomain
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.rebbix.telviro.R

/**
 * The credit products step of the cash credit flow (CashCreditActivity, ProductsList screen): the
 * products from [CreditProductsArgs] and, when no card is chosen for the money yet, the card
 * number field. Choices go to the activity through [CreditProductsListener].
 */
class CreditProductsFragment : BaseFragment2(R.layout.fragment_credit_products) {

    interface CreditProductsListener {
        fun openMoreInformationProduct(product: CreditProductDomain)
        fun displayOnTheMapProduct(product: CreditProductDomain)
        fun openRequestProduct(product: CreditProductDomain)
        fun cardNumberChange(cardNumber: String)
    }

    val binding by viewBinding(FragmentCreditProductsBinding::bind)

    var productsAdapter: CreditProductsAdapter? = null

    private var listener: CreditProductsListener? = null

    fun setCreditProductsListener(listener: CreditProductsListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val creditProducts = arguments?.getParcelable<CreditProductsDomain>("EXTRA_CREDIT_PRODUCTS")
        binding.tvTitle.text = creditProducts?.title
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        // The card number is asked only while no card is chosen to receive the money.
        binding.etCardNumber.isVisible = arguments?.getBoolean("EXTRA_HAS_CREDIT_CARD") != true
        binding.etCardNumber.doAfterTextChanged { listener?.cardNumberChange(it?.toString().orEmpty()) }
        productsAdapter = CreditProductsAdapter { product -> listener?.openRequestProduct(product) }.also {
            it.items = creditProducts?.products.orEmpty()
            binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())
            binding.rvProducts.adapter = it
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.root.updatePadding(top = topMargin)
    }
}
