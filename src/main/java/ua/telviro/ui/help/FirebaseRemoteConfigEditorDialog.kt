/*
 * Provides an editor for overriding one remote-config key with a boolean value, optionally also as
 * a backend variant. show() builds a MaterialDialog from a custom layout. When this view is
 * inflated, onFinishInflate binds its children, wires their listeners and loads the stored
 * override from CustomConfigHelper. The dialog buttons never touch the view directly: they post
 * SetConfig or ResetConfig on EventBus. This view receives those events only while it is attached
 * to a window, and it then saves or clears the override and calls restartApplication.
 */
package ua.telviro.ui.help

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.CustomConfigHelper
import ua.telviro.ui.tools.SimpleTextWatcher

class FirebaseRemoteConfigEditorDialog : LinearLayout {

    private lateinit var clientConfigKey: EditText
    private lateinit var clientConfigValue: TextView
    private lateinit var clientConfigCheckbox: CheckBox

    private lateinit var backendConfigCheckbox: CheckBox
    private lateinit var backendConfigValueContainer: View
    private lateinit var backendConfigValue: TextView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Copies the stored override into the widgets. setText and setChecked can fire the listeners
     * registered in onFinishInflate, so this must run after them. setChecked fires only when the
     * state actually changes, so the final invalidateValue covers the case where nothing changed.
     */
    private fun applyValueFromConfig() {
        clientConfigKey.setText(CustomConfigHelper.getInstance().customConfigKey)
        clientConfigCheckbox.isChecked = (CustomConfigHelper.getInstance().customConfigValue)
        backendConfigCheckbox.isChecked = (CustomConfigHelper.getInstance().hasCustomConfigBackend())

        invalidateValue()
    }

    /**
     * Recomputes the preview lines from the key and checkbox. An empty key hides both previews and
     * disables the backend checkbox but keeps its checked state. Otherwise the client preview is
     * shown, and the backend preview follows the backend checkbox. Example: key "promo" with the
     * box ticked gives "promo=1" and "ab_promo=1".
     */
    private fun invalidateValue() {
        val key = clientConfigKey.text.toString()
        if (key.isEmpty()) {
            clientConfigValue.visibility = View.GONE
            backendConfigValue.visibility = View.GONE
            backendConfigCheckbox.isEnabled = (false)
        } else {
            clientConfigValue.visibility = View.VISIBLE
            backendConfigCheckbox.isEnabled = (true)
            if (backendConfigCheckbox.isChecked) {
                backendConfigValue.visibility = View.VISIBLE
            } else {
                backendConfigValue.visibility = View.GONE
            }
        }

        // The text is written even while hidden, so it is already current when the line becomes
        // visible.
        val value = if (clientConfigCheckbox.isChecked) "1" else "0"
        clientConfigValue.text = "$key=$value"
        backendConfigValue.text = "ab_$key=$value"
    }

    /**
     * The bus delivers SetConfig and ResetConfig only between attach and detach, so button events
     * reach only a view that is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * The children are looked up here because every other method reads these lateinit fields.
     * applyValueFromConfig runs last so that the listeners already exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        clientConfigKey = findViewById(R.id.client_config_key)
        clientConfigValue = findViewById(R.id.client_config_value)
        clientConfigCheckbox = findViewById(R.id.client_config_checkbox)
        backendConfigCheckbox = findViewById(R.id.backend_config_checkbox)
        backendConfigValueContainer = findViewById(R.id.backend_config_value_container)
        backendConfigValue = findViewById(R.id.backend_config_value)

        clientConfigKey.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                invalidateValue()
            }
        })
        clientConfigCheckbox.setOnCheckedChangeListener { _, _ -> invalidateValue() }

        // This checkbox shows or hides the whole value container, while invalidateValue toggles
        // only the value line inside it.
        backendConfigCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                backendConfigValueContainer.visibility = View.VISIBLE
            } else {
                backendConfigValueContainer.visibility = View.GONE
            }
            invalidateValue()
        }

        applyValueFromConfig()
    }

    /**
     * Handles the positive button. It saves the key as typed, which may be empty, with both
     * checkbox states, then calls restartApplication with this view's context.
     */
    @Subscribe
    fun onSet(s: SetConfig) {
        val customConfigHelper = CustomConfigHelper.getInstance()
        customConfigHelper.setCustomConfig(
            clientConfigKey.text.toString(),
            clientConfigCheckbox.isChecked,
            backendConfigCheckbox.isChecked
        )

        restartApplication(context)
    }

    /**
     * Handles the negative button by clearing the stored override, then making the same restart
     * call.
     */
    @Subscribe
    fun onReset(s: ResetConfig) {
        val customConfigHelper = CustomConfigHelper.getInstance()
        customConfigHelper.clearCustomConfig()

        restartApplication(context)
    }

    class SetConfig {}
    class ResetConfig {}

    companion object {
        /**
         * context!! throws on null. Each button posts an event rather than calling the view,
         * because the builder holds no reference to the view it inflates.
         */
        fun show(context: Context?) {
            MaterialDialog.Builder(context!!)
                .title(R.string.custom_firebase_remote_config)
                .customView(R.layout.dialog_firebase_remote_config_editor, true)
                .positiveText(R.string.set)
                .negativeText(R.string.reset)
                .onPositive { _, _ -> EventBus.post(SetConfig()) }
                .onNegative { _, _ -> EventBus.post(ResetConfig()) }
                .show()
        }
    }
}
