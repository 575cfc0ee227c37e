/*
 * ScrollView shown when registration through a friend's invite is finished. Once inflated, it
 * injects its own ConfigController. It is registered on the EventBus only while attached to a
 * window. Its button leaves the current screen and opens the campaign landing screen.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.config.ConfigController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment

class RegistrationNortazoFriendDoneView : ScrollView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var configController: ConfigController

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection happens here, so configController is set once inflation is done and before the
        // view is attached.
        ViewScope.viewScope(context).inject(this)
        findViewById<View>(R.id.nortazo_friend_goto_capmaigns).setOnClickListener {
            onGotoCampaignsClicked()
        }
    }

    fun onGotoCampaignsClicked() {
        // The back press runs first to leave the current screen, and only then is the campaign
        // landing screen shown.
        BaseActivity.get(context).onBackPressed()
        CampaignLandingFragment.show(context, "")
    }
}
