/*
 * Wraps the inflated size-selection dialog content so callers get typed references to its buy
 * button, buy label and two price texts without calling findViewById themselves. Either inflate
 * overload builds the root view and hands it to bind. bind looks up all four children and
 * constructs the binding, and it can also be called directly on content that already exists. Once
 * built, the binding only holds the references and does no further work.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.ProductListSizePane;
import ua.telviro.ui.view.MKTextView;

public final class ProductListSelectSizeDialogContentBinding implements ViewBinding {
  /**
   * Typed as the pane class so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final ProductListSizePane rootView;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  private ProductListSelectSizeDialogContentBinding(@NonNull ProductListSizePane rootView,
      @NonNull LinearLayout buttonBuy, @NonNull MKTextView buttonBuyText,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyText = buttonBuyText;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ProductListSizePane getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListSelectSizeDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. If attachToParent is true, parent must be non-null, since addView
    // is then called on it directly.
    View root = inflater.inflate(R.layout.product_list_select_size_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListSelectSizeDialogContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_buy;
      LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      MKTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ProductListSizePane.
      return new ProductListSelectSizeDialogContentBinding((ProductListSizePane) rootView,
          buttonBuy, buttonBuyText, textOldPrice, textPrice);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // text_old_price is absent, button_buy and button_buy_text were found first and the message
    // names text_old_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
