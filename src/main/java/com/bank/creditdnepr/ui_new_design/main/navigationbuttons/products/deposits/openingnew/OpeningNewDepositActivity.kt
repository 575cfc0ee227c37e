/*
 * Starts opening a new deposit from intent extras: a product list, a marketing name, a design and
 * a config reference. With exactly one product it sets the marketing name and product ID in
 * AgreementViewModel and requests that product's client presets. With several products it opens
 * CashbackDetailsFragment instead, and a config reference separately requests presets with the
 * DEPO_ACTIVITY source. The progress and calculator-result observers are attached on every
 * creation, while the preset requests run only on the first. handleErrors turns each error into a
 * dialog styled by design that finishes the activity, or into an error fragment.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.openingnew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bank.AgreementViewModel
import com.bank.CashbackDetailsFragment
import com.bank.ErrorFragment
import com.bank.ErrorHandlingActivity
import com.bank.ResultHandler
import com.bank.FragmentNavigator.addFragment
import com.bank.FragmentNavigator.openFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpeningNewDepositActivity : ErrorHandlingActivity() {
    private val viewModel: AgreementViewModel by viewModel()

    /**
     * Kept as a field so handleErrors can style every error dialog with the launch design; read
     * from the intent on every creation, including after recreation.
     */
    var design: Design? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            design = intent?.extras?.getParcelable(EXTRA_SCREEN_DESIGN)
            intent?.extras?.apply {
                val depositsProducts =
                    getParcelableArrayList<DepositsProductsDomain>(DEPOSIT_PRODUCTS_EXTRA)
                // The config reference is read independently of the product list; the two are
                // handled by separate checks below.
                val configRef = getString(EXTRA_CONFIG_REF)
                // Progress overlay, attached to the container only while loading
                val progressView = layoutInflater.inflate(
                    R.layout.view_progress_transparent,
                    binding.container,
                    false
                )

                // True adds the overlay; false or null removes it. ViewGroup.removeView on a view
                // that is not attached does nothing, so a false before any true has no effect.
                viewModel.progressLive.observe(
                    this@OpeningNewDepositActivity,
                    { isShow ->
                        if (isShow == true) {
                            // Expects true and false to alternate: adding the same view while it
                            // is still attached would throw, because a view can have only one
                            // parent.
                            binding.container.addView(progressView)
                        } else {
                            binding.container.removeView(progressView)
                        }
                    },
                )

                viewModel.resultLive.observe(
                    this@OpeningNewDepositActivity,
                    {
                        // Any result also hides the overlay, whatever progressLive last reported.
                        binding.container.removeView(progressView)
                    },
                )

                // The chosen product's calculator options (getClientPresets(productID)) open the
                // calculator (ResultHandler 8); it takes its own overlay, as progressView is the
                // progressLive observer's.
                val calculatorProgress = layoutInflater.inflate(R.layout.view_progress_transparent, binding.container, false)
                // calculatorResult keeps its last value: after recreation a finished result already
                // handled is not handled again (it would add the calculator or its dialog twice).
                val handled = viewModel.calculatorResult.value?.takeIf { it.status != Result.Status.LOADING }
                viewModel.calculatorResult.observe(this@OpeningNewDepositActivity) {
                    // The check uses reference identity: only the exact object stored before
                    // recreation is skipped. For example, on first creation the value is null, so
                    // handled is null and every result passes. If a SUCCESS object was stored
                    // before recreation, only that object is skipped, and a later result passes
                    // even if its content is equal.
                    if (it !== handled) ResultHandler(8, this@OpeningNewDepositActivity, calculatorProgress)(it)
                }

                // Runs only on first creation; a null or empty list skips both branches.
                if (savedInstanceState == null && !depositsProducts.isNullOrEmpty()) {
                    if (depositsProducts.size == 1) {
                        // The marketing name is set only when present; otherwise the view model
                        // keeps whatever it had.
                        getString(DEPOSIT_MARKETING_NAME_EXTRA)?.let {
                            viewModel.setMarketingName(it)
                        }
                        depositsProducts.first().let {
                            viewModel.setProductID(it.productID)
                            viewModel.getClientPresets(it.productID)
                        }
                    } else {
                        openFragment(
                            this@OpeningNewDepositActivity,
                            CashbackDetailsFragment.newInstance(depositsProducts, design)
                        )
                    }
                }

                // This does not depend on the product branch. When both extras are present,
                // presets are requested twice, once by product ID and once by config reference,
                // and the marketing name is set again.
                if (savedInstanceState == null && !configRef.isNullOrEmpty()) {
                    getString(DEPOSIT_MARKETING_NAME_EXTRA)?.let {
                        viewModel.setMarketingName(it)
                    }
                    viewModel.getClientPresets(configRef, AgreementViewModel.Source.DEPO_ACTIVITY)
                }
            }
        }
    }

    override fun handleErrors(result: Result.Error) {
        // Each error in the list is handled separately, so one result can open several dialogs.
        // Every dialog finishes the activity when closed.
        result.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        onClose = {
                            finish()
                        }
                    )
                }
                is Error500 -> {
                    // With isShowErrorScreen the error fragment is added over the current content,
                    // and the activity stays open.
                    if (it.isShowErrorScreen) {
                        addFragment(
                            this@OpeningNewDepositActivity,
                            ErrorFragment()
                        )
                    } else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            onClose = {
                                finish()
                            }
                        )
                    }
                }
                // ErrorIo is matched by equality rather than by type, so it is a single value
                // rather than a class.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        onClose = {
                            finish()
                        }
                    )
                }
                else -> {
                    // Unrecognised error types go to the base handler with the whole result, once
                    // for each such error in the list.
                    super.handleErrors(result)
                }
            }
        }
    }

    companion object {
        /**
         * Same parameters and defaults as newIntent, to which it only delegates.
         */
        fun createIntent(
            context: Context,
            depositsProducts: List<DepositsProductsDomain>? = null,
            depositMarketingName: String? = null,
            design: Design? = null,
            configRef: String? = null
        ): Intent = newIntent(context, depositsProducts, depositMarketingName, design, configRef)


        private const val DEPOSIT_PRODUCTS_EXTRA = "DEPOSIT_PRODUCTS_EXTRA"
        private const val DEPOSIT_MARKETING_NAME_EXTRA = "DEPOSIT_MARKETING_NAME_EXTRA"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        private const val EXTRA_CONFIG_REF = "EXTRA_CONFIG_REF"

        fun newIntent(
            context: Context,
            depositsProducts: List<DepositsProductsDomain>? = null,
            depositMarketingName: String? = null,
            design: Design? = null,
            configRef: String? = null
        ): Intent {
            return Intent(context, OpeningNewDepositActivity::class.java).apply {
                if (depositsProducts != null) {
                    // Copied into an ArrayList so it can be put as a parcelable list extra and
                    // read back by getParcelableArrayList. A null list puts no extra at all, so
                    // onCreate then reads null.
                    putExtra(DEPOSIT_PRODUCTS_EXTRA, ArrayList(depositsProducts))
                }
                // These are put even when null; getString and getParcelable then return null in
                // onCreate.
                putExtra(DEPOSIT_MARKETING_NAME_EXTRA, depositMarketingName)
                putExtra(EXTRA_SCREEN_DESIGN, design)
                putExtra(EXTRA_CONFIG_REF, configRef)
            }
        }
    }
}
