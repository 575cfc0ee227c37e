/*
 * Shows one card from the shared wallet view model and lets the user open the wallet app, add the
 * card to the wallet, or make it the default card. onViewCreated fills the card views from the
 * view model and sets the button listeners. It then wires the view model's LiveData, creates the
 * TapAndPay client and registers a data-changed listener. Last, it starts the hardware-id and
 * active-wallet-id requests. Both wallet buttons first ask the client for the active wallet id and
 * pass it to the view model. Failures go either to a one-time wallet event or to a styled error
 * dialog, and onDestroyView removes the listener that onViewCreated registered.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay

import com.bank.ErrorScreenType
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bank.ActionInvoker
import com.bank.BaseFragment2
import com.bank.CallbackDispatcher10
import com.bank.ClickActionFunction
import com.bank.CloseErrorAction
import com.bank.DefaultCardStateObserver
import com.bank.FragmentGpayBinding
import com.bank.GPayViewModel
import com.bank.HardwareIdCompleteListener
import com.bank.LambdaDispatcher
import com.bank.NavigationHelper
import com.bank.ResultCallbackAdapter
import com.bank.WalletDataChangedListener
import com.bank.disable
import com.bank.enable
import com.bank.hide
import com.bank.loadImage
import com.bank.viewBinding
import com.bank.show
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.isNortazo
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tasks.OnCompleteListener
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class GpayCardFragment : BaseFragment2(R.layout.fragment_gpay) {

    val binding by viewBinding(FragmentGpayBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the card, the walletErrorHandled
     * flag and the events are shared with other fragments of that activity and outlive this view.
     */
    val walletViewModel: GPayViewModel by sharedViewModel()

    /**
     * Stays null until onViewCreated assigns it near its end; every use goes through a safe call
     * or null check, so requests made before then are skipped.
     */
    var tapAndPayClient: TapAndPayClient? = null

    /**
     * Read only to style error dialogs; while it is null, both the button colour and the corner
     * radius passed to DesignInfo are null.
     */
    var design: Design? = null

    /**
     * Kept so the exact instance registered in onViewCreated can be unregistered in onDestroyView;
     * each new view registers a fresh one.
     */
    private var dataChangedListener: WalletDataChangedListener? = null

    override fun onDestroyView() {
        // Nulling the field afterwards means a second onDestroyView without a new registration
        // removes nothing.
        dataChangedListener?.let { tapAndPayClient?.removeDataChangedListener(it) }
        dataChangedListener = null
        super.onDestroyView()
    }

    /**
     * Requests the active wallet id and hands the completed task to ResultCallbackAdapter with
     * this fragment; the cast fixes the listener's type to OnCompleteListener<String>.
     */
    fun fetchActiveWalletId() {
        tapAndPayClient?.getActiveWalletId()
            ?.addOnCompleteListener(ResultCallbackAdapter(this) as OnCompleteListener<String>)
    }

    /**
     * Does nothing while tapAndPayClient is null. The completed task is handed to
     * HardwareIdCompleteListener together with this fragment.
     */
    fun checkTapAndPayStatus() {
        val client = tapAndPayClient
        if (client != null) {
            // stableHardwareId is the Kotlin property form of getStableHardwareId and yields a
            // Task; the same task object is given to the listener as well as registered on it.
            val task = client.stableHardwareId
            task.addOnCompleteListener(HardwareIdCompleteListener(task, this))
        }
    }

    /**
     * Order matters here: the client is created only after the UI and observers are set up, and
     * the two status requests at the end need that client, since they do nothing while it is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            // The button is disabled before going back and re-enabled 400 ms later through the
            // view's own message queue, so quick repeat taps in that window are not handled as new
            // clicks.
            it.disable()
            requireActivity().onBackPressed()
            it.postDelayed({ it.enable() }, 400L)
        }

        // A null card counts as a non-Nortazo card, so the else branch runs with empty strings for
        // every logo and title.
        val isNortazoCard = walletViewModel.card?.isNortazo() ?: false
        if (isNortazoCard) {
            binding.ivCardLogo.hide()
            binding.ivNortazoLogo.show()
            // For Nortazo cards, providerLogo fills the large logo and eSupportSmallProviderLogo
            // the small provider icon, while the card type and the name are hidden.
            binding.ivNortazoLogo.loadImage(walletViewModel.card?.displayedInfo?.providerLogo.orEmpty())
            binding.ivCardType.hide()
            binding.tvCardName.hide()
            binding.ivCardNortazoProviderType.show()
            binding.ivCardNortazoProviderType.loadImage(
                walletViewModel.card?.displayedInfo?.eSupportSmallProviderLogo.orEmpty()
            )
        } else {
            binding.ivCardNortazoProviderType.hide()
            // The bank logo is loaded only when it is non-empty, so a blank value leaves
            // ivCardLogo as it was; ivCardType, by contrast, is loaded even with an empty string.
            if (walletViewModel.card?.displayedInfo?.bankLogo.orEmpty().isNotEmpty()) {
                binding.ivCardLogo.loadImage(walletViewModel.card?.displayedInfo?.bankLogo.orEmpty())
            }
            binding.ivCardType.loadImage(walletViewModel.card?.displayedInfo?.providerLogo.orEmpty())
            binding.tvCardName.text = walletViewModel.card?.displayedInfo?.title.orEmpty()
        }

        // Example: a maskedNumber ending in 1234 gives "* 1234". A two-character value "12" gives
        // "* 12", because takeLast returns the whole string when it is shorter. A null or empty
        // value leaves the text blank.
        binding.tvCardNumber.text =
            if (walletViewModel.card?.displayedInfo?.maskedNumber?.takeLast(4)?.isNotEmpty() == true) {
                "* ${walletViewModel.card?.displayedInfo?.maskedNumber?.takeLast(4)}"
            } else {
                ""
            }
        // Nortazo cards use the background field and other cards use backgroundImage. Both fall back
        // to an empty string when the card or info is null.
        val urlImage = if (walletViewModel.card?.isNortazo() == true) {
            walletViewModel.card?.displayedInfo?.background.orEmpty()
        } else {
            walletViewModel.card?.displayedInfo?.backgroundImage.orEmpty()
        }
        binding.ivCardBackground.loadImage(urlImage)
        // The progress overlay is hidden once the card is drawn; the add button shows it again
        // while its request runs.
        binding.progress.flProgress.hide()

        binding.btnOpenGPay.setOnClickListener {
            val pm = requireActivity().packageManager
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; in that case a market: URI for the same package is opened
            // instead.
            val googlePayInstalled =
                pm.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
            if (googlePayInstalled != null) startActivity(googlePayInstalled) else
                try {
                    val uri =
                        Uri.parse("market://details?id=com.google.android.apps.walletnfcrel")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (exception: ActivityNotFoundException) {

                    // When no app can handle the market: URI, a dialog appears only if the
                    // exception carries a message, and closing it pops the activity's fragment
                    // back stack.
                    exception.message?.let {
                        val cornerRadius = design?.buttonCornerRadius
                        val info = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                        showErrorDialog(
                            designInfo = info,
                            cornerRadius = cornerRadius,
                            message = it,
                            onClose = {
                                requireActivity().supportFragmentManager.popBackStack()
                            }
                        )
                    }
                }
        }
        binding.btnAddToGPay.setOnClickListener {
            binding.progress.flProgress.show()
            // The overlay is shown before the request and hidden in the completion callback,
            // whether the request succeeds or fails.
            tapAndPayClient?.getActiveWalletId()
                ?.addOnCompleteListener { getActiveWalletIdTask ->
                    binding.progress.flProgress.hide()
                    if (getActiveWalletIdTask.isSuccessful) {
                        // The outcome of adding the card comes back through addCardState, which is
                        // observed further down.
                        walletViewModel.addCardToWallet(
                            activeWalletId = getActiveWalletIdTask.result,
                        )
                    } else {
                        // A failure that is not an ApiException, or that has no status message,
                        // shows nothing.
                        val exception = getActiveWalletIdTask.exception as? ApiException
                        // no active wallet raises the wallet event once instead of showing a dialog
                        if (exception != null && exception.statusCode == TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET) {
                            // The shared flag is set before the event is posted, so later
                            // no-wallet failures from either button skip the event while the flag
                            // stays true.
                            if (!walletViewModel.walletErrorHandled) {
                                walletViewModel.walletErrorHandled = true
                                walletViewModel.walletErrorEvent.value = Unit
                            }
                        } else {
                            exception?.status?.statusMessage?.let { it1 ->
                                val cornerRadius = design?.buttonCornerRadius
                                val info = DesignInfo(
                                    buttonBackgroundColor = design?.buttonColor,
                                    buttonCornerRadius = design?.buttonCornerRadius
                                )
                                showErrorDialog(
                                    designInfo = info,
                                    cornerRadius = cornerRadius,
                                    message = it1,
                                    onClose = {
                                        requireActivity().supportFragmentManager.popBackStack()
                                    }
                                )
                            }
                        }
                    }
                }
        }
        // The default-card button gets its own listener when the view is created.
        binding.btnMakeGeneral.setOnClickListener {
                // Same flow as the add button, but without the progress overlay; result!! assumes
                // a successful task always carries a wallet id, and the outcome returns through
                // defaultCardState.
                tapAndPayClient?.getActiveWalletId()
                    ?.addOnCompleteListener { getWalletIdTask ->
                        if (getWalletIdTask.isSuccessful) {
                            walletViewModel.makeCardDefault(
                                walletID = getWalletIdTask.result!!
                            )
                        } else {
                            val exception = getWalletIdTask.exception as? ApiException
                            // no active wallet raises the wallet event once instead of showing a dialog
                            if (exception != null && exception.statusCode == TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET) {
                                if (!walletViewModel.walletErrorHandled) {
                                    walletViewModel.walletErrorHandled = true
                                    walletViewModel.walletErrorEvent.value = Unit
                                }
                            } else {
                                exception?.status?.statusMessage?.let { it1 ->
                                    val cornerRadius = design?.buttonCornerRadius
                                    val info = DesignInfo(
                                        buttonBackgroundColor = design?.buttonColor,
                                        buttonCornerRadius = design?.buttonCornerRadius
                                    )
                                    showErrorDialog(
                                        designInfo = info,
                                        cornerRadius = cornerRadius,
                                        message = it1,
                                        onClose = {
                                            requireActivity().supportFragmentManager.popBackStack()
                                        }
                                    )
                                }
                            }
                        }
                    }
            }

        // All three observers are bound to viewLifecycleOwner, so they are dropped with the view
        // and re-added on the next onViewCreated without piling up.
        walletViewModel.addCardState.observe(viewLifecycleOwner) { CallbackDispatcher10(this, 12).invoke(it) }
        walletViewModel.defaultCardState.observe(viewLifecycleOwner, DefaultCardStateObserver(this, 12))
        // A wallet data change (WalletDataChangedListener) reads the active wallet again (LambdaDispatcher 12).
        walletViewModel.walletRefresh.observe(viewLifecycleOwner) { LambdaDispatcher(this, 12)(it) }

        val activity = requireActivity()
        // A new client is built for each view, and the field is stored before the listener is
        // registered and before the two status requests run.
        val client = TapAndPay.getClient(activity)
        tapAndPayClient = client

        // TapAndPay listener
        val listener = WalletDataChangedListener(this)
        dataChangedListener = listener
        client.registerDataChangedListener(listener)

        checkTapAndPayStatus()
        fetchActiveWalletId()
    }

    /**
     * Every error in the list is handled in turn, so a list with several entries can open several
     * dialogs. An entry that matches no case hands the whole Result.Error to the base class, once
     * for each such entry.
     */
    override fun showError(error: Result.Error) {
        for (errorDomain in error.errors) {
            when (errorDomain) {
                is ProtocolError -> {
                    // Example: a ProtocolError with a null message shows R.string.error_message
                    // instead.
                    val message = errorDomain.message ?: getString(R.string.error_message)
                    val cornerRadius = design?.buttonCornerRadius
                    val info = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    )
                    showErrorDialog(
                        designInfo = info,
                        cornerRadius = cornerRadius,
                        message = message,
                        onClose = { CloseErrorAction(this, 9)() }
                    )
                }
                is Error500 -> {
                    // isShowErrorScreen decides between leaving for the full server-error screen
                    // and showing an in-place dialog with the error's message, falling back to
                    // R.string.error_500.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(
                            ErrorScreenType.SERVER_ERROR,
                            requireActivity()
                        )
                    } else {
                        val message = errorDomain.message ?: getString(R.string.error_500)
                        val cornerRadius = design?.buttonCornerRadius
                        val info = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                        showErrorDialog(
                            designInfo = info,
                            cornerRadius = cornerRadius,
                            message = message,
                            onClose = { ActionInvoker(this, 4)() }
                        )
                    }
                }
                else -> {
                    when (errorDomain) {
                        // ErrorIo is matched as a value through equality, not by type, and gets
                        // the fixed no-connection text whatever its contents.
                        ErrorIo -> {
                            val message = getString(R.string.error_no_internet_connection)
                            val cornerRadius = design?.buttonCornerRadius
                            val info = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            )
                            showErrorDialog(
                                designInfo = info,
                                cornerRadius = cornerRadius,
                                message = message,
                                onClose = { ClickActionFunction(this, 8)() }
                            )
                        }
                        else -> super.showError(error)
                    }
                }
            }
        }
    }

    /**
     * The inset is applied as top padding on clContainer, not as a margin, and replaces any
     * padding set before.
     */
    override fun setToolbarTopMargin(topInset: Int) = with(binding) {
        clContainer.updatePadding(
            top = topInset
        )
    }

    companion object
}
