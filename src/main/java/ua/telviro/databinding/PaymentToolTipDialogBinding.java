/*
 * Binds the payment_tool_tip_dialog layout, whose root is a FeeDialogView holding a close
 * MKTextView, a ScrollView and a message MKTextView. bind takes callMeBackView from the root
 * itself and looks up the other three by id. If any is absent, it throws a NullPointerException
 * naming the first one missing.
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

@SuppressWarnings("unused")
public final class PaymentToolTipDialogBinding implements ViewBinding {
  @NonNull
  private final FeeDialogView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from a cast of the one root
   * view.
   */
  @NonNull
  public final FeeDialogView callMeBackView;

  @NonNull
  public final MKTextView closeDialog;

  @NonNull
  public final ScrollView feeContent;

  @NonNull
  public final MKTextView feeMessage;

  private PaymentToolTipDialogBinding(@NonNull FeeDialogView rootView,
      @NonNull FeeDialogView callMeBackView, @NonNull MKTextView closeDialog,
      @NonNull ScrollView feeContent, @NonNull MKTextView feeMessage) {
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
  public static PaymentToolTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentToolTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; addView below does the attaching, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.payment_tool_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentToolTipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, so it can never be missing and sets no
      // id. A root of another type throws ClassCastException here, before any child is checked.
      FeeDialogView callMeBackView = (FeeDialogView) rootView;

      // close_dialog, fee_content and fee_message are checked in that order. id holds the last one
      // tried, which is the one named if its lookup fails.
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

      // The root is cast again here; both casts give the object already held in callMeBackView.
      return new PaymentToolTipDialogBinding((FeeDialogView) rootView, callMeBackView, closeDialog,
          feeContent, feeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
