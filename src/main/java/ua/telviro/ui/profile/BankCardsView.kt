/*
 * Shows the user's bank cards on the profile screen and lets them add, remove or pick a card, and
 * switch SMS and email notices for the default card. Every list or settings update comes from the
 * cached profile in ProfileController: actions call RestApi on an io thread, then ask the
 * controller to reload, and the view redraws when a ReloadProfileCompleted event arrives on the
 * EventBus. The view is registered on the bus only while attached to a window. Dependencies are
 * injected in onFinishInflate, so no other member may run before inflation finishes.
 */
package ua.telviro.ui.profile

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import javax.inject.Inject
import javax.inject.Named
import org.solovyev.android.views.llm.LinearLayoutManager
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.CardSettingsBody
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.payment.PostPaymentActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView
import ua.telviro.utils.RestUtils

class BankCardsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), Observer<CheckoutCard>, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var profileController: ProfileController
    private lateinit var bankCardsAdapter: BankCardsAdapter
    private lateinit var buttonAddCard: View
    private lateinit var listView: RecyclerView
    internal lateinit var progressView: ProgressView
    @Inject
    @Named("AuthRestApi")
    lateinit var restApi: RestApi

    private lateinit var settingsLabel: View
    private lateinit var settingsPhone: CheckBox
    private lateinit var settingsEmail: CheckBox

    /**
     * Picks the card flagged isDefault, otherwise the first card, and is null when there is no
     * profile or no cards; for cards [A, B(default)] it gives B, for [A, B] with no flag it gives
     * A.
     */
    private val defaultCard: Card?
        get() {
            val userProfileInfo = profileController.userProfileInfo
            if (userProfileInfo != null &&
                !userProfileInfo.cards.isNullOrEmpty()
            ) {
                return userProfileInfo.cards?.find { it.isDefault }
                    ?: userProfileInfo.cards?.firstOrNull()
            }
            return null
        }

    private fun initViews() {
        listView = findViewById(R.id.bank_card_list)
        progressView = findViewById(R.id.progress_view)
        settingsLabel = findViewById(R.id.bank_card_settings_title)
        settingsPhone = findViewById(R.id.bank_card_settings_phone)
        settingsEmail = findViewById(R.id.bank_card_settings_email)
        buttonAddCard = findViewById(R.id.button_add_card)

        setClickListeners()
    }

    private fun onAddCardClicked() {
        restApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    /**
     * Does nothing until a profile is cached. The settings block is shown only when a default card
     * exists, and each phone or email row is hidden when its text is empty.
     */
    private fun refresh() {
        val userProfileInfo = profileController.userProfileInfo
        if (userProfileInfo == null) {
            return
        }

        bankCardsAdapter.setCards(userProfileInfo.cards)
        val defaultCard = defaultCard
        settingsPhone.text = if (defaultCard != null) userProfileInfo.phoneNumberInCountryFormat else null
        settingsEmail.text = if (defaultCard != null) userProfileInfo.email else null
        UiUtils.setVisible(defaultCard != null, settingsLabel)
        UiUtils.setVisible(!settingsPhone.text.isNullOrEmpty(), settingsPhone)
        UiUtils.setVisible(!settingsEmail.text.isNullOrEmpty(), settingsEmail)

        // When notify is present, each box is set to the card's own flag, so onCheckedChanged sees
        // an equal value and returns without sending a request.
        if (defaultCard?.notify != null) {
            settingsPhone.isChecked = defaultCard.notify?.sms ?: false
            settingsEmail.isChecked = defaultCard.notify?.email ?: false
        } else {
            settingsPhone.isChecked = false
            settingsEmail.isChecked = false
        }
    }

    private fun setClickListeners() {
        buttonAddCard.setOnClickListener { onAddCardClicked() }
    }

    /**
     * Reply to a reload started by reloadBankCards, onItemClickEvent, onItemRemoveEvent or
     * onResult; it ends their spinner and redraws from the new profile.
     */
    @Subscribe
    fun oNeedReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted?) {
        UiUtils.hide(progressView)
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow so a detached view gets no more bus
        // events.
        EventBus.register(this)
    }

    /**
     * Sends the full pair of notice flags with only the toggled one changed; with sms=false and
     * email=true, checking the phone box sends (true, true, true). The card model is changed
     * before the request so a repeat toggle to the same value returns early, and both model and
     * box are reverted on failure.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val defaultCard = defaultCard ?: return
        var smsChecked = defaultCard.notify?.sms ?: false
        var emailChecked = defaultCard.notify?.email ?: false

        if (buttonView == settingsPhone) {
            if (defaultCard.notify?.sms == isChecked) {
                return
            }
            defaultCard.notify?.sms = isChecked
            smsChecked = isChecked
        } else if (buttonView == settingsEmail) {
            if (defaultCard.notify?.email == isChecked) {
                return
            }
            defaultCard.notify?.email = isChecked
            emailChecked = isChecked
        }

        restApi.updateBankCardSettings(
            defaultCard.id,
            CardSettingsBody(smsChecked, emailChecked, true)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {}
                override fun onError(e: Throwable?) {
                    if (buttonView == settingsPhone) defaultCard.notify?.sms = !isChecked
                    if (buttonView == settingsEmail) defaultCard.notify?.email = !isChecked
                    // The listener is removed while the box is reset, otherwise the revert would
                    // fire this method again and send a second request.
                    buttonView?.setOnCheckedChangeListener(null)
                    buttonView?.isChecked = !isChecked
                    buttonView?.setOnCheckedChangeListener(this@BankCardsView)
                }

                override fun onNext(aVoid: Void?) {}
            })
    }

    override fun onCompleted() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Error path of the createBankCard request; the message is skipped once the hosting activity
     * is destroyed.
     */
    override fun onError(e: Throwable?) {
        if (!BaseActivity.isActivityDestroyed(context)) {
            RestUtils.showError(context, e)
        }
    }

    /**
     * Order matters: views must be found and fields injected before reloadBankCards uses
     * progressView and profileController, and the checkbox listeners are attached last.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        ViewScope.viewScope(context).inject(this)
        bankCardsAdapter = BankCardsAdapter()

        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = bankCardsAdapter

        // Called directly with null because the event argument is not read.
        reloadBankCards(null)

        settingsPhone.setOnCheckedChangeListener(this)
        settingsEmail.setOnCheckedChangeListener(this)
    }

    /**
     * Tapping a card sends a settings update with both notice flags null, then reloads the
     * profile. The spinner is shown right after subscribing and is hidden either on failure or by
     * the ReloadProfileCompleted handler.
     */
    @Subscribe
    fun onItemClickEvent(event: BankCardsAdapter.OnItemClickEvent) {
        event.get()?.let { card ->
            restApi.updateBankCardSettings(card.id, CardSettingsBody(null, null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        UiUtils.hide(progressView)
                    }

                    override fun onNext(aVoid: Void?) {
                        profileController.reloadProfile()
                    }
                })

            UiUtils.show(progressView)
        }
    }

    @Subscribe
    fun onItemRemoveEvent(event: BankCardsAdapter.OnItemRemoveEvent) {
        // Events without a card are ignored.
        val card = event.get() ?: return

        val id = card.id
        // Builds the confirmation text as the remove string, a space, the card type and a space
        // when a type is present, then the pan.
        val sb = StringBuilder()
        sb.append(resources.getString(R.string.remove)).append(" ")
            .append(card.info?.type?.let { "$it "} ?: "")
            .append(card.pan)

        MaterialDialog.Builder(context)
            .content(sb.toString())
            .positiveText(R.string.button_ok)
            .negativeText(R.string.cancel_caps)
            .onPositive { _, _ ->
                restApi.removeBankCard(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Void> {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable?) {
                            UiUtils.hide(progressView)
                        }

                        override fun onNext(aVoid: Void?) {
                            profileController.reloadProfile()
                        }
                    })
                // Shown only once the user confirms; cancelling sends nothing and leaves the
                // spinner hidden.
                UiUtils.show(progressView)
            }
            .show()
    }

    /**
     * Only results for the bank payment request code are handled. An OK result waits 2000 ms
     * before showing the spinner and reloading; any other result code only hides the spinner left
     * up by onNext.
     */
    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent?) {
        if (!BaseActivity.isActivityDestroyed(context)) {
            if (event != null) {
                if (event.requestCode == PostPaymentActivity.BANK_PAYMENT_REQUEST_CODE && event.resultCode == Activity.RESULT_OK) {
                    postDelayed({
                        UiUtils.show(progressView)
                        profileController.reloadProfile()
                    }, 2000)
                } else if (event.requestCode == PostPaymentActivity.BANK_PAYMENT_REQUEST_CODE) {
                    UiUtils.hide(progressView)
                }
            }
        }
    }

    /**
     * Also subscribed to StartReloadProfileEvent, so a reload posted on the bus shows the spinner
     * here as well.
     */
    @Subscribe
    fun reloadBankCards(startReloadProfile: InfoView.StartReloadProfileEvent?) {
        UiUtils.show(progressView)
        profileController.reloadProfile()
    }

    /**
     * A null message is treated as a connection failure; otherwise a dialog shows the message. If
     * the activity is destroyed, this returns before hiding the spinner.
     */
    @Subscribe
    fun onError(errorEvent: InfoView.ErrorEvent) {
        val s = errorEvent.get()
        if (s == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(progressView)
            return
        }
        if (BaseActivity.isActivityDestroyed(context)) {
            return
        }
        MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(s)
            .positiveText(R.string.button_ok)
            .show()
        UiUtils.hide(progressView)
    }

    /**
     * The card to add comes back from the server and is passed to PostPaymentActivity. The spinner
     * stays up until onResult either starts a reload (OK) or hides it (any other result).
     */
    override fun onNext(checkoutCard: CheckoutCard) {
        val activity = BaseActivity.get(context)
        PostPaymentActivity.startForResult(activity, "", checkoutCard)
        UiUtils.show(progressView)
    }
}
