/*
 * Shows SMS and email notification toggles for the user's default bank card and sends changes to
 * the server. onFinishInflate finds the child views, injects ProfileController and RestApi, and
 * then fills the toggles. updateSettings redraws the toggles from the card's notify flags, and it
 * runs again whenever a profile reload event arrives over the bus. A click flips a toggle, writes
 * the new flag into the card first and sends both flags. On error the card is restored and
 * redrawn, so the card model holds the state, not the view.
 */
package ua.telviro.ui.profile.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.otto.Subscribe

import javax.inject.Inject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.CardSettingsBody
import ua.telviro.facilities.EventBus
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.UiUtils

class NewBankCardsSettingsView : LinearLayout {

    private var mSettingsContent: View? = null
    private var mSettingsPhone: TextView? = null
    private var mSettingsEmail: TextView? = null

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var mRestApi: RestApi

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    // The card marked as default, otherwise the first card of the profile
    private val defaultCard: Card?
        get() {
            val userProfileInfo = profileController.userProfileInfo
            return if (!userProfileInfo?.cards.isNullOrEmpty()) {
                val defaultCard = userProfileInfo?.cards?.firstOrNull { it.isDefault }
                defaultCard ?: userProfileInfo?.cards?.get(0)
            } else {
                null
            }
        }

    private fun initViews() {
        mSettingsContent = findViewById(R.id.bank_card_settings)
        mSettingsPhone = findViewById(R.id.bank_card_settings_phone)
        mSettingsEmail = findViewById(R.id.bank_card_settings_email)
        setClickListeners()
    }

    private fun onSettingsChangeClicked(settingItemView: View) {
        // Without a card there is nothing to update, and the toggle is left as it is.
        val defaultCard = defaultCard ?: return

        // The flipped state is the value to send, and the lines below compare it with the card's
        // flag.
        settingItemView.isActivated = !(settingItemView.isActivated)

        val sendPhone = settingItemView === mSettingsPhone
        val sendEmail = settingItemView === mSettingsEmail

        // When notify is null, both flags start as false and the writes to the card are skipped,
        // yet the request still goes out with the toggled value.
        var canSendPhone = defaultCard.notify?.sms ?: false
        var canSendEmail = defaultCard.notify?.email ?: false
        val oldPhone = canSendPhone
        val oldEmail = canSendEmail

        // Example: sms is false and the phone toggle has just been activated, so canSendPhone
        // becomes true, the card stores true, and the body carries true for phone along with the
        // card's email flag. On error canSendPhone differs from oldPhone, so sms goes back to
        // false and updateSettings deactivates the toggle.
        if (sendPhone && canSendPhone != (mSettingsPhone as TextView).isActivated) {
            canSendPhone = (mSettingsPhone as TextView).isActivated
            defaultCard.notify?.sms = (mSettingsPhone as TextView).isActivated
        }
        if (sendEmail && canSendEmail != (mSettingsEmail as TextView).isActivated) {
            canSendEmail = (mSettingsEmail as TextView).isActivated
            defaultCard.notify?.email = (mSettingsEmail as TextView).isActivated
        }

        val cardSettingsBody = CardSettingsBody(canSendPhone, canSendEmail, true)
        mRestApi.updateBankCardSettings(defaultCard.id, cardSettingsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void> {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        // The server did not store the change, so the card and the toggles go back.
                        if (canSendPhone != oldPhone) defaultCard.notify?.sms = oldPhone
                        if (canSendEmail != oldEmail) defaultCard.notify?.email = oldEmail
                        updateSettings()
                    }
                    override fun onNext(aVoid: Void?) {}
                })
    }

    private fun onSettingsEmailClicked() {
        onSettingsChangeClicked(mSettingsEmail!!)
    }

    private fun onSettingsPhoneClicked() {
        onSettingsChangeClicked(mSettingsPhone!!)
    }

    private fun setClickListeners() {
        mSettingsPhone!!.setOnClickListener { onSettingsPhoneClicked() }
        mSettingsEmail!!.setOnClickListener { onSettingsEmailClicked() }
    }

    private fun updateSettings() {
        val userProfileInfo = profileController.userProfileInfo ?: return
        val defaultCard = defaultCard

        // The phone and email text are cleared when there is no card, which also hides the phone
        // row through the check below.
        val phone = if (defaultCard == null) null else userProfileInfo.phoneNumberInCountryFormat
        mSettingsPhone?.text = phone
        val email = if (defaultCard == null) null else userProfileInfo.email
        mSettingsEmail?.text = email
        UiUtils.setVisible(defaultCard != null, mSettingsContent)
        UiUtils.setVisible(!mSettingsPhone?.text.isNullOrEmpty(), mSettingsPhone)
        // Email visibility follows realEmail, not the email text shown.
        UiUtils.setVisible(!userProfileInfo.realEmail.isNullOrEmpty(), mSettingsEmail)

        val showEmail = defaultCard?.notify?.email ?: false
        val showPhone = defaultCard?.notify?.sms ?: false

        mSettingsPhone?.isActivated = showPhone
        mSettingsEmail?.isActivated = showEmail
    }

    @Subscribe
    fun oNeedReloadProfileCompleted(needReloadProfileCompleted: InfoView.ReloadProfileCompleted?) {
        updateSettings()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered only while it is attached to a window, so reload events reach it
        // only in that time.
        EventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection has to come before updateSettings, which reads the lateinit profileController,
        // and initViews runs first so that the child views exist.
        ViewScope.viewScope(context).inject(this)
        updateSettings()
    }

}
