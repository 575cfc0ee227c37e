/*
 * Gives typed access to the delivery type chooser layout, a FrameLayout root holding a
 * RecyclerView of delivery types and a ProgressView. inflate builds the tree and passes it to
 * bind. bind finds the two children in order and builds the binding, or throws naming the first
 * missing id.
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
import ua.telviro.ui.view.ProgressView;

public final class ChooseDeliveryTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deliveryTypesRecyclerView;

  @NonNull
  public final ProgressView progressView;

  private ChooseDeliveryTypeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView deliveryTypesRecyclerView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.deliveryTypesRecyclerView = deliveryTypesRecyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDeliveryTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeliveryTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_delivery_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDeliveryTypeFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The recycler view is checked before the progress view; if both are absent, only
    // delivery_types_recycler_view is named.
    missingId: {
      id = R.id.delivery_types_recycler_view;
      RecyclerView deliveryTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both children
      // were found.
      return new ChooseDeliveryTypeFragmentBinding((FrameLayout) rootView,
          deliveryTypesRecyclerView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
