/*
 * A password-change panel. After inflation it binds its child views and gets its RestApi from the
 * view scope. The save panel shows only while the old-password field has text. A save click checks
 * the fields, then calls changePassword on an IO thread and receives the result on the main thread
 * through this view's Observer methods. Success clears the fields with a toast; failure shows a
 * dialog or a connection error. Detaching cancels a pending request.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.ApiResultError;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.SimpleTextWatcher;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.MKToast;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.utils.RestUtils;

import unnamed.FragmentGraphHelpers;

public class SettingsView extends RelativeLayout implements Observer<Void> {

    @BindView(R.id.progress_view)
    ProgressView mProgress;

    @BindView(R.id.old_password_input)
    AppCompatEditText mOldPassword;
    @BindView(R.id.new_password_input)
    AppCompatEditText mNewPassword;
    @BindView(R.id.new_password_again_input)
    AppCompatEditText mNewPasswordAgain;

    @Inject
    @Named("AuthRestApi")
    RestApi mRestApi;

    @BindView(R.id.panel_save_layout)
    View saveButton;

    private Subscription mChangePasswordSubscription;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so events arrive only while
        // attached.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Unsubscribing keeps a late response from calling onCompleted or onError after the view
        // has left the window.
        if (mChangePasswordSubscription != null) {
            mChangePasswordSubscription.unsubscribe();
            mChangePasswordSubscription = null;
        }
    }

    private String getError(Throwable throwable) {
        // Yields null when the failure carries no ApiResultError; onError(String) treats that null
        // as a connection error.
        ApiResultError apiResultError = RestUtils.getError(throwable);
        return apiResultError != null ? apiResultError.toString() : null;
    }

    private void showError(Throwable error) {
        UiUtils.hide(mProgress);
        ApiResultError restError = RestUtils.getError(error);
        if (restError != null) {
            //error from backend
            mOldPassword.setError(restError.toString());
        } else {
            //undefined error
            FirebaseCrashlytics.getInstance().recordException(error);
            ConnectionErrorHandler.show(getContext(), error.getMessage());
        }

        mOldPassword.requestFocus();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound before the watcher below is added, because it uses saveButton and
        // mOldPassword.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        // The panel starts hidden. Typing one character in the old password shows it, and deleting
        // that character hides it again.
        UiUtils.hide(saveButton);

        mOldPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                UiUtils.setVisible(s.length() != 0, saveButton);
            }
        });
    }

    @OnClick(R.id.save_button)
    public void onChangePasswordClicked() {
        // The checks run in order and stop at the first failure, so only one field shows an error.
        // For example, an empty old password is reported before a mismatch.
        if (mOldPassword.getText().toString().isEmpty()) {
            mOldPassword.setError(getContext().getString(R.string.message_password_cannot_be_empty));
            return;
        }

        if (mNewPassword.getText().toString().isEmpty()) {
            mNewPassword.setError(getContext().getString(R.string.message_password_cannot_be_empty));
            return;
        }

        if (mNewPasswordAgain.getText().toString().isEmpty()) {
            mNewPasswordAgain.setError(getContext().getString(R.string.message_password_cannot_be_empty));
            return;
        }

        // Compared exactly with no trimming, so "abc" and "abc " do not match.
        if (!mNewPassword.getText().toString().equals(mNewPasswordAgain.getText().toString())) {
            mNewPasswordAgain.setError(getContext().getString(R.string.error_passwords_not_match));
            return;
        }

        UiUtils.show(mProgress);

        // The new password is sent twice, as typed in both fields. The subscription is kept so
        // that detaching can cancel it.
        mChangePasswordSubscription = mRestApi.changePassword(
                mOldPassword.getText().toString(),
                mNewPassword.getText().toString(),
                mNewPasswordAgain.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onCompleted() {
        UiUtils.hide(mProgress);
        mOldPassword.setText("");
        mNewPassword.setText("");
        mNewPasswordAgain.setText("");

        MKToast.show(getContext(), R.string.password_changed);
    }

    @Override
    public void onError(Throwable e) {
        UiUtils.hide(mProgress);
        onError(getError(e));
    }

    /**
     * The request emits no value, so only completion and error matter.
     */
    @Override
    public void onNext(Void aVoid) {

    }

    public void onError(String m) {
        // Null means no backend message was found, so a generic connection error is shown instead
        // of a dialog.
        if (m == null) {
            ConnectionErrorHandler.show(getContext(), null);
            UiUtils.hide(mProgress);
            return;
        }

        // Returns without a dialog when the hosting activity is already destroyed.
        if (BaseActivity.isActivityDestroyed(getContext())) {
            return;
        }

        FragmentGraphHelpers.showMessageDialog(
                new MaterialDialog.Builder(getContext()),
                R.string.error_title,
                m,
                R.string.button_ok
        );
        UiUtils.hide(mProgress);
    }
}
