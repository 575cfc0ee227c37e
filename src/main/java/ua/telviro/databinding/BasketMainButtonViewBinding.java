/*
 * Gives typed access to the basket_main_button_view layout. inflate builds the layout and passes
 * its root to bind, which finds buttonView and then checkoutButtonText by id and returns them
 * together with the root. Lookups go in that order, and the first missing view stops the search
 * and raises an exception that names its id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class BasketMainButtonViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonView;

  @NonNull
  public final MKTextView checkoutButtonText;

  private BasketMainButtonViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonView, @NonNull MKTextView checkoutButtonText) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.checkoutButtonText = checkoutButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketMainButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMainButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent; it is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.basket_main_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMainButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_view;
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.checkout_button_text;
      MKTextView checkoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonText == null) {
        break missingId;
      }

      return new BasketMainButtonViewBinding((FrameLayout) rootView, buttonView,
          checkoutButtonText);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
