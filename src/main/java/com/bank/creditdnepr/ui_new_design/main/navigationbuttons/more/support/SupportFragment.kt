/*
 * Shows the support screen: two phone cards, a mail card and a list of messenger links, each of
 * which opens an outside app through an intent. On view creation the design from the arguments
 * styles the screen, the observers are registered, and the profile is requested. A profile success
 * stores the first profile and starts the support refresh, and that refresh's success fills the
 * messenger list. The profile's phone goes into both messenger URLs and the mail subject. Failures
 * from both streams go to onError, which chooses a dialog or an error screen by the error's type.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support

import com.bank.ErrorScreenType
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.bank.NavigationHelper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bank.BaseFragment2
import com.bank.CardViewModel
import com.bank.FragmentSupportNewDesignBinding
import com.bank.MessengerAdapter
import com.bank.MessengerBottomSheetDialog
import com.bank.ProfileViewModel
import com.bank.applyInset
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.load
import com.bank.scaleByDensity
import com.bank.viewBinding
import com.rebbix.telviro.R

/**
 * Implements MessengerListener so that a messenger picked in the bottom sheet dialog goes through
 * the same openMessenger path as a list row.
 */
class SupportFragment : BaseFragment2(R.layout.fragment_support_new_design),
    MessengerBottomSheetDialog.MessengerListener {

    val binding: FragmentSupportNewDesignBinding by viewBinding(FragmentSupportNewDesignBinding::bind)

    // The factory resolves the view model from the fragment's dependency scope
    val supportViewModel: CardViewModel by viewModel()
    /**
     * Supplies the profile LiveData observed in initObservers and the request that fills it.
     */
    private val messengerViewModel: ProfileViewModel by viewModel()
    /**
     * Assigned only in showMessengers, so reading it before the first messenger success throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var router: MessengerAdapter
    var messenger: Messenger? = null
    /**
     * Holds the last successful messenger list. It stays empty until then, and also when the
     * result has no data or list.
     */
    var messengers: List<Messenger> = emptyList()
    /**
     * While this is null, the string template in openMessenger reads its phone as the text null.
     */
    var profile: Profile? = null

    /**
     * The phone and mail titles set here are read back by the click listeners as the number to
     * dial and the address to mail, so changing these strings changes the targets.
     */
    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.more_screen_button_text_support)
        tvPhoneDescription.text = getString(R.string.dialog_select_support_phone_description)
        tvPhoneTitle.text = getString(R.string.auth_welcome_contact_center_phone)
        tvPhoneOtherCountryDescription.text =
            getString(R.string.dialog_select_support_phone_other_country_description)
        tvPhoneOtherCountryTitle.text =
            getString(R.string.auth_welcome_contact_center_phone_from_abroad)
        tvMailDescription.text =
            getString(R.string.dialog_select_support_mail_description)
        tvMailTitle.text =
            getString(R.string.support_screen_support_mail_text)
    }

    /**
     * Each error in the list is handled on its own, so several errors can show several dialogs.
     * Protocol and server-error dialogs pop the back stack when dismissed, while the no-connection
     * dialog navigates up.
     */
    override fun onError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> showErrorDialog(
                    message = it.message ?: getString(R.string.error_message),
                    designInfo = DesignInfo(
                        buttonBackgroundColor = getDesign()?.buttonColor,
                        buttonCornerRadius = getDesign()?.buttonCornerRadius
                    ),
                    cornerRadius = getDesign()?.buttonCornerRadius
                ) {
                    findNavController().popBackStack()
                }
                is Error500 -> {
                    // A server error flagged for a full screen replaces the dialog with the shared
                    // server-error screen.
                    if (it.isShowErrorScreen) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    else showErrorDialog(
                        message = it.message ?: getString(R.string.error_500),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius
                    ) {
                        findNavController().popBackStack()
                    }
                }
                // ErrorIo is matched by equality, not by a type check.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        cornerRadius = getDesign()?.buttonCornerRadius
                    ) {
                        findNavController().navigateUp()
                    }
                }
                else -> super.onError(error)
            }
        }
    }

    override fun onMessengerClick(url: String) = openMessenger(url)

    fun openMessenger(messengerUrl: String) {
        try {
            // The phone of the profile loaded on opening is appended to the messenger URL, so
            // links opened before that result arrives carry no real phone.
            val url =
                messengerUrl + "mobile__p-${profile?.contactData?.phone}"
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.data = Uri.parse(url)
            startActivity(viewIntent)
        } catch (e: Exception) {
            showErrorDialog(
                message = getString(R.string.error_message),
                designInfo = DesignInfo(
                    buttonBackgroundColor = getDesign()?.buttonColor,
                    buttonCornerRadius = getDesign()?.buttonCornerRadius
                ),
                cornerRadius = getDesign()?.buttonCornerRadius
            ) {}
        }
    }

    /**
     * The design is applied before any data arrives, and the progress indicator stays visible
     * until the profile result comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = getDesign()
        configureUI(design)
        // Observers are registered before the request is made so the first profile result is
        // delivered to them.
        initObservers()
        showProgress(true)
        // Starts the profile request whose result reaches the observer registered above.
        messengerViewModel.subscribeProfileRoom()
        initOnClickListeners()
    }

    private fun initOnClickListeners() = with(binding) {
        ivBack.setOnClickListener {
            // Back navigation is left to the activity's own back handling.
            requireActivity().onBackPressed()
        }
        mcvPhoneSupport.setOnClickListener {
            dialPhoneNumber(tvPhoneTitle.text.toString())
        }
        mcvPhoneOtherCountrySupport.setOnClickListener {
            dialPhoneNumber(tvPhoneOtherCountryTitle.text.toString())
        }
        mcvMailSupport.setOnClickListener {
            sendEmail(tvMailTitle.text.toString())
        }
    }

    /**
     * ACTION_SEND carries the address and subject, and the ACTION_SENDTO selector with a bare
     * mailto: URI limits the apps offered to mail clients. If no app can start, the failure is
     * swallowed and the user gets no message.
     */
    private fun sendEmail(mail: String) {
        val mailTo = mail
        val actionSendTo = Intent(Intent.ACTION_SENDTO)
        actionSendTo.data = Uri.parse("mailto:")

        val actionSend = Intent(Intent.ACTION_SEND)
        actionSend.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
        actionSend.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.support_screen_support_mail_subject_text, profile?.contactData?.phone)
        )
        actionSend.selector = actionSendTo

        try {
            startActivity(actionSend)
        } catch (exception: Exception) {
        }
    }

    /**
     * Progress is hidden on both success and error, and other statuses are ignored. Every profile
     * success calls refresh, so a second profile emission triggers another messenger request.
     */
    private fun initObservers() {
        messengerViewModel.profile.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) {
                showProgress(false)
                // The profile is stored before the messengers are requested, so later mail
                // subjects and messenger links can use its phone. Only the first profile is used.
                profile = result.data?.firstOrNull()
                supportViewModel.refresh()
            }
            if (result.status == Result.Status.ERROR) {
                showProgress(false)
                result.error?.let { onError(it) }
            }
        }
        // Messengers come from the support view model once the profile has arrived.
        supportViewModel.selectionData.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) {
                showProgress(false)
                messengers = result.data?.list.orEmpty()
                showMessengers(messengers)
            }
            if (result.status == Result.Status.ERROR) {
                showProgress(false)
                result.error?.let { onError(it) }
            }
        }
    }

    /**
     * With the vertical layout manager and nested scrolling turned off, scroll gestures are left
     * to the parent.
     */
    private fun showMessengers(messengers: List<Messenger>) {
        // The adapter is rebuilt on every success, with the design's button radius when given.
        router = MessengerAdapter { item ->
            openMessenger(item.link)
        }
        router.setItems(
            messengers,
            getDesign()?.buttonCornerRadius?.let { scaleByDensity(resources, it.toFloat()) }
        )
        binding.rvSupportMessengers.layoutManager =
            LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false)
        binding.rvSupportMessengers.adapter = router
        binding.rvSupportMessengers.isNestedScrollingEnabled = false
    }

    /**
     * Uses the design's support background when one is given and the bundled drawable otherwise.
     * The dialog corner radius, when present, is applied after density scaling to all three
     * contact cards; without it the cards keep their layout radius.
     */
    private fun configureUI(design: Design?) = with(binding) {
        val background = design?.screens?.support?.background
        if (background == null) {
            ivTitleBackground.setImageResource(R.drawable.background_exchange_buy_select_card)
        } else {
            ivTitleBackground.load(background)
        }

        val dialogWindowCornerRadius = design?.dialogWindowCornerRadius
        if (dialogWindowCornerRadius != null) {
            val cornerRadius = dialogWindowCornerRadius.toFloat()
            mcvPhoneSupport.radius = scaleByDensity(resources, cornerRadius)
            mcvPhoneOtherCountrySupport.radius = scaleByDensity(resources, cornerRadius)
            mcvMailSupport.radius = scaleByDensity(resources, cornerRadius)
        }
    }

    override fun setToolbarTopMargin(statusBarSize: Int) {
        // Pushes the header block down by the status bar height so it is not drawn under it.
        binding.clHeaderBlock.applyInset(top = statusBarSize)
    }

    private fun showProgress(isProgressEnabled: Boolean) {
        binding.progress.isVisible = isProgressEnabled
    }

    /**
     * Reads the arguments on every call, so it returns null when the fragment has no arguments or
     * the key is missing.
     */
    fun getDesign(): Design? {
        return arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
    }

    /**
     * createBundle and newInstance work as a pair. Their key must match the one read in getDesign,
     * or every design lookup returns null.
     */
    companion object {
        fun createBundle(design: Design?): Bundle = Bundle().apply {
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        }

        fun newInstance(bundle: Bundle): SupportFragment = SupportFragment().apply {
            arguments = bundle
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in and places no call.
         * Uri.fromParts encodes the number as the tel scheme-specific part, and a failure to start
         * the dialer is ignored.
         */
        fun Fragment.dialPhoneNumber(phoneNumber: String) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
            try {
                startActivity(intent)
            } catch (exception: Exception) {
            }
        }
    }
}
