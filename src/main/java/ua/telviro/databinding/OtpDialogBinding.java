/*
 * Binds the OTP dialog layout: a LinearLayout root holding an edit field for the code and a text
 * view for a message. Both inflate overloads inflate the layout and hand the result to bind, which
 * resolves the two children in order and returns a binding that keeps them as final fields.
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
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class OtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKEditText otpCode;

  @NonNull
  public final MKTextView otpMessage;

  private OtpDialogBinding(@NonNull LinearLayout rootView, @NonNull MKEditText otpCode,
      @NonNull MKTextView otpMessage) {
    this.rootView = rootView;
    this.otpCode = otpCode;
    this.otpMessage = otpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run code first, then message, so only the first missing view is reported. For
    // example, if otp_code is found but otp_message is not, id still holds R.id.otp_message when
    // the break reaches the throw.
    missingId: {
      id = R.id.otp_code;
      MKEditText otpCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCode == null) {
        break missingId;
      }

      id = R.id.otp_message;
      MKTextView otpMessage = ViewBindings.findChildViewById(rootView, id);
      if (otpMessage == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before a wrong root type would be.
      return new OtpDialogBinding((LinearLayout) rootView, otpCode, otpMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
