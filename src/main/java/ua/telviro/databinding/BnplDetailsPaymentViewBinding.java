/*
 * Binds the bnpl_details_payment_view layout to a BnplPaymentScheduleView root and its two
 * RecyclerView children. inflate creates the tree, attaches it on request and calls bind, which
 * finds both lists by id and builds the binding only when both exist.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.details.view.schedul.BnplPaymentScheduleView;

public final class BnplDetailsPaymentViewBinding implements ViewBinding {
  @NonNull
  private final BnplPaymentScheduleView rootView;

  @NonNull
  public final RecyclerView paymentScheduleRecyclerView;

  /**
   * Shares its type with paymentScheduleRecyclerView, so the two lists are told apart only by
   * their ids; a layout that swapped the ids would still bind without error.
   */
  @NonNull
  public final RecyclerView paymentSummaryTableRecyclerView;

  private BnplDetailsPaymentViewBinding(@NonNull BnplPaymentScheduleView rootView,
      @NonNull RecyclerView paymentScheduleRecyclerView,
      @NonNull RecyclerView paymentSummaryTableRecyclerView) {
    this.rootView = rootView;
    this.paymentScheduleRecyclerView = paymentScheduleRecyclerView;
    this.paymentSummaryTableRecyclerView = paymentSummaryTableRecyclerView;
  }

  @Override
  @NonNull
  public BnplPaymentScheduleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDetailsPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDetailsPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bnpl_details_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDetailsPaymentViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.payment_schedule_recycler_view;
      RecyclerView paymentScheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleRecyclerView == null) {
        break missingId;
      }

      // Example: if only payment_summary_table_recycler_view is missing, the first lookup succeeds
      // and the thrown message names this second id.
      id = R.id.payment_summary_table_recycler_view;
      RecyclerView paymentSummaryTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryTableRecyclerView == null) {
        break missingId;
      }

      // Argument order matters: both lists are RecyclerViews, so swapping them compiles but
      // assigns each to the other's field.
      return new BnplDetailsPaymentViewBinding((BnplPaymentScheduleView) rootView,
          paymentScheduleRecyclerView, paymentSummaryTableRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
