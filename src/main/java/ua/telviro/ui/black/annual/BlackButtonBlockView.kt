/*
 * Shows the Black landing block (headline, status line, subtitle and one action button) and runs
 * the button's action. setData fills the views from a BlackInfoLanding and wires the button to
 * onButtonClick with the landing's action id. onFinishInflate injects the dependencies, gets a
 * BlackButtonBlockViewModel from the host fragment's store, and observes its error, loading and
 * card-binding results on the fragment's view lifecycle. The chosen action is kept in
 * previousAction. When a card-binding result arrives later, that value decides whether to call
 * getTryBlack or post the annual buy event; buying itself is handed off through EventBus.
 */
package ua.telviro.ui.black.annual

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusResponse
import ua.telviro.data.rest.entities.api2.black.TryBlackAction
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.AUTHENTICATE
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.BIND_CARD_BUY_BLACK
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.BIND_CARD_TRY_BLACK
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.BUY_BLACK
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.NONE
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.RESUME_BLACK_SUBSCRIPTION
import ua.telviro.data.rest.entities.api2.black.TryBlackAction.TRY_BLACK
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.BuyOptionItemViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.RestUtils

class BlackButtonBlockView : LinearLayout {

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var profileController: ProfileController

    /**
     * Host fragment whose viewModelStore and viewLifecycleOwner scope the view model and its
     * observers. onFinishInflate dereferences it with !!, so the fragment must still be reachable
     * at that point.
     */
    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>
    /**
     * Inflated in the property initializer with attachToRoot true, so the child views exist inside
     * this layout before setData is ever called.
     */
    private val binding = BuyOptionItemViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private lateinit var viewModel: BlackButtonBlockViewModel
    /**
     * The last non-null action other than NONE passed to onButtonClick. onBindCardStatus reads it,
     * so a card result after, say, AUTHENTICATE leads to no follow-up.
     */
    var previousAction = TryBlackAction.NONE

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @SuppressLint("SetTextI18n")
    fun bind(buyOption: BlackInfoData.BuyOption, tryBlackAction: TryBlackAction) {
    }

    fun setData(blackInfoLanding: BlackInfoLanding) {
        binding.blackStateH1.setText(blackInfoLanding.pageBlockH1)

        val statusText = blackInfoLanding.pageBlockGoodStatus
        val textBad = blackInfoLanding.pageBlockBadStatus

        // The status line shows when either text is non-empty. The text and colour both prefer a
        // non-empty good text and otherwise fall back to the bad text and bad colour.
        if ((statusText != null && statusText.isNotEmpty()) || (textBad != null && textBad.isNotEmpty())) {
            binding.blackStatus.visibility = VISIBLE
            binding.blackStatus.setText(if (statusText != null && statusText.isNotEmpty()) statusText else textBad)
            val idColorStatus = if (statusText != null && statusText.isNotEmpty()) {
                R.color.black_good_status_text_color
            } else {
                R.color.black_bad_status_text_color
            }
            binding.blackStatus.setTextColor(ResourcesUtils.getColor(context, idColorStatus))
        } else {
            binding.blackStatus.visibility = GONE
        }
        binding.blackStateH2.setText(blackInfoLanding.pageBlockH2)
        // Runs after pageBlockH2 has been set, so for an authorized staff user with a loaded
        // profile the staff message replaces the landing subtitle.
        if (authController.authorized() && profileController.userProfileInfo != null)
            if (profileController.userProfileInfo!!.is_staff) {
                binding.blackStateH2.text = context.getString(R.string.black_staff_message)
            }

        // The click listener sits on the text view, not the button container. It captures this
        // landing's pageActionId, so calling setData again rebinds the button to the new action.
        if (!blackInfoLanding.pageGoodBtnTxt.isNullOrEmpty()) {
            binding.blackPositieButton.visibility = VISIBLE
            binding.blackPositieButtonText.text = blackInfoLanding.pageGoodBtnTxt
            binding.blackPositieButtonText.setOnClickListener {
                onButtonClick(blackInfoLanding.pageActionId)
            }
        } else {
            binding.blackPositieButton.visibility = GONE
        }
    }

    companion object {
        /**
         * Marker event with no fields. It is posted to the UI bus for BUY_BLACK and
         * BIND_CARD_BUY_BLACK, and after a card result when the previous action was
         * BIND_CARD_BUY_BLACK.
         */
        class OnBuyItemSelectEventAnnual
    }

    /**
     * Injection has to come first because the factory needs coroutinesRestApi and the store comes
     * from baseFragment. The view model is fetched from the fragment's store, so every block
     * hosted by the same fragment gets one shared instance. This runs only when the view is
     * inflated from XML, and onButtonClick relies on the viewModel set here.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        val viewModelStore = baseFragment.get()!!.viewModelStore
        val factory = BlackInfoViewModelFactory(coroutinesRestApi)
        viewModel = ViewModelProvider(viewModelStore, factory).get(BlackButtonBlockViewModel::class.java)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers use the fragment's view lifecycle, so they stop when the fragment's view is
        // destroyed, not when this view is detached.
        if (baseFragment.get() == null) return
        val lifecycleOwner = baseFragment.get()!!.viewLifecycleOwner
        viewModel.apply {
            notifyError.observe(lifecycleOwner, Observer { error ->
                this@BlackButtonBlockView.showError(error!!)
            })
            isLoading.observe(lifecycleOwner, Observer { loading ->
                this@BlackButtonBlockView.onLoadingChanged(loading)
            })
            bindCardStatusResponse.observe(
                lifecycleOwner, Observer { response ->
                    this@BlackButtonBlockView.onBindCardStatus(response)
                }
            )
        }
    }

    /**
     * A null or NONE action returns before previousAction is touched. Example: BIND_CARD_TRY_BLACK
     * stores itself and opens the card dialog. A positive answer calls createBankCard. When
     * bindCardStatusResponse later emits, onBindCardStatus sees BIND_CARD_TRY_BLACK and calls
     * getTryBlack.
     */
    private fun onButtonClick(tryBlackAction: TryBlackAction?) {
        if (tryBlackAction == null || tryBlackAction == NONE) return
        previousAction = tryBlackAction
        when (tryBlackAction) {
            AUTHENTICATE -> {
                // Uses an empty Intent and marks the sign-up entry point as ONBO_START_BUY_BLACK.
                authController.runAuthenticated(Intent(), SignupPage.ONBO_START_BUY_BLACK)
            }
            BIND_CARD_TRY_BLACK -> {
                showAddCardDialog()
            }
            BIND_CARD_BUY_BLACK -> EventBus.postToUi(OnBuyItemSelectEventAnnual())
            TRY_BLACK -> viewModel.getTryBlack()
            RESUME_BLACK_SUBSCRIPTION -> viewModel.resubscribeBlack()
            BUY_BLACK -> {
                EventBus.postToUi(OnBuyItemSelectEventAnnual())
            }
            else -> {
                //DO nothing
            }
        }
    }

    /**
     * Only the positive button starts card creation. Cancelling closes the dialog, but
     * previousAction stays BIND_CARD_TRY_BLACK.
     */
    private fun showAddCardDialog() {
        val text = context.getString(R.string.add_card_message)
        MaterialDialog.Builder(context)
            .content(text)
            .positiveText(R.string.add_card_action)
            .negativeText(R.string.cancel)
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                viewModel.createBankCard()
            }
            .show()
    }

    /**
     * When RestUtils.getError extracts no API error, the throwable is recorded to Crashlytics and
     * shown through ConnectionErrorHandler with its raw message. Otherwise the extracted error's
     * text appears in a plain OK dialog.
     */
    private fun showError(e: Throwable) {
        val error = RestUtils.getError(e)
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ConnectionErrorHandler.show(context, e.message)
        } else {
            MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(error.toString())
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    /**
     * Every loading change is forwarded as a show or hide progress event through EventBus.post,
     * unlike the buy events, which use postToUi.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
        } else {
            EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
        }
    }

    /**
     * The response content is not read. Only previousAction decides the follow-up, and any other
     * action leads to nothing.
     */
    private fun onBindCardStatus(bindCardStatusResponse: BindCardStatusResponse) {
        if (previousAction == BIND_CARD_TRY_BLACK) {
            viewModel.getTryBlack()
        } else if (previousAction == BIND_CARD_BUY_BLACK) {
            EventBus.postToUi(OnBuyItemSelectEventAnnual())
        }
    }
}
