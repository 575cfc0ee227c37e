/*
 * Binds the payment_timer_value_view layout, whose LinearLayout root holds two MKTextView
 * children: a title and a value. inflate creates the tree and bind looks up both by id, throwing a
 * NullPointerException that names the first one missing.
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

@SuppressWarnings("unused")
public final class PaymentTimerValueViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView pdTimerTitle;

  @NonNull
  public final MKTextView pdTimerValue;

  private PaymentTimerValueViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView pdTimerTitle, @NonNull MKTextView pdTimerValue) {
    this.rootView = rootView;
    this.pdTimerTitle = pdTimerTitle;
    this.pdTimerValue = pdTimerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTimerValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTimerValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. addView does the attaching, so
    // bind always receives the finished tree.
    View root = inflater.inflate(R.layout.payment_timer_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTimerValueViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Title is checked before value, so if both are absent the message names pd_timer_title.
      id = R.id.pd_timer_title;
      MKTextView pdTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerTitle == null) {
        break missingId;
      }

      id = R.id.pd_timer_value;
      MKTextView pdTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (pdTimerValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PaymentTimerValueViewBinding((LinearLayout) rootView, pdTimerTitle, pdTimerValue);
    }
    // The message carries the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
