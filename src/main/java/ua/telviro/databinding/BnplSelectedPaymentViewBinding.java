/*
 * Gives typed access to three text views of the bnpl_selected_payment_view layout under a
 * BnplSelectedPaymentView root, which is also exposed as the public bnplPaymentView field. inflate
 * passes the layout root to bind, which casts it and then finds each text view by ID.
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
import ua.telviro.ui.checkout.BnplSelectedPaymentView;
import ua.telviro.ui.view.MKTextView;

public final class BnplSelectedPaymentViewBinding implements ViewBinding {
  @NonNull
  private final BnplSelectedPaymentView rootView;

  /**
   * Holds the same object as rootView, since bind sets both from the root, so getRoot() and this
   * field are interchangeable.
   */
  @NonNull
  public final BnplSelectedPaymentView bnplPaymentView;

  @NonNull
  public final MKTextView paymentBankCardText;

  @NonNull
  public final MKTextView paymentPartsText;

  @NonNull
  public final MKTextView paymentText;

  private BnplSelectedPaymentViewBinding(@NonNull BnplSelectedPaymentView rootView,
      @NonNull BnplSelectedPaymentView bnplPaymentView,
      @NonNull MKTextView paymentBankCardText, @NonNull MKTextView paymentPartsText,
      @NonNull MKTextView paymentText) {
    this.rootView = rootView;
    this.bnplPaymentView = bnplPaymentView;
    this.paymentBankCardText = paymentBankCardText;
    this.paymentPartsText = paymentPartsText;
    this.paymentText = paymentText;
  }

  @Override
  @NonNull
  public BnplSelectedPaymentView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplSelectedPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplSelectedPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind casts. The root is then added to the
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_selected_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplSelectedPaymentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException even when all the children exist.
      BnplSelectedPaymentView bnplPaymentView = (BnplSelectedPaymentView) rootView;

      // The lookups go bank card text, parts text, payment text. id is set first each time, so the
      // error reports the first of these not found.
      id = R.id.payment_bank_card_text;
      MKTextView paymentBankCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentBankCardText == null) {
        break missingId;
      }

      id = R.id.payment_parts_text;
      MKTextView paymentPartsText = ViewBindings.findChildViewById(rootView, id);
      if (paymentPartsText == null) {
        break missingId;
      }

      id = R.id.payment_text;
      MKTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      return new BnplSelectedPaymentViewBinding((BnplSelectedPaymentView) rootView, bnplPaymentView,
          paymentBankCardText, paymentPartsText, paymentText);
    }
    // The failing ID is converted to its resource name and thrown inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
