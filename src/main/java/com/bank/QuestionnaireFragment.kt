/*
 * Drives one questionnaire step: form definitions from the arguments become adapter rows, each
 * answer is stored by item id, and the collected answers are sent when Next is pressed. Tapping a
 * row opens a separate form screen whose answer is applied through selectItem, which updates the
 * row, the answer map and whether Next is enabled. The view model's auth-screen result goes either
 * to error handling or to the parent auth fragment.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class QuestionnaireFragment : BaseFragment2(R.layout.fragment_your_work_info) {

    private val binding by viewBinding(FragmentYourWorkInfoBinding::bind)

    private val workInfoViewModel: Lazy<QuestionnaireViewModel> = viewModel()

    private val progressViewModel: Lazy<OnboardingProgressViewModel> = viewModel()

    /**
     * Built once from the EXTRA_FORM argument. selectItem finds an index here and uses it on the
     * adapter's rows, which works because the adapter is filled from this list in the same order.
     */
    private var items: List<YourWorkInfoItem> = emptyList()

    /**
     * Holds answers keyed by item id, so only answered items are present. Answering the same item
     * again replaces its earlier value.
     */
    private val yourWorkInfoMap: MutableMap<String, String> = mutableMapOf()
    private var adapter: WorkInfoAdapter? = null
    /**
     * Called by both the back arrow and the system back callback. When it is null, a back press on
     * a back step does nothing.
     */
    var backListener: BackListener? = null

    fun interface BackListener {
        fun onBack()
    }

    companion object {
        /**
         * An unknown itemId leaves everything unchanged. A null value skips the adapter update but
         * still records itemValue in the map. Next is enabled only when every adapter row has a
         * non-empty value, so with three rows of which two are answered it stays disabled, and the
         * third answer enables it.
         */
        fun selectItem(pg: QuestionnaireFragment, itemId: String, itemValue: String, value: String?) {
            val index = pg.items.indexOfFirst { it.id == itemId }
            if (index != -1) {
                // обновить value, если заданo
                if (value != null) {
                    pg.adapter?.updateValue(index, value)
                }
                pg.yourWorkInfoMap[itemId] = itemValue
                // кнопка активна, только когда у всех пунктов есть значение
                pg.applyButtonState(
                    pg.adapter?.items?.all { it.value.isNullOrEmpty().not() } == true,
                    pg.binding.btnNext,
                    customTextColor = BankUtils.parseColorOrNull(pg.getDesignInfo()?.buttonTextColor),
                    color = BankUtils.parseColorOrNull(pg.getDesignInfo()?.buttonBackgroundColor)
                )
            }
        }
    }

    override fun setNextButtonText() {
        binding.btnNext.text = getString(R.string.button_text_next)
    }

    /**
     * Read from the arguments on every call, so it is null when there are no arguments or no
     * design info.
     */
    fun getDesignInfo(): DesignInfo? {
        return arguments?.getParcelable("EXTRA_DESIGN_INFO")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colors that fail to parse are skipped, and Next starts disabled until selectItem finds
        // every row answered.
        getDesignInfo()?.let { designInfo ->
            binding.btnNext.run {
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let {
                    backgroundTintList = ColorStateList.valueOf(it)
                }
                BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let {
                    setTextColor(it)
                }
                designInfo.buttonCornerRadius?.let {
                    cornerRadius = this@QuestionnaireFragment.resources.dpToPx(it).toInt()
                }
                applyButtonState(
                    status = false,
                    this,
                    customTextColor = BankUtils.parseColorOrNull(designInfo.buttonTextColor),
                    color = BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor),
                )
            }
        }

        // The next screen of the onboarding is shown by the auth flow this step is a child of.
        workInfoViewModel.value.authScreenLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> Unit
                // A null error or null data throws in these branches, and a SUCCESS result is
                // dropped when the parent is not an AuthFragment.
                Result.Status.ERROR -> handleError(result.error!!)
                Result.Status.SUCCESS -> (parentFragment as? AuthFragment)?.showScreen(result.data!!)
            }
        }

        progressViewModel.value.subscribeOnboardingProgress()

        FragmentNavigator.hideKeyboard(requireActivity())

        // Each click handler here disables its view and re-enables it 400 ms later, so a quick
        // double tap runs its action once.
        binding.ivClose.setOnClickListener {
            it.disable()
            requireActivity().finish()
            it.postDelayed({ it.enable() }, 400L)
        }
        binding.run {
            titleText.text = arguments?.getString("EXTRA_TITLE")
            if (arguments?.getString("EXTRA_DESCRIPTION") != null) {
                tvDescription.show()
                tvDescription.text = arguments?.getString("EXTRA_DESCRIPTION")
            }

            // Missing arguments count as not a back step, which hides the arrow and leaves system
            // back to the activity.
            val isBackStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP") ?: false

            if (isBackStep) {
                ivBack.setOnClickListener {
                    it.disable()
                    backListener?.onBack()
                    it.postDelayed({ it.enable() }, 400L)
                }
                // Обработка системной кнопки "Назад"
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        // The callback is tied to the view lifecycle, so it is removed when the
                        // view is destroyed.
                        override fun handleOnBackPressed() {
                            backListener?.onBack()
                        }
                    }
                )
            } else {
                ivBack.hide()
            }

            binding.ivSupportLogo.setOnClickListener {
                it.disable()
                showSupportDialog()
                it.postDelayed({ it.enable() }, 400L)
            }
            binding.btnNext.setOnClickListener {
                it.disable()
                workInfoViewModel.value.sendWorkInfoData(yourWorkInfoMap)
                it.postDelayed({ it.enable() }, 400L)
            }
            // Without an EXTRA_FORM list no rows or adapter are created, so selectItem never
            // matches. Every row starts with a null value, which keeps Next disabled until each
            // row is answered.
            arguments?.getParcelableArrayList<PersonalInfoDomain>("EXTRA_FORM")?.toList()
                ?.let { form ->
                    items = form.map {
                        YourWorkInfoItem(
                            id = it.id,
                            title = it.listTitle,
                            form = it,
                            value = null
                        )
                    }

                    adapter = WorkInfoAdapter { item ->
                        onReasonSelected(item)
                    }
                    // The adapter's own row list is refilled rather than replaced, and selectItem
                    // later reads the values back from it.
                    adapter?.items?.run {
                        clear()
                        addAll(items)
                        adapter?.notifyDataSetChanged()
                    }
                    checkBoxList.adapter = adapter
                }
        }
    }

    /**
     * Handles every error in the result in turn, so several errors can open several dialogs. Any
     * unmatched kind passes the whole error, not just that item, to the base handler.
     */
    override fun handleError(error: Result.Error) {
        for (item in error.errors) {
            when (item) {
                is ProtocolError -> showErrorDialog(
                    title = getString(R.string.error_dialog_screen_title),
                    message = item.message ?: getString(R.string.error_message),
                    buttonText = getString(R.string.error_dialog_screen_button_text),
                    designInfo = getDesignInfo(),
                    onClose = { }
                )

                is Error500 -> if (item.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                } else {
                    showErrorDialog(
                        title = getString(R.string.error_dialog_screen_title),
                        message = item.message ?: getString(R.string.error_500),
                        buttonText = getString(R.string.error_dialog_screen_button_text),
                        designInfo = getDesignInfo(),
                        onClose = { }
                    )
                }

                // Closing the no-connection dialog finishes this activity and those below it that
                // share its affinity.
                ErrorIo -> showErrorDialog(
                    title = getString(R.string.error_dialog_screen_title),
                    message = getString(R.string.error_no_internet_connection),
                    buttonText = getString(R.string.error_dialog_screen_button_text),
                    designInfo = getDesignInfo(),
                    onClose = {
                        requireActivity().finishAffinity()
                    }
                )

                else -> super.handleError(error)
            }
        }
    }

    /**
     * Opens the item's question; the answer comes back through FormSubmitListener to selectItem.
     */
    private fun onReasonSelected(item: YourWorkInfoItem) {
        val formFragment = PersonalInfoFormFragment.newInstance(item.form, designInfo = getDesignInfo())
        formFragment.formListener = FormSubmitListener(this)
        FragmentNavigator.openFragment(requireActivity(), formFragment)
    }

    override fun setToolbarTopMargin(top: Int) {
        // The top inset is applied as padding of the toolbar container, not as a margin.
        binding.clToolBar.updatePadding(top = top)
    }

}
