/*
 * Shows one cashback category taken from the fragment arguments and fills either the MCC section
 * or the merchant section, chosen by the category's accrual code. Views come through
 * CategoryDetailsBindingFactory. Month names use the locale fetched from the language use case
 * once the view is created. The on-screen back arrow and the system back button both call the
 * optional close listener and then pop the activity's back stack.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.usecase.settings.GetLanguageUseCase
import com.rebbix.telviro.R
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BaseCategoryDetailsFragment : BaseFragment2(R.layout.fragment_cashback_category_details) {

    /**
     * Created only for an MCC category with a non-empty code list; it stays null otherwise.
     */
    var adapter: MccAdapter? = null
    private val binding by viewBinding(CategoryDetailsBindingFactory)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val languageUseCase: GetLanguageUseCase by inject()
    /**
     * Notified before the back stack is popped on either back path; when null, nothing is
     * notified.
     */
    var listener: OnCloseListener? = null
    /**
     * Fallback until onViewCreated replaces it with the configured language; it drives the month
     * names in the merchant term text.
     */
    var locale = Locale("uk")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locale = Locale(languageUseCase.invoke())
        // With no category argument, only the back handling below is set up. A category whose
        // accrual code is neither MCC nor MERCHANT leaves both sections unfilled.
        arguments?.getParcelable<CashBackCategoryDomain>("EXTRA_CATEGORY")?.let { category ->
            binding.tvTitle.text = category.categoryName
            ImageLoader.load(binding.ivLogo, category.logoLink)
            ImageLoader.loadBackground(binding.root, category.backgroundLink)
            if (category.accrualCode == CashBackCategoryDomain.MCC) {
                binding.tvRates.text = category.rateText
                ViewUtils.show(binding.llMCCDescription)
                binding.tvCategoryDescription.text = category.description
                if (category.mccList.isNotEmpty()) {
                    binding.tvMccCodes.text = getString(R.string.cashback_included_mcc_codes)
                    this.adapter = MccAdapter()
                    binding.rvMccChips.adapter = this.adapter
                    // Five chips per row; the adapter is attached first and is given the codes
                    // afterwards.
                    binding.rvMccChips.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 5)
                    adapter?.mccCodes = category.mccList
                } else {
                    ViewUtils.hide(binding.tvMccCodes)
                    ViewUtils.hide(binding.rvMccChips)
                }
            } else if (category.accrualCode == CashBackCategoryDomain.MERCHANT) {
                ViewUtils.show(binding.llMerchantDescription)
                binding.tvTermsTitle.text = getString(R.string.cashback_terms)
                binding.tvRates.text = category.rateText
                val beg = category.begDate
                val end = category.endDate
                // Builds the term from day numbers and lowercase long month names. Days 3 and 20
                // of one month give "3" and "20 <month>"; day 28 and day 5 of the next month give
                // "28 <month>" and "5 <next month>".
                val begDate = try {
                    val beg1 = dateFormat.parse(beg)
                    val end1 = dateFormat.parse(end)

                    val cal = Calendar.getInstance(locale)
                    cal.time = beg1
                    val begDay = cal[Calendar.DAY_OF_MONTH]
                    val begMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)?.lowercase()

                    cal.time = end1
                    val endDay = cal[Calendar.DAY_OF_MONTH]
                    val endMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)?.lowercase()
                    // the month is shown once when both dates fall in the same month
                    getString(R.string.cashback_duration,
                        "$begDay${if (begMonth != endMonth) " $begMonth" else ""}",
                        "$endDay $endMonth")
                } catch (p: Exception) {
                    // Any parse or formatting failure falls back to the raw begin and end strings.
                    getString(R.string.cashback_duration, beg, end)
                }
                binding.tvTerms.text = begDate
                binding.tvMerchantDescription.text = category.description
            }
        }
        binding.ivBack.setOnClickListener {
            // Disabled so that repeated taps cannot pop twice; ClickEnableRunnable enables it
            // again 400 ms later.
            ViewUtils.disable(it)
            listener?.onClose()
            requireActivity().supportFragmentManager.popBackStack()
            it.postDelayed(ClickEnableRunnable(it), 400)
        }

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // intercepts back while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    listener?.onClose()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )
    }

    /**
     * Switches status bar icons to the light variant and pads the toolbar by the top inset.
     */
    override fun setToolbarTopMargin(top: Int) {
        WindowInsetsControllerCompat(requireActivity().window,
            requireActivity().window.decorView).isAppearanceLightStatusBars = false
        ViewUtils.updateStatusBarPadding(binding.clToolBar, top = top)
    }

    interface OnCloseListener {
        fun onClose()
    }

    companion object
}
