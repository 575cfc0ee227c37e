/*
 * Wraps return_confirm_title_view, rooted at a ReturnConfirmTitleView, and exposes its divider and
 * title text. Its bind also runs from ReturnConfirmPostViewBinding and
 * ReturnConfirmProductsViewBinding on the view each finds under return_confirm_title_view. A
 * missing divider or title therefore surfaces through those parents' bind calls too.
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
import ua.telviro.ui.orders.product_returns.create.view.confirm.title.ReturnConfirmTitleView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnConfirmTitleViewBinding implements ViewBinding {
  @NonNull
  private final ReturnConfirmTitleView rootView;

  /**
   * A plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MKTextView title;

  private ReturnConfirmTitleViewBinding(@NonNull ReturnConfirmTitleView rootView,
      @NonNull View divider, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ReturnConfirmTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnConfirmTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.return_confirm_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmTitleViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // divider is checked before title, so when both are absent the message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is the last step; a root that is not a ReturnConfirmTitleView throws
      // ClassCastException here even when both children exist.
      return new ReturnConfirmTitleViewBinding((ReturnConfirmTitleView) rootView, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
