/*
 * Runs a card-details screen whose "decide later" button goes back, and styles error dialogs with
 * the latest Design. Design arrives through the designState observer. Unit results go through
 * ResultHandler3. showError then handles each error in a failed Result: it shows a styled dialog,
 * opens the server error screen, or passes the error to the base class. If an error comes before
 * any Design, the dialogs get null color and corner radius.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine

import com.bank.domain.model.onSuccess
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bank.ActionFunction0
import com.bank.BaseFragment2
import com.bank.CardDetailsViewModel
import com.bank.ClickCallback
import com.bank.CloseErrorAction
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import com.bank.MadeInUkraineBinding
import com.bank.ResultHandler3
import com.bank.ViewUtils
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.show
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MadeInUkraineFragment : BaseFragment2(R.layout.fragment_made_in_ukraine) {

    val binding by viewBinding(MadeInUkraineBinding::bind)

    val madeInUkraineViewModel: CardDetailsViewModel by viewModel()

    private val cardDetailsViewModel: DesignViewModel by viewModel()

    /**
     * Read from the arguments on every access, so it is null when there are no arguments or the
     * key is missing.
     */
    val screenData: MadeInUkraineScreen?
        get() = arguments?.getParcelable<MadeInUkraineScreen>(EXTRA_SCREEN_DATA)

    /**
     * Comparing with true turns missing arguments or a missing key into false instead of null.
     */
    val isEnabled: Boolean
        get() = arguments?.getBoolean(EXTRA_IS_ENABLED) == true

    /**
     * Set only by the designState observer, so it stays null until the first successful emission
     * and keeps its last value after failures.
     */
    var design: Design? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDecideLater.setOnClickListener {
            // Disabling the button before going back makes taps inside the delay window do
            // nothing.
            ViewUtils.disable(it)
            requireActivity().onBackPressed()

            // re-enable the button after a short delay to prevent repeated taps
            it.postDelayed({ ViewUtils.enable(it) }, 400)
        }
        cardDetailsViewModel.designState.observe(viewLifecycleOwner) {
            // Only success updates the field; error emissions are ignored here.
            it.onSuccess { data -> design = data }
        }
        // Each emission is passed to a newly built ResultHandler3 that gets this fragment and 9.
        madeInUkraineViewModel.unitResult.observe(viewLifecycleOwner) { ResultHandler3(this, 9).invoke(it) }
        // Called after both observers are attached, on every view creation.
        cardDetailsViewModel.subscribeDesignRoom()
    }

    override fun showError(error: Result.Error) {
        // Each entry is handled on its own, so a Result holding two ProtocolErrors opens two
        // dialogs.
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // A null server message falls back to the generic error text.
                    val message = it.message ?: getString(R.string.error_message)
                    val buttonCornerRadius = design?.buttonCornerRadius
                    val designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    )
                    showErrorDialog(
                        designInfo = designInfo,
                        message = message,
                        cornerRadius = buttonCornerRadius,
                        onClose = { ActionFunction0(this, 8)() }
                    )
                }
                is Error500 -> {
                    // This flag picks the full-screen server error over the dialog.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = it.message ?: getString(R.string.error_500)
                        val buttonCornerRadius = design?.buttonCornerRadius
                        val designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                        showErrorDialog(
                            designInfo = designInfo,
                            message = message,
                            cornerRadius = buttonCornerRadius,
                            onClose = { ClickCallback(this, 8)() }
                        )
                    }
                }
                // Matched as an object, and it always shows the no-connection text, because
                // ErrorIo carries no message.
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    val buttonCornerRadius = design?.buttonCornerRadius
                    val designInfo = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    )
                    showErrorDialog(
                        designInfo = designInfo,
                        message = message,
                        cornerRadius = buttonCornerRadius,
                        onClose = {
                            CloseErrorAction(this, 11)()
                        }
                    )
                }
                else -> {
                    // The whole Result goes to the base class, not the single entry, so two
                    // unmatched entries make the base handler run twice on the same Result.
                    super.showError(error)
                }
            }
        }
    }

    override fun setToolbarTopMargin(offset: Int) {
            // Applies the offset as the top margin of the inner scroll view, not the fragment root.
            val params = binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = offset
            // Setting the params back makes the view request a new layout; changing topMargin
            // alone would not re-layout.
            binding.scrollView.layoutParams = params
    }

    companion object {

        /**
         * Argument keys; the code that builds this fragment must put its values under these same
         * strings.
         */
        private const val EXTRA_SCREEN_DATA = "EXTRA_SCREEN_DATA"
        private const val EXTRA_IS_ENABLED = "EXTRA_IS_ENABLED"
    }
}
