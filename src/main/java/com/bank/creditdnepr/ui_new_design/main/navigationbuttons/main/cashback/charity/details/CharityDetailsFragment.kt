/*
 * Shows one charity's details on a cashback screen and lets the user subscribe, or open an
 * unsubscribe dialog when already subscribed. The fragment reads a CharityDetails parcel and an
 * optional Design from its arguments. It styles the background, info block and button from that
 * design, then fills in the title, logo and description. Subscribing calls loadCategory on a view
 * model scoped to the activity. The fragment observes that model's surprisesCategoryResponse,
 * popping the back stack on success and sending errors to handleError, while the progress value
 * toggles a loading overlay.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details

import com.bank.ErrorScreenType
import com.bank.NavigationHelper
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bank.BaseFragment2
import com.bank.FragmentNavigator
import com.bank.BindingDialogFragment
import com.bank.CashBackViewModel
import com.bank.CharityDetailsBinding2
import com.bank.BankUtils
import com.bank.DialogCharityUnsubscribeBinding
import com.bank.load
import com.bank.loadBackgroundImage
import com.bank.disable
import com.bank.replaceWithTopAnimation
import com.bank.scaleByDensity
import com.bank.enable
import com.bank.viewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.updatePadding

class CharityDetailsFragment : BaseFragment2(R.layout.fragment_charity_details) {

    val binding by viewBinding { view ->
        CharityDetailsBinding2.bind(view)
    }

    /**
     * Read from the arguments on every access; when no design was passed this is null, and each
     * styling step below falls back to layout defaults or is skipped.
     */
    val screenDesign: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    val viewModel by sharedViewModel<CashBackViewModel>()

    /**
     * Set only from the argument parcel in onViewCreated; if that parcel is absent it stays null,
     * so the button shows the subscribe label and a tap only disables and re-enables it.
     */
    var details: CharityDetails? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screens = screenDesign?.screens
        // The bundled drawable is used when the design has no background for this screen.
        screens?.cashBackCharityDetails?.background?.let {
            binding.clBackground.loadBackgroundImage(it)
        } ?: run {
            binding.clBackground.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.back_ground_cashback_charity_details
            )
        }
        // A missing or unparseable color leaves the tint from the layout unchanged.
        BankUtils.parseColorOrNull(screenDesign?.backgroundInfoBlockColor)?.let {
            binding.mcvInfo.backgroundTintList = ColorStateList.valueOf(it)
        }

        BankUtils.parseColorOrNull(screenDesign?.buttonColor)?.let {
            binding.btnSubscribe.backgroundTintList = ColorStateList.valueOf(it)
        }

        screenDesign?.buttonCornerRadius
            ?.let {
                // The design radius goes through scaleByDensity and is truncated by toInt before
                // it is applied.
                binding.btnSubscribe.cornerRadius = resources.scaleByDensity(it).toInt()
            }

        binding.ivBack.setOnClickListener {
            // Disabling first keeps a quick double tap from triggering two back presses.
            it.disable()
            requireActivity().onBackPressed()
            // Clicks are enabled again after a short delay
            it.postDelayed({ it.enable() }, 400L)
        }

        arguments?.getParcelable<CharityDetails>("EXTRA_CHARITY_DETAILS")?.let { charityDetails ->
            with(binding) {
                details = charityDetails
                tvTitle.text = charityDetails.name
                // A null or blank logo skips loading and leaves the image view's layout content.
                charityDetails.logo
                    ?.takeIf { logo -> !logo.isBlank() }
                    ?.let { logo -> ivLogo.load(logo) }
                tvDescription.text = charityDetails.description
            }
        }

        // The label is chosen once, at view creation; the comparison with true treats null details
        // as not subscribed.
        binding.btnSubscribe.text = getString(
            if (details?.isActive == true) R.string.charity_unsubscribe else R.string.charity_subscribe
        )
        binding.btnSubscribe.setOnClickListener {
            it.disable()

            // Active subscriptions open the unsubscribe dialog with empty back and bind callbacks,
            // while inactive ones request loadCategory with the charity id.
            if (details?.isActive == true) {
                val dialogBinding = DialogCharityUnsubscribeBinding.inflate(LayoutInflater.from(requireContext()))
                val dialog = BindingDialogFragment(
                    viewBinding = dialogBinding,
                    layoutId = R.layout.dialog_charity_unsubscribe,
                    onBackPressed = { },
                    onBind = { _, _ -> }
                )
                replaceWithTopAnimation(dialog)
            } else {
                details?.id?.let { id -> viewModel.loadCategory(id) }
            }
            // Runs for both branches, so the button is usable again 400 ms after any tap.
            it.postDelayed({ it.enable() }, 400L)
        }

        // Lets a long description scroll inside its own text view.
        binding.tvDescription.movementMethod = ScrollingMovementMethod()
        // Bound to viewLifecycleOwner, so the observer is removed together with this view.
        viewModel.surprisesCategoryResponse.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> Unit
                Result.Status.ERROR -> {
                    // Assumes every ERROR result carries a non-null error; a null error would
                    // throw here.
                    handleError(result.error!!)
                }

                Result.Status.SUCCESS -> {
                    // A successful response closes this screen by popping the fragment back stack.
                    FragmentNavigator.backStack(requireActivity())
                }
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.root.isVisible = isLoading
        }
    }

    /**
     * Handles each domain error in the list separately, so a result with several errors can show
     * several dialogs. Every dialog takes its button color and radius from screenDesign and pops
     * the back stack when closed.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    showErrorDialog(
                        message = errorDomain.message
                            ?: getString(R.string.error_message),
                        cornerRadius = screenDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = screenDesign?.buttonColor,
                            buttonCornerRadius = screenDesign?.buttonCornerRadius
                        ),
                        onClose = { FragmentNavigator.backStack(requireActivity()) }
                    )
                }

                is Error500 -> {
                    // The error's own flag chooses between the full server-error screen and a
                    // dialog.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = errorDomain.message
                                ?: getString(R.string.error_500),
                            cornerRadius = screenDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = screenDesign?.buttonColor,
                                buttonCornerRadius = screenDesign?.buttonCornerRadius
                            ),
                            onClose = { FragmentNavigator.backStack(requireActivity()) }
                        )
                    }
                }

                // Matched by equality rather than by type, and always shown with the no-connection
                // message.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        cornerRadius = screenDesign?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = screenDesign?.buttonColor,
                            buttonCornerRadius = screenDesign?.buttonCornerRadius
                        ),
                        onClose = { FragmentNavigator.backStack(requireActivity()) }
                    )
                }

                else -> {
                    // Unrecognised error kinds hand the whole Result.Error to the base class.
                    super.handleError(error)
                }
            }
        }
    }

    /**
     * The payload passed in the arguments under EXTRA_CHARITY_DETAILS; isActive decides both the
     * button label and what a tap does.
     */
    @Parcelize
    data class CharityDetails(
        val id: String,
        val name: String,
        val description: String,
        val logo: String?,
        val isActive: Boolean,
    ) : Parcelable

    override fun setToolbarTopMargin(inset: Int) {
        // The inset is applied as top padding on the toolbar container.
        binding.clToolBar.updatePadding(top = inset)
    }

    companion object
}
