/*
 * Inflates the steal_phone_sms_view layout and exposes an SMS title, two hints, an SMS input
 * field, an enter button, a progress view and a retry-send text as public final fields. The root
 * is typed as StealPhoneSMSView. Both inflate overloads end in bind. bind resolves the children in
 * a fixed order and throws on the first one it cannot find. The root is reachable both through
 * getRoot and through the stealPhoneSmsScreen field, and both return the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.auth.StealPhoneSMSView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class StealPhoneSmsViewBinding implements ViewBinding {
  @NonNull
  private final StealPhoneSMSView rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKEditText editSms;

  @NonNull
  public final MKButton enter;

  @NonNull
  public final ProgressView progressSms;

  @NonNull
  public final MKTextView retrySmsSend;

  @NonNull
  public final MKTextView smsTitle;

  @NonNull
  public final StealPhoneSMSView stealPhoneSmsScreen;

  @NonNull
  public final MKTextView topHint;

  /**
   * Only bind calls this, with every child already checked for null. rootView and
   * stealPhoneSmsScreen receive the same instance.
   */
  private StealPhoneSmsViewBinding(@NonNull StealPhoneSMSView rootView,
      @NonNull MKTextView bottomHint, @NonNull MKEditText editSms, @NonNull MKButton enter,
      @NonNull ProgressView progressSms, @NonNull MKTextView retrySmsSend,
      @NonNull MKTextView smsTitle, @NonNull StealPhoneSMSView stealPhoneSmsScreen,
      @NonNull MKTextView topHint) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.editSms = editSms;
    this.enter = enter;
    this.progressSms = progressSms;
    this.retrySmsSend = retrySmsSend;
    this.smsTitle = smsTitle;
    this.stealPhoneSmsScreen = stealPhoneSmsScreen;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public StealPhoneSMSView getRoot() {
    return rootView;
  }

  @NonNull
  public static StealPhoneSmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StealPhoneSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so bind always receives the layout
    // root. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.steal_phone_sms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StealPhoneSmsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Children are checked in the order bottom_hint, edit_sms, enter, progress_sms,
    // retry_sms_send, sms_title, top_hint. If both edit_sms and top_hint are absent, the error
    // names edit_sms, because the loop stops at the first failure.
    missingId: {
      id = R.id.bottom_hint;
      MKTextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.edit_sms;
      MKEditText editSms = ViewBindings.findChildViewById(rootView, id);
      if (editSms == null) {
        break missingId;
      }

      id = R.id.enter;
      MKButton enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.progress_sms;
      ProgressView progressSms = ViewBindings.findChildViewById(rootView, id);
      if (progressSms == null) {
        break missingId;
      }

      id = R.id.retry_sms_send;
      MKTextView retrySmsSend = ViewBindings.findChildViewById(rootView, id);
      if (retrySmsSend == null) {
        break missingId;
      }

      id = R.id.sms_title;
      MKTextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // The screen is the root itself, so it needs no lookup and id is left unchanged. The cast
      // runs before top_hint is checked, so a root of the wrong type throws ClassCastException
      // even when top_hint is also missing.
      StealPhoneSMSView stealPhoneSmsScreen = (StealPhoneSMSView) rootView;

      id = R.id.top_hint;
      MKTextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      // Casting rootView a second time is safe, because the same cast has already succeeded above.
      return new StealPhoneSmsViewBinding((StealPhoneSMSView) rootView, bottomHint, editSms, enter,
          progressSms, retrySmsSend, smsTitle, stealPhoneSmsScreen, topHint);
    }
    // id still names the lookup that failed, which top_hint_in_the_example in the comment below
    // shows as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as
    // "ua.telviro:id/top_hint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
