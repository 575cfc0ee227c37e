/*
 * Shows a MaterialDialog whose content is inflated from dialog_login. When OK is pressed, it reads
 * the login field from that content and passes the trimmed text to the callback. Cancel or
 * dismissal never call the callback. The class itself only supplies the constructors used for
 * inflation; the behaviour lives in the static show, which Java callers reach directly through
 * @JvmStatic.
 */
package ua.telviro.ui.help.support.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ua.telviro.R
import ua.telviro.databinding.DialogLoginBinding

/**
 * Root view of dialog_login: the support screen's "login as" dialog, which hands the entered
 * login to [ILoginDialogCallback.getData] when the positive button is pressed.
 */
class LoginDialog(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    interface ILoginDialogCallback {
        fun getData(loginData: String)
    }

    companion object {

        @JvmStatic
        fun show(context: Context?, callback: ILoginDialogCallback) {
            // A null context shows nothing and never calls back.
            if (context == null) {
                return
            }

            MaterialDialog.Builder(context)
                    .title(R.string.login)
                    .customView(R.layout.dialog_login, true)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .onPositive { dialog: MaterialDialog, _: DialogAction ->
                        val binding = DialogLoginBinding.bind(dialog.customView!!)
                        // For example, "  user1 " arrives as "user1"; an empty field still
                        // arrives, as an empty string.
                        callback.getData(binding.loginEditText.text.toString().trim())
                    }
                    .show()
        }
    }
}
