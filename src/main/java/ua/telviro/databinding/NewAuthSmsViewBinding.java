/*
 * Binds the new_auth_sms_view layout, an SMSView root holding an MKEditText, an MKButton, a
 * ProgressView and four MKTextView labels. bind resolves seven children by ID and returns a holder
 * only when all are found; the first missing one ends the search with a NullPointerException
 * naming its resource. The root is reachable both through getRoot and through smsScreen.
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
import ua.telviro.ui.auth.SMSView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class NewAuthSmsViewBinding implements ViewBinding {
  @NonNull
  private final SMSView rootView;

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
  public final SMSView smsScreen;

  @NonNull
  public final MKTextView smsTitle;

  @NonNull
  public final MKTextView topHint;

  private NewAuthSmsViewBinding(@NonNull SMSView rootView, @NonNull MKTextView bottomHint,
      @NonNull MKEditText editSms, @NonNull MKButton enter, @NonNull ProgressView progressSms,
      @NonNull MKTextView retrySmsSend, @NonNull SMSView smsScreen, @NonNull MKTextView smsTitle,
      @NonNull MKTextView topHint) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.editSms = editSms;
    this.enter = enter;
    this.progressSms = progressSms;
    this.retrySmsSend = retrySmsSend;
    this.smsScreen = smsScreen;
    this.smsTitle = smsTitle;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public SMSView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAuthSmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAuthSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the new view detached until addView, which
    // is called only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_auth_sms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAuthSmsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return to the
    // throw, and id holds the last ID assigned.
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

      // smsScreen is the root cast to SMSView, not a child lookup, so it is never missing; a root
      // of another type throws ClassCastException once the five earlier lookups pass.
      SMSView smsScreen = (SMSView) rootView;

      id = R.id.sms_title;
      MKTextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      id = R.id.top_hint;
      MKTextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and smsScreen hold the same
      // object.
      return new NewAuthSmsViewBinding((SMSView) rootView, bottomHint, editSms, enter, progressSms,
          retrySmsSend, smsScreen, smsTitle, topHint);
    }
    // For example, a layout lacking progress_sms passes bottom_hint, edit_sms and enter, then
    // stops with id equal to R.id.progress_sms, so the message names id/progress_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
