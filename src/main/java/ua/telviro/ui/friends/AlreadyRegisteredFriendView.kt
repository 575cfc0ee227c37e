/*
 * Shows a sign-in prompt for a friend who is already registered, and opens the auth screen on tap.
 * The view is on the EventBus only while attached to a window.
 */
package ua.telviro.ui.friends

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.NewAuthActivity

 class AlreadyRegisteredFriendView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {

    /**
     * Registration here is paired with unregister in onDetachedFromWindow, so the bus never holds
     * a detached view.
     */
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
        findViewById<View>(R.id.text_sign_in).setOnClickListener { onAuthClicked() }
    }

    fun onAuthClicked() {
        // The activity comes from the view's context, and FLAG_ACTIVITY_NEW_TASK is added to the
        // Intent before starting the auth screen.
        val activity = BaseActivity.get(context)
        activity.startActivity(Intent(context, NewAuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
