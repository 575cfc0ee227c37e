/*
 * Wraps the auth_sms_view layout, rooted at an SMSView, and exposes the code field, enter button,
 * progress indicator, retry text, title and two hints as typed fields. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, then delegates to bind. bind can also be
 * called on a view inflated elsewhere. bind resolves seven children by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find, so a binding exists only when
 * all of them are present.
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

public final class AuthSmsViewBinding implements ViewBinding {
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

  private AuthSmsViewBinding(@NonNull SMSView rootView, @NonNull MKTextView bottomHint,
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
  public static AuthSmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a root that is not attached anywhere, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root is returned and attachment happens only through
    // addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_sms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthSmsViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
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

      // smsScreen is the root cast to SMSView, taken before the remaining lookups. If the root is
      // some other view, this cast throws ClassCastException before smsTitle and topHint are
      // checked.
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

      return new AuthSmsViewBinding((SMSView) rootView, bottomHint, editSms, enter, progressSms,
          retrySmsSend, smsScreen, smsTitle, topHint);
    }
    // Example: if only retry_sms_send is absent, the first four lookups pass, id is left at
    // R.id.retry_sms_send, and that resource's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
