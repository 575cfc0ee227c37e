/*
 * Gives typed access to the label and value text views of the bnpl_pay_summary_item_view layout
 * under a BnplPaySummaryItemView root. Inflating goes through bind, which looks up both children
 * by ID and builds the binding only when both exist.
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
import ua.telviro.ui.bnpl.profile.details.view.schedul.summary.BnplPaySummaryItemView;
import ua.telviro.ui.view.MKTextView;

public final class BnplPaySummaryItemViewBinding implements ViewBinding {
  @NonNull
  private final BnplPaySummaryItemView rootView;

  @NonNull
  public final MKTextView bnplPaySummaryLabel;

  @NonNull
  public final MKTextView bnplPaySummaryValue;

  private BnplPaySummaryItemViewBinding(@NonNull BnplPaySummaryItemView rootView,
      @NonNull MKTextView bnplPaySummaryLabel, @NonNull MKTextView bnplPaySummaryValue) {
    this.rootView = rootView;
    this.bnplPaySummaryLabel = bnplPaySummaryLabel;
    this.bnplPaySummaryValue = bnplPaySummaryValue;
  }

  @Override
  @NonNull
  public BnplPaySummaryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplPaySummaryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplPaySummaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root that bind expects.
    // The parent, when given, still sets layout params, and it is attached to below only if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_pay_summary_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplPaySummaryItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so breaking out leaves id naming the missing view. The
    // label is checked before the value, so if both are absent the label is the one reported.
    missingId: {
      id = R.id.bnpl_pay_summary_label;
      MKTextView bnplPaySummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaySummaryLabel == null) {
        break missingId;
      }

      id = R.id.bnpl_pay_summary_value;
      MKTextView bnplPaySummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (bnplPaySummaryValue == null) {
        break missingId;
      }

      // The root is cast to BnplPaySummaryItemView, so a layout whose root has another type fails
      // here with ClassCastException.
      return new BnplPaySummaryItemViewBinding((BnplPaySummaryItemView) rootView,
          bnplPaySummaryLabel, bnplPaySummaryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
