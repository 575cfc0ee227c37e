/*
 * A RelativeLayout that shows a referral link and lets the user send it by SMS, to named messaging
 * apps, through the system chooser, or copy it to the clipboard. onFinishInflate injects
 * ProfileController, wires every click handler and builds mShareUrl from the base URL plus the
 * user's referral code. showShareView must supply a non-null message before any share button is
 * used. Each share handler builds an Intent and hands it to startShareActivity, which posts a bus
 * event and falls back to the store page when the target app is missing. The view is registered on
 * EventBus only while it is attached to a window.
 */
package ua.telviro.ui.friends

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ShareCompat


import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.profile.ProfileController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.view.MKToast

class ShareNortazoFriendView : RelativeLayout {

    /**
     * Assigned in initViews and shows the final link text.
     */
    lateinit var mShareLinkText: TextView

    /**
     * Filled by ViewScope injection in onFinishInflate, before initViews and the URL build read
     * it.
     */
    @Inject
    lateinit var mProfileController: ProfileController

    /**
     * Built once in onFinishInflate and read by every share and copy action.
     */
    private lateinit var mShareUrl: Uri
    /**
     * Set only by showShareView with a non-null message; a share click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mShareMessage: String

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Puts the message in the subject and the bare URL as the text; only Telegram uses this form.
     */
    private fun createShareIntent(): ShareCompat.IntentBuilder {
        return ShareCompat.IntentBuilder.from(BaseActivity.get(context))
            .setSubject(mShareMessage)
            .setText(mShareUrl.toString())
            .setType("text/plain")
    }

    /**
     * Joins the message and the formatted link string into one text body, used for Facebook,
     * Messenger, Viber and the chooser.
     */
    private fun createShareIntentWithDescription(): ShareCompat.IntentBuilder {
        return ShareCompat.IntentBuilder.from(BaseActivity.get(context))
            .setText(mShareMessage
                    + resources.getString(R.string.nortazo_friend_share_link, mShareUrl.toString()))
            .setType("text/plain")
    }

    private fun initViews() {
        mShareLinkText = findViewById<View>(R.id.share_nortazo_friend_link) as TextView

        findViewById<View>(R.id.share_nortazo_friend_item_message).setOnClickListener { onShareItemMessageClicked() }

        findViewById<View>(R.id.share_nortazo_friend_item_facebook).setOnClickListener { onShareItemFacebookClicked() }

        findViewById<View>(R.id.share_nortazo_friend_item_telegram).setOnClickListener { onShareItemTelegramClicked() }

        findViewById<View>(R.id.share_nortazo_friend_item_viber).setOnClickListener { onShareItemViberClicked() }

        findViewById<View>(R.id.share_nortazo_friend_item_fbmessanger).setOnClickListener { onShareItemFBMessangerClicked() }

        findViewById<View>(R.id.share_nortazo_friend_item_more).setOnClickListener { onShareMoreClicked() }

        findViewById<View>(R.id.share_nortazo_friend_copy).setOnClickListener { onCopyClicked() }
    }

    private fun startMarketActivity(appPackageName: String?) {

        EventBus.post(ShareNortazoFriendFragment.OnExternalShareNortazoFriendNotInstalledEvent())

        if (TextUtils.isEmpty(appPackageName)) {
            return
        }

        try {
            BaseActivity.get(context).startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(MARKET_LINK + appPackageName)))
        } catch (ignore: ActivityNotFoundException) {
        }
    }

    /**
     * The start event is posted before launching, so it is sent even when the launch then fails.
     */
    private fun startShareActivity(sendIntent: Intent) {
        EventBus.post(ShareNortazoFriendFragment.OnStartExternalShareNortazoFriendEvent())
        try {
            // Any result for this share comes back with the share request code.
            BaseActivity.get(context).startActivityForResult(sendIntent, InviteFriendFragment.SHARE_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // SMS and chooser intents carry no package, so for them only the not-installed event
            // is posted.
            startMarketActivity(sendIntent.getPackage())
        } catch (t: Throwable) {
            // Any other failure is only recorded, with no store fallback.
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    fun onCopyClicked() {
        // Returns silently when no clipboard service is available.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager? ?: return
        // The URL serves as both the clip label and its content.
        val clip = ClipData.newPlainText(
            mShareUrl.toString(),
            mShareUrl.toString()
        )
        clipboard.setPrimaryClip(clip)

        MKToast.show(context, R.string.nortazo_friend_copied_to_clipboard)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the register in onAttachedToWindow so a detached view stops receiving events.
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)

        initViews()
        mShareUrl = Uri.parse(NORTAZO_FRIENDS_URL)
        if (null != mProfileController.userProfileInfo) {
            mShareUrl = mShareUrl.buildUpon()
                .appendQueryParameter(NORTAZO_FRIENDS_CODE_PARAM, mProfileController.userProfileInfo?.referral)
                .build()
        }
        mShareLinkText.text = mShareUrl.toString()
    }

    fun onShareItemFBMessangerClicked() {
        val mFacebookIntent = createShareIntentWithDescription().getIntent()
            .setPackage(APP_PACKAGE_NAME_FB_MESSANGER)
        startShareActivity(mFacebookIntent)
    }

    fun onShareItemFacebookClicked() {
        val mFacebookIntent = createShareIntentWithDescription().getIntent()
            .setPackage(APP_PACKAGE_NAME_FB_CLIENT)
        startShareActivity(mFacebookIntent)
    }

    fun onShareItemMessageClicked() {
        // Opens an SMS composer, and the text goes under both EXTRA_TEXT and "sms_body" so apps
        // that read either key get it.
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse("sms:")
        val shareText = mShareMessage + resources.getString(R.string.nortazo_friend_share_link, mShareUrl.toString())
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.putExtra("sms_body", shareText)
        startShareActivity(sendIntent)
    }

    fun onShareItemTelegramClicked() {
        val mTelegramIntent = createShareIntent().getIntent()
            .setPackage(APP_PACKAGE_NAME_TELEGRAM)
        startShareActivity(mTelegramIntent)
    }

    fun onShareItemViberClicked() {
        val vibaemIntent = createShareIntentWithDescription().getIntent().setPackage(APP_PACKAGE_NAME_VIBER)
        startShareActivity(vibaemIntent)
    }

    fun onShareMoreClicked() {
        // The chooser wraps the shared text and lets the user pick any app that handles
        // text/plain.
        val mShareIntent = createShareIntentWithDescription().createChooserIntent()
        startShareActivity(mShareIntent)
    }

    /**
     * A null message leaves the previously set message in place, while the title is always
     * overwritten.
     */
    fun showShareView(title: String?, message: String?) {
        val mShareTitle = findViewById<View>(R.id.nortazo_friend_share_title) as TextView
        mShareTitle.text = title
        if (message != null) {
            mShareMessage = message
        }
    }
    companion object {

        const val NORTAZO_FRIENDS_URL = "https://referral.example/r/"
        const val NORTAZO_FRIENDS_CODE_PARAM = "c"

        const val APP_PACKAGE_NAME_FB_CLIENT = "com.facebook.katana"
        const val APP_PACKAGE_NAME_FB_MESSANGER = "com.facebook.orca"
        const val APP_PACKAGE_NAME_VIBER = "com.viber.voip"
        const val APP_PACKAGE_NAME_TELEGRAM = "org.telegram.messenger"
        /**
         * Prefix joined with a package name in startMarketActivity.
         */
        const val MARKET_LINK = "market://details?id="
    }
}
