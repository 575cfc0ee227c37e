package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReduceCreditLimitFragment :
    BaseFragment2(R.layout.fragment_reduce_credit_limit_new) {

    val binding by viewBinding(ReduceCreditLimitBinding::bind)
    private val reduceViewModel: ReduceCreditLimitViewModel by viewModel()
    private val creditViewModel: DesignViewModel by viewModel()

    /**
     * Stays 0.0 until limitState emits a non-null value; code reading it earlier sees zero.
     */
    private var limit = 0.0
    /**
     * Null until the design observer fires; error dialogs then pass null colour and radius.
     */
    private var design: Design? = null
    private var pendingUpdate = false

    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.reduce_credit_limit_screen_title)

        val buttonText = getString(R.string.reduce_credit_limit_screen_button_text)
        btnConfirm.text = buttonText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // Only caches the design for later error dialogs; nothing is redrawn here.
            creditViewModel.design.observe(viewLifecycleOwner) {
                design = it
            }

            reduceViewModel.limitState.observe(viewLifecycleOwner) {
                // A null limit is ignored, so the field, label and stored limit keep their last
                // values.
                it ?: return@observe
                limit = it
                btnConfirm.text = getString(R.string.c_apply)
                val amountLimit = limit.formatAmount()

                tvLimit.text = getString(R.string.c_max_amount, amountLimit)
                etAmount.setMaxAmount(limit)
                // A confirm pressed before the limit arrived sets pendingUpdate; the first
                // non-null limit then runs the check once and clears the flag so later emissions
                // do not repeat it.
                if (pendingUpdate) {
                    pendingUpdate = false
                    reduceViewModel.checkAndApplyReduceLimit(limit)
                }
            }

            // A null message clears the error background and re-enables confirm; any message
            // disables confirm until a later null arrives.
            reduceViewModel.errorState.observe(viewLifecycleOwner) { message ->
                if (message == null) {
                    errorText.background = null
                    btnConfirm.isEnabled = true
                } else {
                    showFieldError(message)
                    btnConfirm.isEnabled = false
                }
            }

            // Cases not listed here fall through the when and do nothing.
            reduceViewModel.resultState.observe(viewLifecycleOwner) {
                when(it) {
                    is Error400 -> {
                        showFieldError(it.message)
                    }
                    is Error500 -> {
                        showToast(getString(R.string.error))
                    }
                    ErrorIo -> {
                        showToast(getString(R.string.error_no_internet))
                    }
                    is ReduceLimitSuccess -> {
                        if (it.success.approved) {
                            findNavController().navigate(ReduceCreditLimitFragmentDirections.actionReduceCreditLimitFragmentToSuccessCreditLimit())
                        } else {
                            // A response that is not approved stays on this screen and shows its
                            // text as a toast.
                            showToast(it.success.errorText)
                        }
                    }
                }
            }

            // Observers are registered first so the first emissions from these loads are not
            // missed.
            creditViewModel.subscribeDesignRoom()
            reduceViewModel.loadCreditLimit()

            etAmount.addTextChangedListener(
                AmountTextWatcher(this@ReduceCreditLimitFragment, this, etAmount)
            )
        }
    }

    /**
     * Leaves the confirm button state unchanged; only errorState toggles it.
     */
    private fun showFieldError(errorText: String) = with(binding) {
        this.errorText.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_text_error)
        this.errorText.text = errorText
    }

    override fun showErrors(error: Result.Error) {
        // Each error item may open its own dialog, so several items can stack dialogs.
        error.errors.forEach { errorItem ->
            when (errorItem) {
                is ProtocolError -> {
                    val errorText = errorItem.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = errorText,
                        onClose = { onDismiss() }
                    )
                }

                is Error500 -> {
                    // The flag chooses between the full error screen and a dialog that navigates
                    // back on click.
                    if (errorItem.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val errorText = errorItem.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = errorText,
                            onClose = { lifecycleScope.launch { backManager.navigateBack(Start()) } }
                        )
                    }
                }

                ErrorIo -> {
                    val errorText = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = errorText,
                        onClose = {
                            lifecycleScope.launch {
                                backManager.navigateBack(Start())
                            }
                        }
                    )

                }

                else -> super.showErrors(error)
            }
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.applyInset(top = top)
    }

    companion object {

        const val MAX_AMOUNT = 100
    }

}
