/*
 * Shows a terms-and-conditions screen: a title and one tappable row per CreditMarketingInfo item,
 * taken from the arguments bundle when present and otherwise loaded through the view model. The
 * view model's marketingInfoState feeds showInfoItems on success and handleErrors on failure. An
 * optional Design in the arguments supplies the card background, icon URL lookup and error-dialog
 * button styling. Tapping a row opens its url in another activity, and closing any error dialog
 * calls loadStaticData again.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions

import com.bank.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bank.BaseFragment
import com.bank.ErrorFragment
import com.bank.ErrorScreenType
import com.bank.FragmentTermsAndConditionsBinding
import com.bank.ImageLoader
import com.bank.ItemTermsBinding
import com.bank.TermsAndConditionsViewModel
import com.bank.ViewUtils
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.onFailure
import com.bank.domain.model.onSuccess
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.bank.viewBinding
import com.rebbix.telviro.R

class TermsAndConditionsFragment :  BaseFragment(R.layout.fragment_terms_and_conditions) {
    
    /** Resolved by Koin in this fragment's scope on first access. */
    private val viewModel: TermsAndConditionsViewModel by viewModel()

    private val binding by viewBinding(FragmentTermsAndConditionsBinding::bind)

    /**
     * Reads the bundle again on every call and returns null when there are no arguments or no
     * Design under EXTRA_SCREEN_DESIGN; callers treat null as "use defaults".
     */
    fun getDesign(): Design? = arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Установка фонового изображения карточки
        getDesign()?.let { design ->
            with(binding) {
                // A null screens, support or background falls back to the bundled drawable, but
                // with no Design at all neither branch runs and the layout's own image stays.
                val background = design.screens?.support?.background
                if (background != null) {
                    ImageLoader.loadBackground(
                        ivCardBackground,
                        background
                    )
                } else {
                    ivCardBackground.setImageResource(R.drawable.background_exchange_rate_card)
                }
            }
        }

        // debounceClick blocks repeated taps, and resetClick re-enables the view 400 ms later.
        binding.ivBack.setOnClickListener { view ->
            ViewUtils.debounceClick(view)
            requireActivity().onBackPressed()
            view.postDelayed({ ViewUtils.resetClick(view) }, 400)
        }

        // Подписываемся на состояние загрузки статических данных
        viewModel.marketingInfoState.observe(viewLifecycleOwner) { it.onSuccess(::showInfoItems).onFailure(::handleErrors) }

        // Получаем данные из аргументов, если они есть
        arguments?.getParcelable<CreditMarketingInfo>(EXTRA_SCREEN_INFO)?.let {
            showInfoItems(it)
        } ?: run {
            // Загружаем статические данные, если аргументы пусты
            viewModel.loadStaticData()
        }
    }

    fun showInfoItems(it: CreditMarketingInfo) {
        val infoWithImage = it
        binding.tvTitle.text = infoWithImage.title
        // Items are ordered by their order field; each call clears llButtonsContainer and then
        // inflates and appends one row per item, so a second call replaces the rows.
        binding.llButtonsContainer.removeAllViews()
        infoWithImage.info.sortedBy { it.order }.forEach {
            val itemTerms = ItemTermsBinding.inflate(layoutInflater, binding.llButtonsContainer, false)
            itemTerms.tvLimitTitle.text = it.text
            // A blank icon leaves the row's icon view with its layout image.
            if (it.icon.isNotBlank()) {
                // An icon is a key or a URL: with an iconList entry whose key equals it, that
                // entry's url is used; otherwise the raw value is passed on. For example, icon
                // "doc" with an entry keyed "doc" loads that entry's url, while no match sends
                // "doc" itself to ImageLoader.
                val iconUrl = getDesign()?.iconList?.let { iconList ->
                    val iconFromList = iconList.find { icon ->
                        icon.key == it.icon
                    }
                    iconFromList?.url ?: it.icon
                } ?: it.icon
                
                ImageLoader.load(itemTerms.ivLimitIcon, iconUrl)
            }
            itemTerms.root.setOnClickListener { view ->
                ViewUtils.debounceClick(view)
                try {
                    // If no activity can handle the parsed url, startActivity throws, and the
                    // generic dialog is shown instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                } catch (e: Exception) {
                    val errorMessage = getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        ),
                        message = errorMessage,
                        onClose = { viewModel.loadStaticData() },
                    )
                }
                // The re-enable is scheduled whether the launch succeeded or failed.
                view.postDelayed({ ViewUtils.resetClick(view) }, 400)
            }
            binding.llButtonsContainer.addView(
                itemTerms.root
            )
        }
    }

    /**
     * The top inset is applied to the header block so the back button and title clear the status
     * bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        ViewUtils.applySystemWindowInsets(binding.llHeaderBlock, top = topInset)
    }
    
    override fun handleErrors(error: Result.Error) {
        // Each entry is handled on its own, so a Result.Error holding several entries can show
        // several dialogs. Each unmatched entry passes the whole error to the base class.
        error.errors.forEach { errorDomain ->
            when {
                errorDomain is ProtocolError -> {
                    val errorMessage = (errorDomain as ProtocolError).message 
                        ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        ),
                        message = errorMessage,
                        onClose = { viewModel.loadStaticData() },
                    )
                }
                errorDomain is Error500 -> {
                    val error500 = errorDomain as Error500
                    // When isShowErrorScreen is set, the user leaves for a full error screen and
                    // no retry dialog appears.
                    if (error500.isShowErrorScreen) {
                        val activity = requireActivity()
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    } else {
                        val errorMessage = error500.message 
                            ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius,
                            ),
                            message = errorMessage,
                            onClose = { viewModel.loadStaticData() },
                        )
                    }
                }
                // ErrorIo is matched by equality rather than by type.
                errorDomain == ErrorIo -> {
                    val errorMessage = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                        ),
                        message = errorMessage,
                        onClose = { viewModel.loadStaticData() },
                    )
                }
                else -> {
                    super.handleErrors(error)
                }
            }
        }
    }
    
    companion object {
        /**
         * The caller's bundle becomes the arguments. EXTRA_SCREEN_DESIGN and EXTRA_SCREEN_INFO are
         * both optional keys in it.
         */
        fun newInstance(bundle: Bundle): TermsAndConditionsFragment = TermsAndConditionsFragment().apply {
            arguments = bundle
        }

        /** Парсабл аргумент с дизайном экрана */
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        /**
         * Holds an optional CreditMarketingInfo parcelable; when present, no load is started on
         * view creation.
         */
        const val EXTRA_SCREEN_INFO = "EXTRA_SCREEN_INFO"
    }

}
