/*
 * Gives typed access to the supplier_subscription_view layout, whose root is a
 * SupplierSubscriptionInfoView holding a follow button and an unfollow button. Each button is
 * exposed through its own nested binding. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id, wraps it in its nested binding and stores everything
 * in final fields. A missing child makes bind throw rather than return a partly filled binding.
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
import ua.telviro.ui.landing.sections.brand.SupplierSubscriptionInfoView;

public final class SupplierSubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final SupplierSubscriptionInfoView rootView;

  @NonNull
  public final SupplierFollowButtonBinding supplierFollowed;

  @NonNull
  public final SupplierUnfollowButtonBinding supplierUnfollowed;

  private SupplierSubscriptionViewBinding(@NonNull SupplierSubscriptionInfoView rootView,
      @NonNull SupplierFollowButtonBinding supplierFollowed,
      @NonNull SupplierUnfollowButtonBinding supplierUnfollowed) {
    this.rootView = rootView;
    this.supplierFollowed = supplierFollowed;
    this.supplierUnfollowed = supplierUnfollowed;
  }

  @Override
  @NonNull
  public SupplierSubscriptionInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated with no container's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params. Attaching happens
    // in the next step, which fails with NullPointerException if the flag is true and the parent
    // is null.
    View root = inflater.inflate(R.layout.supplier_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierSubscriptionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after any break this variable holds exactly
    // the id that was not found.
    missingId: {
      id = R.id.supplier_followed;
      View supplierFollowed = ViewBindings.findChildViewById(rootView, id);
      if (supplierFollowed == null) {
        break missingId;
      }
      SupplierFollowButtonBinding binding_supplierFollowed = SupplierFollowButtonBinding.bind(supplierFollowed);

      id = R.id.supplier_unfollowed;
      View supplierUnfollowed = ViewBindings.findChildViewById(rootView, id);
      if (supplierUnfollowed == null) {
        break missingId;
      }
      SupplierUnfollowButtonBinding binding_supplierUnfollowed = SupplierUnfollowButtonBinding.bind(supplierUnfollowed);

      // The cast expects the layout's root to be a SupplierSubscriptionInfoView; any other view
      // passed to bind throws ClassCastException here.
      return new SupplierSubscriptionViewBinding((SupplierSubscriptionInfoView) rootView,
          binding_supplierFollowed, binding_supplierUnfollowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
