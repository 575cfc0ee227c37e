/*
 * A debug view for changing the production API host, shown inside a MaterialDialog by show. After
 * inflation it injects its dependencies, pre-fills the field with the current host, offers the
 * stored custom hosts as suggestions and applies a remote cache flag to the interceptor. The
 * dialog buttons post Set or Reset on the EventBus, and this view receives them only while it is
 * attached to a window. It then stores or clears the host and restarts the app. show also copies
 * the messaging token to the clipboard.
 */
package ua.telviro.ui.help

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.facilities.EventBus
import ua.telviro.facilities.UserAgentInterceptor
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.view.HostAutoComplete
import ua.telviro.utils.AnalyticsUtils

class HostSetDialog(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    @Inject
    lateinit var userAgentInterceptor: UserAgentInterceptor

    @Inject
    lateinit var hostProvider: HostProvider

    private lateinit var editText: HostAutoComplete

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = findViewById(R.id.custom_host)
        // Injection must come before the next lines, because reading the lateinit hostProvider
        // earlier throws UninitializedPropertyAccessException.
        ViewScope.viewScope(context).inject(this)
        editText.setText(hostProvider.productionApiUrl)
        editText.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, hostProvider.getCustomHostList()))
        // The remote boolean is read again on every inflation and passed to the interceptor.
        userAgentInterceptor.setDisabledCache(FirebaseHelper.getBoolean("mk_disabled_http_cache"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach means nothing in this view handles a Set or
        // Reset posted while it is detached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Set and Reset carry no data, and the bus picks the handler by event type alone.
     */
    class Set

    class Reset

    @Subscribe
    fun onSet(set: Set) {
        // "ga-debug" switches analytics to debug mode instead of changing the host
        if ("ga-debug" == editText.text.toString()) {
            AnalyticsUtils.getHelper().setDebugMode(true)
        } else {
            // Any other text, including an empty field, is stored as the custom host, followed by
            // a restart.
            hostProvider.setCustomHost(editText.text.toString())
            restartApplication(context)
        }
    }

    @Subscribe
    fun onReset(reset: Reset) {
        // Reset also turns analytics debug mode back off, which undoes the "ga-debug" path, and
        // then stores an empty string as the host.
        AnalyticsUtils.getHelper().setDebugMode(false)
        hostProvider.setCustomHost("")
        restartApplication(context)
    }

    companion object {

        @JvmStatic
        fun show(context: Context?) {
            // A null context shows nothing, and no token is copied.
            if (context == null) {
                return
            }

            MaterialDialog.Builder(context)
                    .title(R.string.custom_host)
                    .customView(R.layout.dialog_host_set, true)
                    .positiveText(R.string.set)
                    .negativeText(R.string.reset)
                    .onPositive { _: MaterialDialog, _: DialogAction -> EventBus.post(Set()) }
                    .onNegative { _: MaterialDialog, _: DialogAction -> EventBus.post(Reset()) }
                    .show()

            // Copies the messaging token to the clipboard
            try {
                // The token arrives asynchronously, so copying happens after the dialog is already
                // visible and only on success. The catch covers only exceptions thrown
                // synchronously by this call chain.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> copyToClipboard(context, token) }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        private fun copyToClipboard(context: Context, text: String?) {
            // A null token is ignored, which leaves the clipboard unchanged.
            if (text != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The token is used as both the clip label and its text.
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
            }
        }
    }
}
