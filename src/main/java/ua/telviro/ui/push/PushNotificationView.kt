/*
 * Custom ScrollView that handles the notification prompt's two buttons and reacts to the outcome.
 * The turn-on button either requests POST_NOTIFICATIONS or opens the app's system settings page,
 * both tagged with PUSH_PERMISSION_REQUEST_CODE. The activity reports results back as EventBus
 * events, which this view receives only while attached. The handlers decide whether to clear the
 * prompt schedule, reopen settings, or remove PushNotificationFragment.
 */
package ua.telviro.ui.push

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.databinding.PushNotificationViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.TinyDB

@StabilityInferred(parameters = 0)
class PushNotificationView : ScrollView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var mFragment: WeakReference<BaseFragment>
    private lateinit var binding: PushNotificationViewBinding
    /**
     * Set by the turn-on button and never reset here. The permission-result handler acts on a
     * denial only when this is true.
     */
    var turnOnClicked = false

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Injection runs before the binding is built, filling mFragment from the graph that
        // ViewScope resolves for this context.
        ViewScope.viewScope(context).inject(this)
        binding = PushNotificationViewBinding.bind(this)
        binding.turnOnPushButton.setOnClickListener {
            onRightHelpMenuCallClicked()
        }
        binding.dismissButton.setOnClickListener {
            onRightHelpMenuFBClicked()
        }
    }


    private fun onRightHelpMenuFBClicked() {
        MainActivity.getMainActivity(context).removeFragment(PushNotificationFragment::class.java)
    }

    private fun onRightHelpMenuCallClicked() {
        turnOnClicked = true
        // API 33 is Android 13, the first level with a POST_NOTIFICATIONS runtime permission. If a
        // rationale should be shown, the user has already denied once, so the settings page opens
        // instead of a new request. Below 33 there is nothing to request, so settings open
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            val activity = MainActivity.getMainActivity(context)
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                openSettings()
            } else {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PUSH_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            openSettings()
        }
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // startActivityForResult can throw when no activity handles the intent. The error is only
        // printed, and the prompt stays on screen.
        try {
            MainActivity.getMainActivity(context).startActivityForResult(intent, PUSH_PERMISSION_REQUEST_CODE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onResult(event: BaseActivity.ResultEvent) {
        // The bus delivers each result to every registered subscriber, so results are ignored
        // while this view is not visible.
        if (!isShown) {
            return
        }


        if (PUSH_PERMISSION_REQUEST_CODE == event.requestCode) {
            // On return from settings only the app-wide switch is checked. If it is on, the
            // counter is cleared and the prompt closes.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                TinyDB(context).putInt(PushNotificationFragment.COUNT_OF_DAYS, 0)
                MainActivity.getMainActivity(context).removeFragment(PushNotificationFragment::class.java)
            }
        }
    }

    @Subscribe
    fun onResultPermissionsEvent(event: BaseActivity.ResultPermissionsEvent) {
        if (!isShown) {
            return
        }
        // There are three cases. A denial after a tap, with a rationale now available, closes the
        // prompt. A denial after a tap without a rationale opens settings. A grant, or any other
        // request code, closes the prompt.
        if (event.requestCode == PUSH_PERMISSION_REQUEST_CODE && !event.isGrantPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.getMainActivity(context), Manifest.permission.POST_NOTIFICATIONS)
                && turnOnClicked) {
                MainActivity.getMainActivity(context).removeFragment(PushNotificationFragment::class.java)
            } else if (turnOnClicked) {
                // No rationale after a tap means the request was denied without a dialog; app settings open instead.
                openSettings()
            }
        } else {
            MainActivity.getMainActivity(context).removeFragment(PushNotificationFragment::class.java)
        }
    }

    companion object {
        private const val PUSH_PERMISSION_REQUEST_CODE = 22523
    }
}
