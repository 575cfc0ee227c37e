/*
 * Shows a marketing notification in full (big image, title, text and one styled button per
 * server-sent action) and finishes the hosting activity when the user moves on or an error is
 * confirmed. The details arrive either whole in the arguments or through detailsViewModel after a
 * load by message id, and both paths end in handleProfileResponse, which rebuilds the button row.
 * A tapped button is stored in selectedButton before its request is sent, so the handler objects
 * fed by the view model's LiveData can read it back through the NotificationButtonScreen
 * overrides. All observers are attached before any load starts, so no answer arrives without an
 * observer.
 */
package com.bank

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class MarketingNotificationDetailsFragment :
    BaseFragment2(R.layout.fragment_marketing_notification_details), NotificationButtonScreen {

    val binding by viewBinding(MarketingNotificationDetailsBinding::bind)

    override val detailsViewModel: MarketingNotificationDetailsViewModel by viewModel()
    private val designViewModel: DesignViewModel by viewModel()
    private val notificationViewModel: CategoriesViewModel by viewModel()
    val actionViewModel: CashCreditViewModel by viewModel()
    /**
     * Filled by the profile observer in onViewCreated, so it stays null until loadProfile answers.
     */
    override var profile: Profile? = null

    var scopedMessageId: String? = null
    var scopedButtonId: String? = null

    var scopedDesignIsDefaultVersion: Boolean? = null
    var deeplinkNavigationAction: String? = null
    /**
     * Set on each button tap just before the request goes out, so it always names the last button
     * tapped.
     */
    var selectedButton: NotificationActionButton? = null

    //запрос был отправлен
    private var requestIsSended: Boolean = false

    /**
     * Written only by the design observer on success; an error or loading state leaves the
     * previous value.
     */
    override var design: Design? = null

    // What the view model's answers read (NotificationButtonScreen), under this screen's names:
    // ResultHandler5 keeps an OpenNewCard button's tariff in scopedButtonId and its inProgress in
    // scopedDesignIsDefaultVersion, and an OpenDepositCalculator button's product in scopedMessageId.
    override val actionButton get() = selectedButton
    override var openNewCardTargetCode
        get() = scopedButtonId
        set(value) { scopedButtonId = value }
    override val isNewCardOpenedFirst get() = scopedDesignIsDefaultVersion
    override val productId get() = scopedMessageId
    override val progress: ProgressBinding get() = binding.progress
    override fun openCardsAndFinish() = openCardsAndClose()
    /** The opened screen takes this one's place, as the other buttons' screens do. */
    override fun close() = requireActivity().finish()

    companion object {
        // The keys match the ones the notification glue reads and writes (EXTRA_MESSAGE_ID,
        // EXTRA_NOTIFICATION_DETAILS).
        fun newInstance(messageId: String?) = MarketingNotificationDetailsFragment().apply {
            setArgs({ putString("EXTRA_MESSAGE_ID", messageId) })
        }

        fun newInstance(details: MarketingNotificationDetails) = MarketingNotificationDetailsFragment().apply {
            setArgs({ putParcelable("EXTRA_NOTIFICATION_DETAILS", details) })
        }
    }

    /**
     * Back taps are blocked for 400 ms after each press, so a quick double tap cannot pop two
     * screens. The loads at the end run only after every observer below is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            it.disable()
            requireActivity().onBackPressed()
            it.postDelayed({ it.enable() }, 400L)
        }
        // The message comes whole from the notification glue, or is loaded by its id.
        scopedMessageId = arguments?.getString("EXTRA_MESSAGE_ID")
        notificationViewModel.profile.observe(viewLifecycleOwner) { profile = it }
        detailsViewModel.marketingDetailsResult.observe(viewLifecycleOwner) { state ->
            // Message and design loading share one progress view, so whichever state arrives
            // last decides whether it shows.
            binding.progress.root.isVisible = state.status == Result.Status.LOADING
            when (state.status) {
                Result.Status.SUCCESS -> state.data?.let { handleProfileResponse(it) }
                Result.Status.ERROR -> handleError(state.error!!)
                Result.Status.LOADING -> Unit
            }
        }
        // The server's answer to a tapped button decides where it leads (ResultHandler5).
        detailsViewModel.sharedEventResult.observe(viewLifecycleOwner) { ResultHandler5(5, binding, this)(it) }
        actionViewModel.cashCreditState.observe(viewLifecycleOwner) { ResultObserver7(3, binding, this)(it) }
        // The second request of an OpenNewCard, credits/instalment, top-up or deposit button: its
        // answer opens the button's screen, as on NbuLimitDetailsFragment.
        detailsViewModel.tariffsResult.observe(viewLifecycleOwner) { ObserverHandler4(6, binding, this)(it) }
        detailsViewModel.installmentHeaderResult.observe(viewLifecycleOwner) { MultiActionFunction2(3, binding, this)(it) }
        detailsViewModel.p2pPayment.observe(viewLifecycleOwner) { MultiCallbackHandler(this, 11).invoke(it) }
        detailsViewModel.depositsProductsResult.observe(viewLifecycleOwner) { CallbackDispatcher10(this, 16)(it) }
        designViewModel.designState.observe(viewLifecycleOwner) { state ->
            binding.progress.root.isVisible = state.status == Result.Status.LOADING
            when (state.status) {
                Result.Status.SUCCESS -> design = state.data
                Result.Status.ERROR -> handleError(state.error!!)
                Result.Status.LOADING -> Unit
            }
        }

        designViewModel.subscribeDesignRoom()
        notificationViewModel.loadProfile()
        // Explicit details win and are drawn at once without a request. Only when they are absent
        // is the id used to fetch them, and with neither argument nothing loads and the screen
        // stays empty.
        arguments?.getParcelable<MarketingNotificationDetails>("EXTRA_NOTIFICATION_DETAILS")?.let { handleProfileResponse(it) }
            ?: scopedMessageId?.let { detailsViewModel.getMarketingNotificationDetails(it) }
    }

    /**
     * The navigation event is put before the activity finishes, while this fragment and its view
     * model still exist.
     */
    fun openCardsAndClose() {
        detailsViewModel.putNavigationEvent(
            SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCards)
        )
        requireActivity().finish()
    }

    @SuppressLint("Range")
    private fun handleProfileResponse(details: MarketingNotificationDetails) {
        ImageLoader.loadImage(
            binding.ivImage,
            details.imageBig,
            roundRad = resources.getDimension(R.dimen.marketing_notification_image_radius).toInt()
        )
        binding.tvTitleNotification.setText(details.title)
        binding.tvDescription.setText(details.text)
        // The sort is stable, so buttons with equal order keep the server's order: orders [2, 1,
        // 2] for A, B, C give B, A, C.
        val buttonList = details.buttons.sortedBy { it.order }
        binding.llButtonContainer.removeAllViews()
        buttonList.forEach { buttonData ->
            val buttonView: MaterialButton =
                layoutInflater.inflate(
                    R.layout.layout_notification_button,
                    binding.llButtonContainer,
                    false
                ) as MaterialButton
            buttonView.elevation = 0f
            // белая кнопка
            if (buttonData.buttonColor == "#FFFFFF") {
                buttonView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        ua.telviro.R.color.white
                    )
                )
                buttonView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_text_color_title
                    )
                )
                buttonView.strokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_disable_button_color
                    )
                )
                val buttonStroke =
                    DisplayUtils.dpToPx(buttonView.resources, 2f).toInt()
                buttonView.strokeWidth = buttonStroke
            } else {
                // A default tint is set first, so a colour that parseColor rejects leaves a dark
                // button instead of the layout's own tint.
                buttonView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_text_color_title
                    )
                )

                try {
                    buttonView.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(buttonData.buttonColor)
                    )
                } catch (e: Exception) {
                    // Ignore exception
                }
            }
            buttonView.setText(buttonData.title)
            // If the caption colour cannot be parsed, the text keeps the colour set above for
            // white buttons, or the layout's colour otherwise.
            try {
                buttonView.setTextColor(
                    Color.parseColor(
                        buttonData.buttonCaptionColor
                    )
                )
            } catch (e: Exception) {
                // Ignore exception
            }
            // The button is disabled for 400 ms so repeated taps in that window send no extra
            // requests.
            buttonView.setOnClickListener {
                it.disable()
                selectedButton = buttonData
                detailsViewModel.buttonAction(details.messageId, buttonData.buttonId)
                it.postDelayed({ it.enable() }, 400L)
            }
            // The container is cleared first, so each Success delivery of the profile leaves one
            // full set of buttons in the container.
            binding.llButtonContainer.addView(buttonView)
        }
    }

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * being constructed, before it is created, as the Activity Result API requires. Only RESULT_OK
     * finishes the host activity; any other result leaves this screen showing.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    requireActivity().finish()
                }
            })

    /**
     * Each domain error in the list is handled on its own, so a result carrying two protocol
     * errors opens two dialogs. Every dialog finishes the activity when dismissed, and any
     * unlisted error type passes the whole Result.Error to the base handler once per such entry.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach { errorDomain ->
            when (errorDomain) {
                is ProtocolError -> {
                    showErrorDialog(message = errorDomain.message
                        ?: getString(R.string.error_message)) {
                        requireActivity().finish()
                    }
                }
                is Error500 -> {
                    // With the flag set, the full server error screen opens and this activity is
                    // not finished; without it, the user sees a dialog that closes the screen.
                    if (errorDomain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR,
                            requireActivity())
                    } else {
                        showErrorDialog(message = errorDomain.message
                            ?: getString(R.string.error_500)) {
                            requireActivity().finish()
                        }
                    }
                }
                ErrorIo -> {
                    val message: String = getString(R.string.error_no_internet_connection)
                    showErrorDialog(message = message) {
                        requireActivity().finish()
                    }
                }
                else -> super.handleError(error)
            }
        }
    }

    /**
     * The status-bar inset is applied as top padding on the toolbar, not as a margin, so the
     * toolbar background extends behind the status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.updatePadding(top = topInset)
    }
}
