/*
 * Binds the delivery_select_fragment layout: a FrameLayout root containing a RecyclerView named
 * delivery, a ProgressView and an MKTextView for the total cost. inflate builds the layout and
 * hands its root to bind, and bind can also take a root inflated elsewhere. The three children are
 * looked up in a fixed order; a binding is returned only when all are present, otherwise the first
 * missing id is reported.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class DeliverySelectFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView delivery;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView totalCost;

  private DeliverySelectFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView delivery, @NonNull ProgressView progressView,
      @NonNull MKTextView totalCost) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.progressView = progressView;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, when
    // attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.delivery_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySelectFragmentBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is reported after leaving the block.
    int id;
    // Trace: if delivery and progress_view are found but total_cost is not, id stays
    // R.id.total_cost at the break, so the exception names total_cost.
    missingId: {
      id = R.id.delivery;
      RecyclerView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total_cost;
      MKTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new DeliverySelectFragmentBinding((FrameLayout) rootView, delivery, progressView,
          totalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
