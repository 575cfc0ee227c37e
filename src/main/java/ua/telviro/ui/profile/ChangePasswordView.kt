/*
 * Implements a password change screen as a custom layout. After inflation it finds its inputs,
 * gets its dependencies injected and adds text watchers that clear field errors. When a toolbar
 * save event arrives on the event bus and the owning fragment is visible, it validates the three
 * fields locally. It then sends them through the injected RestApi on an IO thread, and this view,
 * acting as the Observer, receives the result on the main thread. Success clears the fields, shows
 * a toast and navigates back, while failure shows a dialog or the connection error handler. Bus
 * registration and the pending request last only while the view is attached.
 */
package ua.telviro.ui.profile

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.MKToast
import ua.telviro.ui.view.ProgressView
import ua.telviro.ui.view.TitleToolbar
import ua.telviro.utils.RestUtils

class ChangePasswordView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), Observer<Void> {

    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    @Inject
    @Named("AuthRestApi")
    lateinit var restApi: RestApi

    private lateinit var progress: ProgressView
    private lateinit var oldPasswordInput: AppCompatEditText
    private lateinit var newPasswordInput: AppCompatEditText
    private lateinit var newPasswordAgainInput: AppCompatEditText

    private lateinit var oldPasswordLayout: TextInputLayout
    private lateinit var newPasswordLayout: TextInputLayout
    private lateinit var newPasswordAgainLayout: TextInputLayout

    private var subscription: Subscription? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection must happen before any text change, because the old-password watcher reads the
        // injected fragment reference and an uninitialized lateinit property would throw.
        ViewScope.viewScope(context).inject(this)
        setupTextWatchers()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        // Cancelling here keeps a request still in flight from calling back into a view that has
        // left the window.
        subscription?.unsubscribe()
    }

    /**
     * Reached only when the request finishes without error; the stream carries Void, so onNext has
     * nothing to handle.
     */
    override fun onCompleted() {
        UiUtils.hide(progress)

        clearPasswordFields()

        MKToast.show(context, R.string.password_changed)
        finishFragment()
    }

    override fun onError(e: Throwable) {
        UiUtils.hide(progress)
        // A null result from RestUtils.getError is passed through, and handleError then falls back
        // to the generic connection error instead of a dialog.
        val error = RestUtils.getError(e)
        handleError(error?.toString())
    }

    override fun onNext(aVoid: Void?) {}

    @Subscribe
    fun onSaveButtonClicked(onSave: TitleToolbar.OnSave) {
        // The fragment is held weakly; if it is already gone the save event is ignored.
        val fragment = fragment.get() ?: return
        // A save event is acted on only while the owning fragment is not hidden.
        if (!fragment.isHidden) {
            if (!validatePasswords()) return
            changePassword()
        }
    }

    private fun initViews() {
        progress = findViewById(R.id.progress_view)
        oldPasswordInput = findViewById(R.id.old_password_input)
        newPasswordInput = findViewById(R.id.new_password_input)
        newPasswordAgainInput = findViewById(R.id.new_password_again_input)
        oldPasswordLayout = findViewById(R.id.old_password_input_layout)
        newPasswordLayout = findViewById(R.id.new_password_input_layout)
        newPasswordAgainLayout = findViewById(R.id.new_password_again_layout)
    }

    private fun changePassword() {
        UiUtils.show(progress)
        // The subscription is kept so onDetachedFromWindow can cancel it; its callbacks arrive on
        // the main thread, where the views can be touched.
        subscription = restApi.changePassword(
            oldPasswordInput.text.toString(),
            newPasswordInput.text.toString(),
            newPasswordAgainInput.text.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    private fun clearPasswordFields() {
        oldPasswordInput.setText("")
        newPasswordInput.setText("")
        newPasswordAgainInput.setText("")
    }

    private fun setupTextWatchers() {
        oldPasswordInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The save button is only offered once an old password is entered
                val fragment = fragment.get()
                fragment?.titleToolbar?.setVisibleSave(s.isNotEmpty())
                clearError(oldPasswordLayout)
            }
        })
        newPasswordInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                clearError(newPasswordLayout)
            }
        })
        newPasswordAgainInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                clearError(newPasswordAgainLayout)
            }
        })
    }

    private fun handleError(error: String?) {
        UiUtils.hide(progress)
        // No dialog or error handler is shown once the hosting activity is destroyed.
        if (BaseActivity.isActivityDestroyed(context)) { return }
        // A null message means no server error text could be extracted, so the generic connection
        // error is shown instead.
        error ?: run {
            ConnectionErrorHandler.show(context, null)
            return
        }
        MaterialDialog.Builder(context)
            .title(R.string.error_title)
            .content(error)
            .positiveText(R.string.button_ok)
            .show()
    }

    private fun finishFragment() {
        // Going back leaves this screen after a successful change, unless the activity is already
        // destroyed.
        if (BaseActivity.isActivityDestroyed(mainActivity)) return
        mainActivity.onBackPressed()
    }

    /**
     * Checks run in field order and stop at the first failure, so at most one error appears per
     * attempt. For example, old "a", new "x" and repeat "y" passes the empty checks and fails only
     * on the mismatch, marking the repeat field. Returns true only when all three fields are
     * non-empty and both new entries are equal.
     */
    private fun validatePasswords(): Boolean {
        val oldPassword = oldPasswordInput.text.toString()
        val newPassword = newPasswordInput.text.toString()
        val newPasswordAgain = newPasswordAgainInput.text.toString()
        if (oldPassword.isEmpty()) {
            oldPasswordInput.error = context.getString(R.string.message_password_cannot_be_empty)
            return false
        }
        if (newPassword.isEmpty()) {
            showError(newPasswordLayout, R.string.message_password_cannot_be_empty)
            return false
        }
        if (newPasswordAgain.isEmpty()) {
            showError(newPasswordAgainLayout, R.string.message_password_cannot_be_empty)
            return false
        }
        if (newPassword != newPasswordAgain) {
            showError(newPasswordAgainLayout, R.string.error_passwords_not_match)
            return false
        }
        return true
    }

    private fun showError(layout: TextInputLayout, messageResId: Int) {
        // Error display is enabled before the message is set, so the layout can show it.
        layout.isErrorEnabled = true
        layout.error = context.getString(messageResId)
    }

    private fun clearError(layout: TextInputLayout) {
        layout.error = null
        // Disabling errors after clearing the text lets the layout drop its error area until the
        // next validation failure.
        layout.isErrorEnabled = false
    }

}
