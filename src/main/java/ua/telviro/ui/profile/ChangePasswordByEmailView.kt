/*
 * Lets the user type a new password twice and submit it to the AuthRestApi endpoint, then
 * refreshes the profile and leaves the screen. After inflation from XML, the view looks up its
 * child views, injects itself from the view scope and installs text watchers, in that order. While
 * attached to a window it is registered on the EventBus: a toolbar save event starts validation
 * and the request, and a profile-reload event finishes the flow. The view is its own Rx Observer,
 * so the request's outcome arrives in onCompleted or onError on the main thread.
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
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.password.ResetPassword
import ua.telviro.data.profile.ProfileController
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

class ChangePasswordByEmailView(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context,
    attrs
), Observer<Void> {

    @Inject
    @field:Named("AuthRestApi")
    lateinit var restApi: RestApi

    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    @Inject
    lateinit var mainActivity: MainActivity

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var progress: ProgressView
    private lateinit var newPasswordInput: AppCompatEditText
    private lateinit var newPasswordAgainInput: AppCompatEditText
    private lateinit var newPasswordLayout: TextInputLayout
    private lateinit var newPasswordAgainLayout: TextInputLayout

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection has to happen before any text is typed, because the first watcher reads
        // fragment, which is lateinit.
        ViewScope.viewScope(context).inject(this)
        setupTextWatchers()
    }

    private fun initViews() {
        progress = findViewById(R.id.progress_view)
        newPasswordInput = findViewById(R.id.new_password_input)
        newPasswordAgainInput = findViewById(R.id.new_password_again_input)
        newPasswordLayout = findViewById(R.id.new_password_input_layout)
        newPasswordAgainLayout = findViewById(R.id.new_password_again_layout)
    }

    private fun setupTextWatchers() {
        newPasswordInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The save action is shown only while the first field holds text, so clearing the
                // fields also hides it.
                fragment.get()?.titleToolbar?.setVisibleSave(s.isNotEmpty())
                clearError(newPasswordLayout)
            }
        })
        newPasswordAgainInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                clearError(newPasswordAgainLayout)
            }
        })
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
    fun onSaveButtonClicked(onSave: TitleToolbar.OnSave) {
        // Save events are dropped when the hosting fragment is gone or hidden.
        val baseFragment = fragment.get() ?: return
        if (baseFragment.isHidden) return
        if (!validatePasswords()) return

        // If the fragment has no user_path argument, valid input is accepted but no request is
        // sent and nothing is shown.
        baseFragment.arguments?.getString("user_path")?.let { userPath ->
            changePassword(userPath)
        }
    }

    private fun validatePasswords(): Boolean {
        val newPassword = newPasswordInput.text.toString()
        val newPasswordAgain = newPasswordAgainInput.text.toString()

        // Checks run in order and only the first failure is reported. For "abc" and "" the second
        // field shows the empty message; for "abc" and "abd" it shows the mismatch message.
        return when {
            newPassword.isEmpty() -> {
                showError(newPasswordLayout, R.string.message_password_cannot_be_empty)
                false
            }
            newPasswordAgain.isEmpty() -> {
                showError(newPasswordAgainLayout, R.string.message_password_cannot_be_empty)
                false
            }
            newPassword != newPasswordAgain -> {
                showError(newPasswordAgainLayout, R.string.error_passwords_not_match)
                false
            }
            else -> true
        }
    }

    private fun changePassword(userPath: String) {
        UiUtils.show(progress)

        // The request runs on the IO scheduler and reports back on the main thread, where progress
        // and the input views may be touched.
        restApi.changePasswordByEmail(
            ResetPassword(
                userPath,
                newPasswordInput.text.toString(),
                newPasswordAgainInput.text.toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this)
    }

    /**
     * Clearing the fields fires the text watchers, which hide the save action and clear both
     * errors. The success toast and navigation wait for onReloadProfileCompleted.
     */
    override fun onCompleted() {
        UiUtils.hide(progress)
        clearPasswordFields()
        profileController.reloadProfileSimple()
    }

    override fun onError(e: Throwable) {
        UiUtils.hide(progress)
        handleError(getErrorMessage(e))
    }

    override fun onNext(aVoid: Void?) {
        // ignore
    }

    @Subscribe
    fun onReloadProfileCompleted(completed: InfoView.ReloadProfileCompleted) {
        UiUtils.hide(progress)
        MKToast.show(
            context,
            R.string.password_changed
        )
        finishFragment()
    }

    /**
     * A null result from RestUtils.getError becomes a null message, which handleError treats as a
     * connection problem.
     */
    private fun getErrorMessage(throwable: Throwable): String? {
        return RestUtils.getError(throwable)?.toString()
    }

    private fun handleError(errorMessage: String?) {
        UiUtils.hide(progress)
        // Nothing is shown when the activity behind the context is already destroyed, so no dialog
        // opens on a dead window.
        if (BaseActivity.isActivityDestroyed(context)) return

        if (errorMessage == null) {
            ConnectionErrorHandler.show(context, null)
        } else {
            MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(R.string.button_ok)
                .show()
        }
    }

    private fun clearPasswordFields() {
        newPasswordInput.setText("")
        newPasswordAgainInput.setText("")
    }

    private fun finishFragment() {
        if (!BaseActivity.isActivityDestroyed(mainActivity)) {
            mainActivity.onBackPressed()
        }
    }

    private fun showError(layout: TextInputLayout, messageResId: Int) {
        layout.isErrorEnabled = true
        layout.error = context.getString(messageResId)
    }

    private fun clearError(layout: TextInputLayout) {
        layout.error = null
        layout.isErrorEnabled = false
    }
}
