/*
 * Wraps return_confirm_view, rooted at a ReturnConfirmView, as four nested bindings for the card,
 * post, products and header sections. bind finds each section view in turn and immediately binds
 * it with that section's own bind, so the whole tree of child references is resolved depth first
 * in one call. The first missing view anywhere, in this layout or inside a section, ends the
 * process with a NullPointerException naming it. The root is cast and the object built only after
 * all four sections bind.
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
import ua.telviro.ui.orders.product_returns.create.view.confirm.ReturnConfirmView;

public final class ReturnConfirmViewBinding implements ViewBinding {
  @NonNull
  private final ReturnConfirmView rootView;

  /**
   * Each field is a child binding, so a section's views are reached through it, e.g.
   * returnConfirmPostView.ttnNumber.
   */
  @NonNull
  public final ReturnConfirmCardViewBinding returnConfirmCardView;

  @NonNull
  public final ReturnConfirmPostViewBinding returnConfirmPostView;

  @NonNull
  public final ReturnConfirmProductsViewBinding returnConfirmProductsView;

  @NonNull
  public final ReturnHeaderViewBinding returnHeaderView;

  private ReturnConfirmViewBinding(@NonNull ReturnConfirmView rootView,
      @NonNull ReturnConfirmCardViewBinding returnConfirmCardView,
      @NonNull ReturnConfirmPostViewBinding returnConfirmPostView,
      @NonNull ReturnConfirmProductsViewBinding returnConfirmProductsView,
      @NonNull ReturnHeaderViewBinding returnHeaderView) {
    this.rootView = rootView;
    this.returnConfirmCardView = returnConfirmCardView;
    this.returnConfirmPostView = returnConfirmPostView;
    this.returnConfirmProductsView = returnConfirmProductsView;
    this.returnHeaderView = returnHeaderView;
  }

  @Override
  @NonNull
  public ReturnConfirmView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.return_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Sections are checked in the order card, post, products, header; e.g. if the post section
    // lacks ttn_number and the header view is absent, the exception names ttn_number because the
    // post bind runs first.
    missingId: {
      id = R.id.return_confirm_card_view;
      View returnConfirmCardView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmCardView == null) {
        break missingId;
      }
      // Any exception from ReturnConfirmCardViewBinding.bind propagates from here, before the post
      // section is even looked up.
      ReturnConfirmCardViewBinding binding_returnConfirmCardView = ReturnConfirmCardViewBinding.bind(returnConfirmCardView);

      id = R.id.return_confirm_post_view;
      View returnConfirmPostView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmPostView == null) {
        break missingId;
      }
      // Resolves the post section's eleven child views and its nested title binding in one step.
      ReturnConfirmPostViewBinding binding_returnConfirmPostView = ReturnConfirmPostViewBinding.bind(returnConfirmPostView);

      id = R.id.return_confirm_products_view;
      View returnConfirmProductsView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmProductsView == null) {
        break missingId;
      }
      ReturnConfirmProductsViewBinding binding_returnConfirmProductsView = ReturnConfirmProductsViewBinding.bind(returnConfirmProductsView);

      id = R.id.return_header_view;
      View returnHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (returnHeaderView == null) {
        break missingId;
      }
      ReturnHeaderViewBinding binding_returnHeaderView = ReturnHeaderViewBinding.bind(returnHeaderView);

      // The root is cast only after all four sections have bound; a root of another type throws
      // ClassCastException.
      return new ReturnConfirmViewBinding((ReturnConfirmView) rootView,
          binding_returnConfirmCardView, binding_returnConfirmPostView,
          binding_returnConfirmProductsView, binding_returnHeaderView);
    }
    // id holds the last ID tried at this level; failures inside a section have already thrown with
    // the section's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
