/*
 * Gives typed access to sign_in_success_message: a LinearLayout root and its required MKTextView
 * message. Inflation follows the same path as the error-message binding and ends in bind, which
 * throws when message is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SignInSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView message;

  /**
   * Only bind calls this, and only after finding message, so the field is never null.
   */
  private SignInSuccessMessageBinding(@NonNull LinearLayout rootView, @NonNull MKTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root. Attachment, when requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSuccessMessageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.message;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // being reported as missing.
      MKTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new SignInSuccessMessageBinding((LinearLayout) rootView, message);
    }
    // Reached only through the break above; converts the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
