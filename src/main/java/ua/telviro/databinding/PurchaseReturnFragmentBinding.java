/*
 * Binds the purchase_return_fragment layout: a FrameLayout root that holds a buy area with its
 * shadow, a scroll container, error and progress views, a BetterViewAnimator and three included
 * sub-layouts. inflate inflates the layout and passes it to bind. bind finds each child by id in
 * declaration order, wraps the three sub-layouts in their own binding classes and uses the root
 * itself as container. Lookup stops at the first id that is not found and throws a
 * NullPointerException naming it, so any binding that is returned has every field set.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class PurchaseReturnFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buyContainer;

  @NonNull
  public final View buyShadow;

  /**
   * Refers to the root FrameLayout itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView containerAll;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ReturnBottomButtonBinding returnBottomButton;

  /**
   * A nested binding for the return_confirm_view child; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ReturnConfirmViewBinding returnConfirmView;

  @NonNull
  public final ReturnProductsViewV2Binding returnProductsViewV2;

  @NonNull
  public final BetterViewAnimator viewAnimator;

  private PurchaseReturnFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buyContainer, @NonNull View buyShadow, @NonNull FrameLayout container,
      @NonNull NestedScrollView containerAll, @NonNull NewErrorView errorView,
      @NonNull ProgressView progressView, @NonNull ReturnBottomButtonBinding returnBottomButton,
      @NonNull ReturnConfirmViewBinding returnConfirmView,
      @NonNull ReturnProductsViewV2Binding returnProductsViewV2,
      @NonNull BetterViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.buyContainer = buyContainer;
    this.buyShadow = buyShadow;
    this.container = container;
    this.containerAll = containerAll;
    this.errorView = errorView;
    this.progressView = progressView;
    this.returnBottomButton = returnBottomButton;
    this.returnConfirmView = returnConfirmView;
    this.returnProductsViewV2 = returnProductsViewV2;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseReturnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseReturnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_return_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseReturnFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buy_container;
      FrameLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.buy_shadow;
      View buyShadow = ViewBindings.findChildViewById(rootView, id);
      if (buyShadow == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot reach the missing-id path. A root that
      // is not a FrameLayout throws ClassCastException here, after buy_container and buy_shadow
      // were already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.container_all;
      NestedScrollView containerAll = ViewBindings.findChildViewById(rootView, id);
      if (containerAll == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.return_bottom_button;
      View returnBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (returnBottomButton == null) {
        break missingId;
      }
      // Each included layout is first checked for presence and then bound at once, so an exception
      // from a nested bind comes before any later id is tried.
      ReturnBottomButtonBinding binding_returnBottomButton = ReturnBottomButtonBinding.bind(returnBottomButton);

      id = R.id.return_confirm_view;
      View returnConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmView == null) {
        break missingId;
      }
      ReturnConfirmViewBinding binding_returnConfirmView = ReturnConfirmViewBinding.bind(returnConfirmView);

      id = R.id.return_products_view_v2;
      View returnProductsViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (returnProductsViewV2 == null) {
        break missingId;
      }
      // If return_products_view_v2 is present but view_animator is absent, all three nested
      // bindings are built and then dropped when the NullPointerException names view_animator.
      ReturnProductsViewV2Binding binding_returnProductsViewV2 = ReturnProductsViewV2Binding.bind(returnProductsViewV2);

      id = R.id.view_animator;
      BetterViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // Root and container receive the same FrameLayout, and the three nested bindings take the
      // place of the raw Views found above.
      return new PurchaseReturnFragmentBinding((FrameLayout) rootView, buyContainer, buyShadow,
          container, containerAll, errorView, progressView, binding_returnBottomButton,
          binding_returnConfirmView, binding_returnProductsViewV2, viewAnimator);
    }
    // id is the last value written before the break. The container cast and the nested binds never
    // write it, so it always names a view that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
