/*
 * Shows a searchable single-choice list built from the form in the arguments. Optional design info
 * styles the next button, which is enabled once an item is highlighted. onViewCreated sorts the
 * values case-insensitively, moves Ukraine to the top, drops countries already selected and passes
 * the result to the adapter. Search text filters that same list after a 400 ms pause. Close, back,
 * support and next clicks go to listener objects that hold this fragment, and a preselected value
 * is scrolled into view and highlighted.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter.ItemField
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PersonalInfoListFormFragment : BaseFragment2(
    R.layout.fragment_personal_info_list_form
) {
    val binding: PersonalInfoFormBinding by viewBinding(PersonalInfoFormBinding::bind)

    lateinit var router: Router
    var adapter: ValueSelectionAdapter? = null
    /**
     * Full list after sorting and removal. Search filters from this list, not from what the
     * adapter currently shows.
     */
    var filteredItems: List<SelectableItem> = emptyList()
    /**
     * Item last picked by a tap or by preselection. It is set each time the next button is
     * enabled.
     */
    var highlightedItem: SelectableItem? = null

    val designInfo: DesignInfo?
        get() = arguments?.getParcelable("EXTRA_DESIGN_INFO")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        designInfo?.let { designInfo ->
            BankUtils.parseColorOrNull(designInfo.backgroundColor?.ifEmpty { null })
                ?.let { binding.btnNext.backgroundTintList = ColorStateList.valueOf(it) }
            BankUtils.parseColorOrNull(designInfo.buttonTextColor)
                ?.let { binding.btnNext.setTextColor(it) }
            designInfo.buttonCornerRadius?.let {
                binding.btnNext.cornerRadius = resources.scaleByDensity(it).toInt()
            }
        }

        // Without a form argument only the design styling is applied, and no listeners or items
        // are set up.
        @Suppress("DEPRECATION")
        val form = arguments?.getParcelable<ItemField>("EXTRA_FORM") ?: return

        with(binding) {
            ivClose.setOnClickListener(FinishClickListener(this@PersonalInfoListFormFragment))
            if (arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true)
                ivBack.setOnClickListener(BackClickListener(this@PersonalInfoListFormFragment))
            else ivBack.hide()
            ivSupportLogo.setOnClickListener(SupportClickListener(this@PersonalInfoListFormFragment))

            tvTopTitle.text = form.title

            form.values?.let { values ->

                val sorted =
                    values.map { SelectableItem(it.title, it.value, form.selectedValue == it.value) }
                        .sortedWith(CaseInsensitiveComparator())
                        .toMutableList()
                // Ukraine is always shown first
                sorted.find { it.title == "Україна" }?.also {
                    sorted.remove(it)
                    sorted.add(0, it)
                }

                // For each value in EXTRA_SELECTED_COUNTRY, the first matching item is removed, so
                // a country already chosen is not offered again.
                val selectedCountries =
                    arguments?.getStringArrayList("EXTRA_SELECTED_COUNTRY")
                selectedCountries?.forEach { country ->
                    sorted.find { it.value == country }?.also { sorted.remove(it) }
                }
                filteredItems = sorted
            }

            adapter = ValueSelectionAdapter { item ->
                highlightedItem = item
                setButtonState(
                    true,
                    btnNext,
                    textColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                    bgColor = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                )
            }
            adapter?.setItems(filteredItems, designInfo)

            rvFormValues.adapter = adapter

            mcvSearch.show()
            // Filtering reruns on each debounced text change. It runs in the view lifecycle scope,
            // so it stops when the view is destroyed.
            EditTextFlows.textChanges(etInput)
                .debounce(400)
                .onEach { query ->
                    adapter?.setItems(
                        filteredItems.filter { it.title.contains(query.toString(), ignoreCase = true) },
                        designInfo
                    )
                }
                .launchIn(this@PersonalInfoListFormFragment.viewLifecycleOwner.lifecycleScope)

            // The button starts disabled until an item is highlighted.
            setButtonState(
                false,
                btnNext,
                textColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                bgColor = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            )

            btnNext.setOnClickListener(NextClickListener(this@PersonalInfoListFormFragment, form))

            filteredItems.find { it.isChecked }?.also { checked ->
                val position = filteredItems.indexOf(checked)

                (rvFormValues.layoutManager as LinearLayoutManager).run {

                    // Scrolls now and again after the next layout pass, because the first call may
                    // run before the list has laid out its items.
                    scrollToPositionWithOffset(position, 0)
                    rvFormValues.post {
                        scrollToPositionWithOffset(position, 0)
                    }

                    highlightedItem = checked
                    setButtonState(
                        true,
                        btnNext,
                        textColor = BankUtils.parseColorOrNull(designInfo?.buttonTextColor),
                        bgColor = BankUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                    )
                }
            }

        }
    }

    /**
     * Sets dark status bar icons for a light background and pads the toolbar by the top inset.
     */
    override fun setToolbarTopMargin(insetTop: Int) {
        val window = requireActivity().window
        WindowInsetsControllerCompat(
            window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars = true

        with(binding) {
            clToolBar.setPaddings(top = insetTop)
        }
    }
}
