/*
 * Custom RelativeLayout that fills the friend-invite share screens from data held in
 * ShareNortazoController. After inflation it injects its controllers and wires the sign-in, share
 * and campaigns buttons. While attached to a window it is registered on the EventBus, whose events
 * either toggle the progress and error views or pick which layout's content to fill. The share
 * button relies on the data stored by that fill event.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.config.ConfigController
import ua.telviro.data.rest.entities.api2.friend.FriendInviteData
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.tools.UiUtils

/**
 * Вьюха, которая показывает контент для для начальных состояний внутри (поделиться +, войдите в аккаунт)
 * <layout/share_nortazo_friend_intro>
 */
class ShareNortazoFriendIntroView : RelativeLayout {

    @Inject
    lateinit var configController: ConfigController

    @Inject
    lateinit var authController: AuthController

    /**
     * Set only by onSetShareNortazoViewEvent. Tapping share before that event has delivered data
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var friendInviteData: FriendInviteData

    /**
     * Closes the current screen first, then opens the campaign landing with an empty string
     * argument.
     */
    fun onGotoCampaignsClicked() {
        BaseActivity.get(context).onBackPressed()
        CampaignLandingFragment.show(context, "")
    }

    fun onStartShareClicked() {
        InviteFriendFragment.show(context,
                friendInviteData.friendInvite.referral.title,
                friendInviteData.friendInvite.referral.text)
    }

    /**
     * Starts authentication with an empty Intent, tagged with the friend-invite signup page.
     */
    fun onAuthClicked() {
        authController.runAuthenticated(Intent(), SignupPage.ONBO_START_FRIEND_INVITE)

    }

    @Subscribe
    fun onOnShowNortazoFriendErrorViewEvent(event: ShareNortazoFriendFragment.OnShowNortazoFriendErrorView) {
        // A true value means error, so progress hides and the error view shows; false restores the
        // progress view and hides the error.
        if (event.get()) {
            UiUtils.hide(findViewById(R.id.nortazo_friend_progress_view))
            UiUtils.show(findViewById(R.id.nortazo_friend_error_view))
        } else {
            UiUtils.show(findViewById(R.id.nortazo_friend_progress_view))
            UiUtils.hide(findViewById(R.id.nortazo_friend_error_view))
        }
    }

    @Subscribe
    fun onSetShareNortazoViewEvent(event: ShareNortazoFriendFragment.SetShareNortazoViewEvent) {
        // With no data in the controller the event is ignored and friendInviteData stays unset.
        if (ShareNortazoController.friendInviteData != null) {
            friendInviteData = ShareNortazoController.friendInviteData!!
            // The event carries a layout id, and only these two ids fill content; any other id is
            // ignored.
            when (event.get()) {
                R.layout.share_nortazo_friend_intro -> showLogInIntoView(friendInviteData)
                R.layout.share_nortazo_friend_no_auth -> showNoAuthIntoView(friendInviteData)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun showLogInIntoView(friendInviteData: FriendInviteData) {
        // A hidden view skips filling, though the data was already stored for the share button.
        if (!isShown) return
        val defaultInfo = friendInviteData.friendInvite.info
        // Views are looked up as nullable, so a layout lacking one of them just skips that part.
        val textHeader: TextView? = findViewById(R.id.nortazo_friend_share_title_intro)
        textHeader?.setText(defaultInfo.title)
        val shareNortazoFriendRecyclerView = findViewById<RecyclerView>(R.id.nortazo_friend_share_rv)
        shareNortazoFriendRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@ShareNortazoFriendIntroView.context)
            val shareAdapter = ShareNortazoFriendAdapter(defaultInfo.descriptions)
            adapter = shareAdapter
        }
        val tvDescriptioinBottom = findViewById<TextView>(R.id.nortazo_friend_share_description_bottom)
        tvDescriptioinBottom?.run {
            // An empty bottomBlock hides the text; otherwise it is rendered as legacy-mode HTML,
            // and the link movement method lets links inside it respond to taps.
            if (defaultInfo.bottomBlock.length == 0) UiUtils.hide(this) else tvDescriptioinBottom.text = HtmlCompat.fromHtml(defaultInfo.bottomBlock, HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        }
        val nortazoFriendConditionRecyclerView = findViewById<RecyclerView>(R.id.nortazo_friend_bottom_share_rv)
        nortazoFriendConditionRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@ShareNortazoFriendIntroView.context)
            // The second list shows the invite's conditions, separate from the descriptions list
            // above.
            val adapter = ShareNortazoFriendBottomAdapter(friendInviteData.friendInvite.conditions)
            setAdapter(adapter)
        }
    }

    private fun showNoAuthIntoView(friendInviteData: FriendInviteData) {
        val defaultInfo = friendInviteData.friendInvite.info
        // Unlike the intro path, this one makes no isShown check, and both views must exist in the
        // layout.
        findViewById<TextView>(R.id.nortazo_friend_share_title_no_auth).text = defaultInfo.title
        val recyclerView = findViewById<RecyclerView>(R.id.nortazo_friend_share_no_authrv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val shareAdapter = ShareNortazoFriendAdapter(defaultInfo.descriptions)
        recyclerView.adapter = shareAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister below, so events reach this view only while it is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens before the listeners are set, so the controllers exist by the first
        // click; each button is optional.
        ViewScope.viewScope(context).inject(this)
        val signInView = findViewById<View>(R.id.text_sign_in)
        val startShareView = findViewById<View>(R.id.start_share_nortazo_friend)
        val gotoCampaignsView = findViewById<View>(R.id.nortazo_friend_goto_capmaigns)
        signInView?.setOnClickListener { onAuthClicked() }
        startShareView?.setOnClickListener { onStartShareClicked() }
        gotoCampaignsView?.setOnClickListener { onGotoCampaignsClicked() }
    }
}
