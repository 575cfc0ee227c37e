/*
 * Wraps the fee_dialog layout, whose root is a FeeDialogView containing a close text, a ScrollView
 * and a message text. inflate inflates the layout and passes it to bind. bind casts the root
 * first, then finds close_dialog, fee_content and fee_message in order, throwing with the resource
 * name of the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.fees.FeeDialogView;
import ua.telviro.ui.view.MKTextView;

public final class FeeDialogBinding implements ViewBinding {
  @NonNull
  private final FeeDialogView rootView;

  /**
   * Same object as the root view; bind assigns both from the one cast.
   */
  @NonNull
  public final FeeDialogView callMeBackView;

  @NonNull
  public final MKTextView closeDialog;

  @NonNull
  public final ScrollView feeContent;

  @NonNull
  public final MKTextView feeMessage;

  private FeeDialogBinding(@NonNull FeeDialogView rootView, @NonNull FeeDialogView callMeBackView,
      @NonNull MKTextView closeDialog, @NonNull ScrollView feeContent,
      @NonNull MKTextView feeMessage) {
    this.rootView = rootView;
    this.callMeBackView = callMeBackView;
    this.closeDialog = closeDialog;
    this.feeContent = feeContent;
    this.feeMessage = feeMessage;
  }

  @Override
  @NonNull
  public FeeDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; when attachToParent is true the view is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fee_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, this cast runs first, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      FeeDialogView callMeBackView = (FeeDialogView) rootView;

      id = R.id.close_dialog;
      MKTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.fee_content;
      ScrollView feeContent = ViewBindings.findChildViewById(rootView, id);
      if (feeContent == null) {
        break missingId;
      }

      id = R.id.fee_message;
      MKTextView feeMessage = ViewBindings.findChildViewById(rootView, id);
      if (feeMessage == null) {
        break missingId;
      }

      return new FeeDialogBinding((FeeDialogView) rootView, callMeBackView, closeDialog, feeContent,
          feeMessage);
    }
    // id still holds the last id tried, which after a break is the missing one; getResourceName
    // turns it into a readable name in the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
