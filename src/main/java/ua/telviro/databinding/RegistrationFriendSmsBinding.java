/*
 * Binds the registration_friend_sms layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up seven descendant views by id and
 * stores them, together with the root, in an object whose fields never change. Callers can also
 * call bind directly on a view already inflated from this layout. The root must be a
 * RegistrationSmsView and every listed child must exist; the first absent one, in lookup order,
 * stops binding with a NullPointerException that names its resource id.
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
import ua.telviro.ui.friends.RegistrationSmsView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class RegistrationFriendSmsBinding implements ViewBinding {
  @NonNull
  private final RegistrationSmsView rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKEditText editSms;

  @NonNull
  public final MKButton enter;

  @NonNull
  public final ProgressView progressSms;

  @NonNull
  public final RegistrationSmsView registrationFriendSmsScreen;

  @NonNull
  public final MKTextView retrySmsSend;

  @NonNull
  public final MKTextView smsTitle;

  @NonNull
  public final MKTextView topHint;

  /**
   * Private, so bind is the only way to get an instance, and each field comes from a lookup that
   * succeeded.
   */
  private RegistrationFriendSmsBinding(@NonNull RegistrationSmsView rootView,
      @NonNull MKTextView bottomHint, @NonNull MKEditText editSms, @NonNull MKButton enter,
      @NonNull ProgressView progressSms, @NonNull RegistrationSmsView registrationFriendSmsScreen,
      @NonNull MKTextView retrySmsSend, @NonNull MKTextView smsTitle, @NonNull MKTextView topHint) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.editSms = editSms;
    this.enter = enter;
    this.progressSms = progressSms;
    this.registrationFriendSmsScreen = registrationFriendSmsScreen;
    this.retrySmsSend = retrySmsSend;
    this.smsTitle = smsTitle;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public RegistrationSmsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFriendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFriendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of the parent, and
    // bind needs that root. A parent, when given, still supplies layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.registration_friend_sms, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFriendSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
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

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children. If the root is of another type, this cast throws ClassCastException before the
      // later ids are checked.
      RegistrationSmsView registrationFriendSmsScreen = (RegistrationSmsView) rootView;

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

      id = R.id.top_hint;
      MKTextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      return new RegistrationFriendSmsBinding((RegistrationSmsView) rootView, bottomHint, editSms,
          enter, progressSms, registrationFriendSmsScreen, retrySmsSend, smsTitle, topHint);
    }
    // This line is reached only through a break, and id still holds the lookup that failed. For
    // example, if edit_sms is absent, the message names R.id.edit_sms, and retry_sms_send,
    // sms_title and top_hint are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
