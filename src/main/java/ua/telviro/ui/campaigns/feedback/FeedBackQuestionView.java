/*
 * Shows a "do you like the app" campaign list item at most once per app version name. When the
 * list binds the item through updateItem, it is shown only at position 13 and only if TinyDB holds
 * a version different from the installed one. In every other case it hides itself and asks
 * CampaignsPageView to remove the item. Either answer stores the current version, hides the view,
 * requests removal and opens a dialog. "Yes" leads to the store page, while "No" leads to a text
 * prompt whose message is sent through InstabugRestApi on the io scheduler.
 */
package ua.telviro.ui.campaigns.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.InstabugRestApi;
import ua.telviro.data.rest.entities.InstabugFeedback;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.campaigns.CampaignListAdapter;
import ua.telviro.ui.campaigns.CampaignsPageView;
import ua.telviro.ui.campaigns.ViewScope;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.RoundedLayout;
import ua.telviro.utils.DeviceUtils;
import ua.telviro.utils.TinyDB;

public class FeedBackQuestionView extends RoundedLayout implements CampaignListAdapter.OnUpdateItem {

    /**
     * updateItem compares the adapter position with this value, so the card can only appear in
     * that slot.
     */
    public static final int VIEW_POSITION = 13;
    /**
     * This TinyDB key holds the version name that was current when the user last answered.
     */
    private static final String FEEDBACK_VERSION = "FEEDBACK_VERSION";

    @Inject
    InstabugRestApi mInstabugApi;

    @Inject
    @Named("InstabugId")
    String mInstabugId;

    @Inject
    ProfileController mProfileController;

    /**
     * The value stays -1 until updateItem runs, so any removal request posted before then carries
     * -1.
     */
    private int mPosition = -1;

    public FeedBackQuestionView(Context context) {
        super(context);
    }

    public FeedBackQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The profile email is preferred and the device email is the fallback; the result is "" when
     * neither exists, so InstabugFeedback.create never receives null.
     */
    private String getEmail() {
        String email = this.mProfileController.getEmail();
        if (TextUtils.isEmpty(email)) {
            email = DeviceUtils.getEmail(getContext());
        }
        return email == null ? "" : email;
    }

    /**
     * Reads versionName from the PackageManager; any exception is swallowed and yields "".
     */
    private static String getVersion(@NonNull Context context) {
        String version = "";
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ignored) {

        }
        return version;
    }

    /**
     * Returns true whenever the stored answer version differs from the installed one; for example,
     * a stored "1.2" with "1.3" installed shows the card again.
     */
    public static boolean needShow(@NonNull Context context) {
        final TinyDB tinyDB = new TinyDB(context);
        return !getVersion(context).equals(tinyDB.getString(FEEDBACK_VERSION));
    }

    private void sendFeedback(String message) {
        // The method does nothing when injection has not happened yet (null API) or the text is
        // empty.
        if (mInstabugApi != null && getContext() != null && message != null && !message.isEmpty()) {
            mInstabugApi.sendFeedback(InstabugFeedback.create(getContext(), getEmail(), mInstabugId, message))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendFeedbackObserver());
        }
    }

    private void showEnterFeedback() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.instabug_feedback_header)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .positiveText(R.string.send)
                .input(R.string.instabug_feedback_hint, 0, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        sendFeedback(input.toString());
                    }
                })
                .show();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Injection is skipped for a hidden view; updateItem injects later, just before showing
        // it.
        if (UiUtils.visible(this)) {
            ViewScope.viewScope(getContext()).inject(this);
        }
    }

    @OnClick(R.id.no)
    @SuppressWarnings("unused")
    public void onNoClick() {
        // The version is stored first so that needShow turns false for this version even if the
        // dialog is then dismissed.
        new TinyDB(getContext()).putString(FEEDBACK_VERSION, getVersion(getContext()));
        UiUtils.hide(this);
        EventBus.postToUi(new CampaignsPageView.RequestRemoveCampaignsItem(mPosition));
        new MaterialDialog.Builder(getContext())
                .content(R.string.we_strive_to_be_the_best)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.feedback_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The question dialog is closed before the free-text feedback dialog
                        // opens.
                        showEnterFeedback();
                    }
                }).show();
    }

    @OnClick(R.id.yes)
    @SuppressWarnings("unused")
    public void onYesClick() {
        new TinyDB(getContext()).putString(FEEDBACK_VERSION, getVersion(getContext()));
        UiUtils.hide(this);
        EventBus.postToUi(new CampaignsPageView.RequestRemoveCampaignsItem(mPosition));
        new MaterialDialog.Builder(getContext())
                .content(R.string.we_are_very_pleased)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.feedback_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The market: URI has no handler on devices without a store app; the
                        // exception is caught so the dialog is still dismissed.
                        try {
                            getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                        } catch (Throwable error) {
                            error.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void updateItem(int position) {
        mPosition = position;
        // Both conditions must hold: the card shows only at position 13 and only when it has not
        // been answered for this version.
        if (position == VIEW_POSITION && needShow(getContext())) {
            ViewScope.viewScope(getContext()).inject(this);
            UiUtils.show(this);
        } else {
            UiUtils.hide(this);
            // Any other position, or an already answered version, removes the item at the recorded
            // position.
            EventBus.postToUi(new CampaignsPageView.RequestRemoveCampaignsItem(mPosition));
        }
    }

    /**
     * This observer discards every outcome of the send; its private constructor means only this
     * class can create one.
     */
    public static class SendFeedbackObserver implements Observer<Void> {

        private SendFeedbackObserver() {
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Void response) {
        }
    }
}
