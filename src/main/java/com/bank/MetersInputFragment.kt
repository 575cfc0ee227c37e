package com.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bank.domain.model.design.Design
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityRegion
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The step between the provider's fields and the payment when the provider's check returned
 * products (UtilityFieldsFragment through SwitchFunction1 kind 7, or UtilitiesActivity with a
 * check result): the products are listed with their amounts, and "next" goes on to
 * UtilityPayFragment with the same arguments.
 */
class MetersInputFragment : BaseFragment2(R.layout.fragment_meters_input) {
    companion object {
        /** The arguments under the keys read below (check result by CheckDataInitializer 6, field set by ConfirmAction 13). */
        fun createArguments(
            checkData: UtilityCheckData,
            fieldSet: FieldSetItem,
            template: Template?,
            category: UtilityCategory?
        ): Bundle = Bundle().apply {
            putParcelable("EXTRA_CHECK_RESULT", checkData)
            putParcelable("EXTRA_FIELD_SET", fieldSet)
            putParcelable("EXTRA_TEMPLATE", template)
            putParcelable("EXTRA_UTILITY_CATEGORY", category)
        }

        fun newInstance(arguments: Bundle) = MetersInputFragment().apply { this.arguments = arguments }

        fun newInstance(
            checkData: UtilityCheckData,
            fieldSet: FieldSetItem,
            template: Template?,
            region: UtilityRegion?,
            category: UtilityCategory?
        ) = newInstance(createArguments(checkData, fieldSet, template, category).apply {
            putParcelable("EXTRA_UTILITY_REGION", region)
        })
    }

    val binding: FragmentMetersInputBinding by viewBinding(FragmentMetersInputBinding::bind)

    fun requireBinding(): FragmentMetersInputBinding = binding

    val viewModel: UtilityPaymentViewModel by viewModel()
    private val designViewModel: DesignViewModel by viewModel()

    var design: Design? = null

    // An empty UtilityCheckData / FieldSetItem when the argument is missing.
    val checkData: UtilityCheckData by lazy { CheckDataInitializer(this, 6).invoke() as UtilityCheckData }
    val fieldSet: FieldSetItem by lazy { ConfirmAction(this, 13).invoke() as FieldSetItem }
    val template: Template? by lazy { arguments?.getParcelable<Template>("EXTRA_TEMPLATE") }
    val category: UtilityCategory? by lazy { arguments?.getParcelable<UtilityCategory>("EXTRA_UTILITY_CATEGORY") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvProviderTitle.text = fieldSet.title
        val logo = fieldSet.utilityProvider.service.logo
        // Blank logos are skipped so the decoder is never given an empty value (as UtilityPayFragment).
        if (!logo.isBlank()) {
            binding.ivIcon.load(BankUtils.decodeLogo(logo))
        }
        // The design styles the header and then lists the products; a failed design lists them too.
        designViewModel.designState.observe(viewLifecycleOwner) { CallbackDispatcher3(this, 11).invoke(it) }
        designViewModel.subscribeDesignRoom()

        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.btnNext.setOnClickListener {
            // The payment goes on with the products as they stand on this screen.
            val products = viewModel.products.value ?: checkData.products
            (requireActivity() as BaseActivity).pushFragment(
                UtilityPayFragment.newInstance(
                    checkData.copy(products = products),
                    fieldSet,
                    template,
                    arguments?.getParcelable<UtilityRegion>("EXTRA_UTILITY_REGION"),
                    category
                )
            )
        }
    }

    /** One row per product, with its amount; the meters title shows for products that have meters. */
    fun showProducts(products: List<UtilityCheckProduct>) {
        val container = binding.llProductsContainer
        container.removeAllViews()
        for (product in products) {
            val item = UtilityItemBinding.inflate(LayoutInflater.from(requireContext()), container, true)
            item.etAmount.setText("${product.amount}")
            ViewUtils.setVisible(item.tvMetersTitle, product.meters.isNotEmpty())
            ViewUtils.setVisible(item.ivLogoAddMeter, product.meters.isNotEmpty())
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        binding.ivBack.setMargins(top = topInset)
    }
}
