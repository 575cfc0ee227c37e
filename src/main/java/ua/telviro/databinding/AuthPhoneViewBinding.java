/*
 * Wraps the auth_phone_view layout, whose root is a PhoneView, and holds typed references to its
 * phone field, hints, title and next button. inflate inflates the layout without attaching it,
 * adds the root to the parent only when asked, and passes it to bind. bind can also be called on a
 * view that is already inflated. bind resolves each required child by id in a fixed order and
 * throws NullPointerException naming the first one it cannot find.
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
import ua.telviro.ui.auth.PhoneView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class AuthPhoneViewBinding implements ViewBinding {
  @NonNull
  private final PhoneView rootView;

  @NonNull
  public final MKTextView bottomHint;

  @NonNull
  public final MKEditText editPhone;

  @NonNull
  public final MKButton next;

  @NonNull
  public final PhoneView phoneScreen;

  @NonNull
  public final MKTextView title;

  @NonNull
  public final MKTextView topHint;

  private AuthPhoneViewBinding(@NonNull PhoneView rootView, @NonNull MKTextView bottomHint,
      @NonNull MKEditText editPhone, @NonNull MKButton next, @NonNull PhoneView phoneScreen,
      @NonNull MKTextView title, @NonNull MKTextView topHint) {
    this.rootView = rootView;
    this.bottomHint = bottomHint;
    this.editPhone = editPhone;
    this.next = next;
    this.phoneScreen = phoneScreen;
    this.title = title;
    this.topHint = topHint;
  }

  @Override
  @NonNull
  public PhoneView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the XML root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflated root, not the parent, comes back. Attaching is
    // left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhoneViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_hint;
      MKTextView bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      MKEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.next;
      MKButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // phoneScreen needs no lookup because it is the root itself. A root of another type fails
      // this cast with ClassCastException, not the missing-view error.
      PhoneView phoneScreen = (PhoneView) rootView;

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_hint;
      MKTextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      return new AuthPhoneViewBinding((PhoneView) rootView, bottomHint, editPhone, next,
          phoneScreen, title, topHint);
    }
    // Example: when edit_phone is absent, id still holds R.id.edit_phone, so the message ends with
    // the full resource name in package:id/edit_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
