/*
 * Gives typed access to the five children of the bnpl_payment_part_holder_view layout, two plain
 * View lines and three text views for step, date and value, under a BnplPaymentPartHolderView
 * root. Both inflate overloads funnel into bind, which finds every child by ID. bind can also wrap
 * a view inflated elsewhere, and it returns a binding only when all five children are present.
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
import ua.telviro.ui.checkout.bnpl.BnplPaymentPartHolderView;
import ua.telviro.ui.view.MKTextView;

public final class BnplPaymentPartHolderViewBinding implements ViewBinding {
  @NonNull
  private final BnplPaymentPartHolderView rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final MKTextView paymentDate;

  @NonNull
  public final MKTextView paymentStep;

  @NonNull
  public final MKTextView paymentValue;

  @NonNull
  public final View rightLineView;

  private BnplPaymentPartHolderViewBinding(@NonNull BnplPaymentPartHolderView rootView,
      @NonNull View bottomLineView, @NonNull MKTextView paymentDate,
      @NonNull MKTextView paymentStep, @NonNull MKTextView paymentValue,
      @NonNull View rightLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.paymentDate = paymentDate;
    this.paymentStep = paymentStep;
    this.paymentValue = paymentValue;
    this.rightLineView = rightLineView;
  }

  @Override
  @NonNull
  public BnplPaymentPartHolderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPaymentPartHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPaymentPartHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root. Attaching is done
    // by hand afterwards, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.bnpl_payment_part_holder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPaymentPartHolderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bottom line, date, step, value, right line. id is updated
    // before each one, so the exception reports the first absent ID in that order.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.payment_date;
      MKTextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_step;
      MKTextView paymentStep = ViewBindings.findChildViewById(rootView, id);
      if (paymentStep == null) {
        break missingId;
      }

      id = R.id.payment_value;
      MKTextView paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      return new BnplPaymentPartHolderViewBinding((BnplPaymentPartHolderView) rootView,
          bottomLineView, paymentDate, paymentStep, paymentValue, rightLineView);
    }
    // getResourceName converts the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
