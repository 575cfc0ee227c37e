/*
 * A debug view for changing the hub API URL, shown in a MaterialDialog by show. After inflation it
 * injects HostProvider and pre-fills the field with the current hub URL. The dialog's positive and
 * negative buttons post HubSet or HubReset on the EventBus. This view handles them only while
 * attached to a window: it stores the trimmed text or an empty string, then restarts the app.
 */
package ua.telviro.ui.help

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.StringUtils3
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.facilities.EventBus

class HubHostSetDialog(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    @Inject
    lateinit var hostProvider: HostProvider

    private lateinit var editText: EditText

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = findViewById(R.id.hub_api_url)
        // Injection must come before the next line, because hostProvider is lateinit and reading
        // it earlier throws.
        ViewScope.viewScope(context).inject(this)
        editText.setText(hostProvider.hubApiUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    class HubSet

    class HubReset

    @Subscribe
    fun onSet(set: HubSet) {
        // The text is trimmed before it is stored. For example, "  x  " is saved as "x".
        hostProvider.setHubApiUrl(StringUtils3.trim(editText.text.toString()).toString())
        restartApplication(context)
    }

    @Subscribe
    fun onReset(reset: HubReset) {
        // Reset stores an empty string, then restarts the app just as Set does.
        hostProvider.setHubApiUrl("")
        restartApplication(context)
    }

    companion object {

        @JvmStatic
        fun show(context: Context?) {
            // A null context returns without showing anything.
            if (context == null) {
                return
            }

            MaterialDialog.Builder(context)
                    .title(R.string.hub_api_url)
                    .customView(R.layout.dialog_hub_host_set, true)
                    .positiveText(R.string.set)
                    .negativeText(R.string.reset)
                    .onPositive { _: MaterialDialog, _: DialogAction -> EventBus.post(HubSet()) }
                    .onNegative { _: MaterialDialog, _: DialogAction -> EventBus.post(HubReset()) }
                    .show()
        }
    }
}
