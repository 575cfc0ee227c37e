/*
 * Hosts recipient selection and tidies the clipboard for it. The clipboard manager is fetched in
 * onResume and dropped in onPause, so the window-focus handler only rewrites the clipboard while
 * the activity is resumed. Leaving with back reports RESULT_OK with a "refresh_data" flag to the
 * caller.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.P2pViewModel
import com.bank.domain.model.templates.Template
import org.koin.androidx.viewmodel.ext.android.viewModel

class P2pSelectRecipientActivity : ErrorHandlingActivity() {
    private val viewModel by viewModel<P2pViewModel>()
    private var clipboardManager: ClipboardManager? = null

    override fun onBackPressed() {
        // Set before calling super, so the result is in place if the back press finishes the
        // activity.
        this.setResult(Activity.RESULT_OK, Intent().putExtra("refresh_data", true))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            intent?.extras?.let { extras ->
                showFragment(SelectRecipientFragment.newInstance(extras))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        clipboardManager = null
    }

    override fun onResume() {
        super.onResume()
        if (clipboardManager == null) {
            val clipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager = clipManager
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val clipboardManager = clipboardManager
            if (clipboardManager?.hasPrimaryClip() == true) {
                val abc = clipboardManager.primaryClip?.getItemAt(0)
                // Nothing is done if the first clip item has no text, for example a clip holding
                // only a URI.
                val bufferText = abc?.text?.toString() ?: return
                // Leaves only a 16-digit card number in the clipboard if the copied text contains one
                val clearString = bufferText.replace(" ", "")
                // Example: "1234 5678 9012 3456 ok" loses its spaces, becoming
                // "1234567890123456ok", and "1234567890123456" is kept. With a run of more than 16
                // digits, the first 16 are taken. Without a match, the original text is written
                // back with its spaces kept.
                val matchResult = "[0-9]{16}".toRegex().find(clearString)
                val foundString = matchResult?.value ?: bufferText

                val clipData = ClipData.newPlainText("bufferText", foundString)
                clipboardManager.setPrimaryClip(clipData)
            }
        }
    }

    companion object {
        fun newIntent(context: Context, template: Template? = null): Intent = createIntent(context, template)

        fun createDefaultIntent(context: Context): Intent = createIntent(context)

        fun createIntent(context: Context, template: Template? = null): Intent {
            return Intent(context, P2pSelectRecipientActivity::class.java).apply {
                val args = SelectRecipientFragment.createArgs(template)
                putExtras(args)
            }
        }
    }
}
