/*
 * Inflates the dialog_phone_is_used layout and exposes its four required children as public final
 * fields, with the root typed as PhoneIsUsedDialog. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and either builds the binding or throws, naming the first
 * child it could not find. The constructor is private, so a binding is obtained only through
 * inflate or bind, and its fields never change afterwards.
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
import ua.telviro.ui.profile.PhoneIsUsedDialog;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class DialogPhoneIsUsedBinding implements ViewBinding {
  @NonNull
  private final PhoneIsUsedDialog rootView;

  @NonNull
  public final MKButton logInNumberButton;

  @NonNull
  public final MKTextView orTextView;

  @NonNull
  public final MKTextView phoneNumberTextView;

  @NonNull
  public final MKButton pickUpThePhoneButton;

  /**
   * Only bind calls this, after it has checked every child for null, so none of the fields can be
   * null.
   */
  private DialogPhoneIsUsedBinding(@NonNull PhoneIsUsedDialog rootView,
      @NonNull MKButton logInNumberButton, @NonNull MKTextView orTextView,
      @NonNull MKTextView phoneNumberTextView, @NonNull MKButton pickUpThePhoneButton) {
    this.rootView = rootView;
    this.logInNumberButton = logInNumberButton;
    this.orTextView = orTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.pickUpThePhoneButton = pickUpThePhoneButton;
  }

  @Override
  @NonNull
  public PhoneIsUsedDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneIsUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneIsUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // Attaching by hand afterwards keeps bind working on the root. When attachToParent is true,
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_phone_is_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneIsUsedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each break leaves the block with id still holding the lookup that failed, and skips the
    // return.
    missingId: {
      id = R.id.log_in_number_button;
      MKButton logInNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (logInNumberButton == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      MKTextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view;
      MKTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.pick_up_the_phone_button;
      MKButton pickUpThePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (pickUpThePhoneButton == null) {
        break missingId;
      }

      // The root itself must be a PhoneIsUsedDialog; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogPhoneIsUsedBinding((PhoneIsUsedDialog) rootView, logInNumberButton,
          orTextView, phoneNumberTextView, pickUpThePhoneButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example
    // "ua.telviro:id/or_text_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
