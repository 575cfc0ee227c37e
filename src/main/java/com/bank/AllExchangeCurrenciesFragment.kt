/*
 * Shows exchange rates in two parts: a list of currency types and a pager of rate pages. Both are
 * built from the same Rates list passed in through the arguments. setArgs must run before the
 * fragment is shown, because onViewCreated reads the rates and the optional screen design back
 * from the arguments under the same keys. When present, the design supplies the header background
 * image and the bottom corner radius; otherwise a bundled drawable is used. The binder object
 * looks up every view the screen uses and throws if one is missing.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bank.domain.model.design.Design
import com.bank.domain.model.rates.Rates
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class AllExchangeCurrenciesFragment :
    BaseFragment2(R.layout.fragment_all_exchange_currencies) {

    val binding: FragmentAllExchangeCurrenciesBinding by viewBinding(ExchangeCurrenciesBinder)

    /**
     * Kept as fields so they outlive onViewCreated; both stay null when the arguments hold no
     * rates list.
     */
    var ratesAdapter: CurrencyTypeAdapter? = null
    var pagerAdapter: RatesPagerAdapter? = null

    /** Sets the rate lists and the design this screen shows; returns this screen. */
    fun setArgs(rates: ArrayList<Rates>, design: Design?): AllExchangeCurrenciesFragment {
        // These keys must match the ones read in onViewCreated; a null design is treated there as
        // no design.
        BottomSheetHelper.setArgs(this, {
            putParcelableArrayList("list_rates", rates)
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        })
        return this
    }

    /**
     * Sets the title text view; no button is touched.
     */
    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.all_exchange_screen_tool_bar_title_text)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )

        binding.apply {
            val screenDesign = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
            // A missing design and a design without an exchange-all-rates background both fall
            // back to the same bundled background.
            if (screenDesign != null) {
                val backgroundImage = screenDesign.screens?.exchangeAllRates?.background
                if (backgroundImage != null) {
                    ImageLoader.load(binding.ivCardBackground, backgroundImage)
                } else {
                    binding.ivCardBackground.setImageResource(R.drawable.background_exchange_usd_usd)
                }
            } else {
                binding.ivCardBackground.setImageResource(R.drawable.background_exchange_usd_usd)
            }

            if (screenDesign != null) {
                // A null radius leaves the image's shape as the layout defines it; otherwise only
                // the two bottom corners are rounded, since the builder starts with zero-size
                // corners.
                screenDesign.cardInfoBlockCornerRadius?.toInt()?.let { corners ->
                    val radius = MiscUtils.scaleByDensity(
                        resources,
                        corners,
                    )
                    val builder = ShapeAppearanceModel.Builder()
                    builder.setBottomLeftCornerSize(radius)
                    builder.setBottomRightCornerSize(radius)
                    binding.ivCardBackground.shapeAppearanceModel = builder.build()
                }
            }

            // The back arrow and system back both pop the activity's back stack. The callback is
            // registered with viewLifecycleOwner, so it is removed when this view is destroyed and
            // does not pile up when the view is re-created.
            ivBack.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })

            // requireArguments throws if no arguments were set at all, while a missing list key
            // just skips both adapters and leaves the screen empty.
            val listRates = requireArguments().getParcelableArrayList<Rates>("list_rates")
            if (listRates != null) {
                val dataAdapter =
                    listRates.map { data ->
                        CurrencyTypeItem(data.order, data.type, data.sourceName)
                    }

                val currencyTypeClickListener =
                    CallbackDispatcher14(binding, 1)
                // Created empty so the list is attached before its items are chosen below.
                ratesAdapter = CurrencyTypeAdapter().apply {
                    items = emptyList()
                    itemClickListener = currencyTypeClickListener
                }
                rvCurrencyType.adapter = ratesAdapter
                // If some item is already checked, its index becomes the selected position;
                // otherwise the first item is checked and selectedPosition keeps the adapter's
                // default. For example, items A, B (checked), C give selectedPosition 1.
                ratesAdapter?.let { adapter ->
                    val selectedItem = dataAdapter.firstOrNull { item -> item.isChecked }
                    if (selectedItem != null) {
                        adapter.selectedPosition = dataAdapter.indexOf(selectedItem)
                        adapter.items = dataAdapter
                    } else {
                        // An empty rates list leaves no item checked.
                        dataAdapter.firstOrNull()?.isChecked = true
                        adapter.items = dataAdapter
                    }
                    // items is replaced directly, so the adapter is told of the whole change here.
                    adapter.notifyDataSetChanged()
                }

                // One page per Rates, in the same order as the type items, so type index i matches
                // page i.
                val exchangeAllRates =
                    listRates.map { data ->
                        data.items
                    }

                // Read again from the arguments, so it is the same design as screenDesign above.
                val parcelableDesign =
                    arguments?.getParcelable<Design>(
                        "EXTRA_SCREEN_DESIGN",
                    )

                pagerAdapter = RatesPagerAdapter(parcelableDesign)
                vpCurrency.adapter = pagerAdapter
                pagerAdapter?.let { adapter ->
                    adapter.items = exchangeAllRates
                    adapter.notifyDataSetChanged()
                }
                // Swiping is off, so the page changes only when code sets the current item.
                vpCurrency.isUserInputEnabled = false
            }
        }
    }

    /**
     * The given inset becomes the header block's top padding; its other paddings are kept.
     */
    override fun setToolbarTopMargin(inset: Int) {
        with(binding) {
            llHeaderBlock.updatePadding(
                top = inset,
            )
        }
    }

    companion object

    // Binds the layout's views, failing with the resource name of the first missing one.
    private object ExchangeCurrenciesBinder : (View) -> FragmentAllExchangeCurrenciesBinding {
        override fun invoke(p1: View): FragmentAllExchangeCurrenciesBinding {
            // id always names the view being looked up, so the exception reports the first one
            // missing. clToolBar is only checked for presence and is not passed to the binding.
            var id = R.id.clToolBar
            if (ViewBindings.findChildViewById<ConstraintLayout>(p1, R.id.clToolBar) != null) {
                id = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(p1, R.id.ivBack)
                if (ivBack != null) {
                    id = R.id.ivCardBackground
                    val ivCardBackground = ViewBindings.findChildViewById<ShapeableImageView>(p1, R.id.ivCardBackground)
                    if (ivCardBackground != null) {
                        id = R.id.llHeaderBlock
                        val llHeaderBlock = ViewBindings.findChildViewById<LinearLayout>(p1, R.id.llHeaderBlock)
                        if (llHeaderBlock != null) {
                            id = R.id.rvCurrencyType
                            val rvCurrencyType = ViewBindings.findChildViewById<RecyclerView>(p1, R.id.rvCurrencyType)
                            if (rvCurrencyType != null) {
                                id = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(p1, R.id.tvTitle)
                                if (tvTitle != null) {
                                    id = R.id.vpCurrency
                                    val vpCurrency = ViewBindings.findChildViewById<ViewPager2>(p1, R.id.vpCurrency)
                                    if (vpCurrency != null) {
                                        // The root view itself is cast to ConstraintLayout; any
                                        // other root type throws ClassCastException here.
                                        return FragmentAllExchangeCurrenciesBinding(
                                            p1 as ConstraintLayout,
                                            ivBack,
                                            ivCardBackground,
                                            llHeaderBlock,
                                            rvCurrencyType,
                                            tvTitle,
                                            vpCurrency,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = p1.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
