/*
 * Wraps the bnpl_payment_done_view layout, whose only bound view is its BnplPaymentDoneView root.
 * inflate reads the layout, and bind casts the root without looking up any children.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.bnpl.registration.done.BnplPaymentDoneView;

public final class BnplPaymentDoneViewBinding implements ViewBinding {
  @NonNull
  private final BnplPaymentDoneView rootView;

  private BnplPaymentDoneViewBinding(@NonNull BnplPaymentDoneView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BnplPaymentDoneView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPaymentDoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPaymentDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bnpl_payment_done_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPaymentDoneViewBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this explicit check is what rejects a null root, and it names
    // the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new BnplPaymentDoneViewBinding((BnplPaymentDoneView) rootView);
  }
}
