/*
 * Gives typed access to a ScrollView-rooted contacts screen with a progress view, a recycler list
 * and an included working-time block. bind finds the first two children by id, then finds the
 * included block and binds it with BrandWorkingTimeViewBinding, so the nested binding is built
 * from the same tree. A missing child raises a NullPointerException naming its resource id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class BrandContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView supplierContactsRecyclerView;

  /**
   * A nested binding rather than a view; its root is the view found under the working_time id.
   */
  @NonNull
  public final BrandWorkingTimeViewBinding workingTime;

  private BrandContactsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressView progressView, @NonNull RecyclerView supplierContactsRecyclerView,
      @NonNull BrandWorkingTimeViewBinding workingTime) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.supplierContactsRecyclerView = supplierContactsRecyclerView;
    this.workingTime = workingTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and attaching, when
    // requested, is done below.
    View root = inflater.inflate(R.layout.brand_contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandContactsFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.supplier_contacts_recycler_view;
      RecyclerView supplierContactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supplierContactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.working_time;
      // Looked up as a plain View because only the included block's id matters here; its inner
      // views are resolved by the nested bind.
      View workingTime = ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }
      // Any exception raised by the nested bind propagates out of this method unchanged and
      // bypasses the missing-id message below.
      BrandWorkingTimeViewBinding binding_workingTime = BrandWorkingTimeViewBinding.bind(workingTime);

      // Requires rootView to be a ScrollView; any other type throws ClassCastException.
      return new BrandContactsFragmentBinding((ScrollView) rootView, progressView,
          supplierContactsRecyclerView, binding_workingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
