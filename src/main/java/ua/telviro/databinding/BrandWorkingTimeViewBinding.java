/*
 * Holds typed references to the views of the brand_working_time_view layout, whose root must be a
 * SupplierWorkingTimeView. The inflate overloads inflate the layout and pass its root to bind,
 * which can also be used alone on an inflated tree. bind finds seven children by id in a fixed
 * order, uses the cast root for supplierWorkingTimeView, and returns the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that carries the resource name of
 * the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.supplier.contacts.SupplierWorkingTimeView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BrandWorkingTimeViewBinding implements ViewBinding {
  @NonNull
  private final SupplierWorkingTimeView rootView;

  @NonNull
  public final RecyclerView brandWeekRecyclerView;

  @NonNull
  public final MKImageView brandWorkingTimeIcon;

  @NonNull
  public final MKTextView brandWorkingTimeTitle;

  @NonNull
  public final MKTextView brandWorkingTimeValue;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies bind; callers needing a
   * specific widget must cast it themselves.
   */
  @NonNull
  public final View brandWorkingTimeViewButton;

  @NonNull
  public final MKImageView showBrandWeekIcon;

  /**
   * The same object as rootView, taken from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final SupplierWorkingTimeView supplierWorkingTimeView;

  @NonNull
  public final LinearLayout workingTimeContainer;

  /**
   * Reachable only from bind, so a constructed binding never holds a null view.
   */
  private BrandWorkingTimeViewBinding(@NonNull SupplierWorkingTimeView rootView,
      @NonNull RecyclerView brandWeekRecyclerView, @NonNull MKImageView brandWorkingTimeIcon,
      @NonNull MKTextView brandWorkingTimeTitle, @NonNull MKTextView brandWorkingTimeValue,
      @NonNull View brandWorkingTimeViewButton, @NonNull MKImageView showBrandWeekIcon,
      @NonNull SupplierWorkingTimeView supplierWorkingTimeView,
      @NonNull LinearLayout workingTimeContainer) {
    this.rootView = rootView;
    this.brandWeekRecyclerView = brandWeekRecyclerView;
    this.brandWorkingTimeIcon = brandWorkingTimeIcon;
    this.brandWorkingTimeTitle = brandWorkingTimeTitle;
    this.brandWorkingTimeValue = brandWorkingTimeValue;
    this.brandWorkingTimeViewButton = brandWorkingTimeViewButton;
    this.showBrandWeekIcon = showBrandWeekIcon;
    this.supplierWorkingTimeView = supplierWorkingTimeView;
    this.workingTimeContainer = workingTimeContainer;
  }

  @Override
  @NonNull
  public SupplierWorkingTimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandWorkingTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandWorkingTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; false keeps the return value the inflated root,
    // which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.brand_working_time_view, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent ends in a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandWorkingTimeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below; the first null breaks out with id still holding that child's
    // id, so the error always names exactly one view.
    missingId: {
      id = R.id.brand_week_recycler_view;
      RecyclerView brandWeekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandWeekRecyclerView == null) {
        break missingId;
      }

      id = R.id.brand_working_time_icon;
      MKImageView brandWorkingTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandWorkingTimeIcon == null) {
        break missingId;
      }

      id = R.id.brand_working_time_title;
      MKTextView brandWorkingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandWorkingTimeTitle == null) {
        break missingId;
      }

      id = R.id.brand_working_time_value;
      MKTextView brandWorkingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (brandWorkingTimeValue == null) {
        break missingId;
      }

      id = R.id.brand_working_time_view_button;
      View brandWorkingTimeViewButton = ViewBindings.findChildViewById(rootView, id);
      if (brandWorkingTimeViewButton == null) {
        break missingId;
      }

      id = R.id.show_brand_week_icon;
      MKImageView showBrandWeekIcon = ViewBindings.findChildViewById(rootView, id);
      if (showBrandWeekIcon == null) {
        break missingId;
      }

      // Six lookups have already succeeded when this cast runs; a root of another type throws
      // ClassCastException rather than the missing-view exception.
      SupplierWorkingTimeView supplierWorkingTimeView = (SupplierWorkingTimeView) rootView;

      id = R.id.working_time_container;
      LinearLayout workingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeContainer == null) {
        break missingId;
      }

      return new BrandWorkingTimeViewBinding((SupplierWorkingTimeView) rootView,
          brandWeekRecyclerView, brandWorkingTimeIcon, brandWorkingTimeTitle,
          brandWorkingTimeValue, brandWorkingTimeViewButton, showBrandWeekIcon,
          supplierWorkingTimeView, workingTimeContainer);
    }
    // For example, if only working_time_container is absent, every earlier lookup passes, the last
    // one breaks, and the message ends with ua.telviro:id/working_time_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
