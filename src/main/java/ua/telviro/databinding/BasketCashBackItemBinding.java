/*
 * Binds the cash-back item layout, whose root is a BasketCashBackView holding one required text
 * for the cash-back value. With a single lookup, bind checks that child directly and needs no
 * labeled block, and a missing child throws a NullPointerException carrying the view's resource
 * name.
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
import ua.telviro.ui.basket.update.BasketCashBackView;
import ua.telviro.ui.view.MKTextView;

public final class BasketCashBackItemBinding implements ViewBinding {
  @NonNull
  private final BasketCashBackView rootView;

  @NonNull
  public final MKTextView textCashbackValue;

  private BasketCashBackItemBinding(@NonNull BasketCashBackView rootView,
      @NonNull MKTextView textCashbackValue) {
    this.rootView = rootView;
    this.textCashbackValue = textCashbackValue;
  }

  @Override
  @NonNull
  public BasketCashBackView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketCashBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketCashBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_cash_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketCashBackItemBinding bind(@NonNull View rootView) {
    // Only one child is required. If text_cashback_value is missing, the exception is thrown at
    // once with a name of the form package:id/text_cashback_value.
    int id = R.id.text_cashback_value;
    MKTextView textCashbackValue = ViewBindings.findChildViewById(rootView, id);
    if (textCashbackValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a BasketCashBackView. getRoot then returns
    // that custom view type without further casts.
    return new BasketCashBackItemBinding((BasketCashBackView) rootView, textCashbackValue);
  }
}
