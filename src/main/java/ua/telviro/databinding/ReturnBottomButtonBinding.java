/*
 * Connects the return_bottom_button layout to code through a holder for its ReturnBottomButton
 * root, a CardView and an MKTextView. Both inflate overloads end in bind. bind requires
 * back_to_purchases and then text_button, and throws a NullPointerException with the missing id's
 * resource name if either is absent. The resulting fields are final, so a new binding is needed
 * for each inflated view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.common.ReturnBottomButton;
import ua.telviro.ui.view.MKTextView;

public final class ReturnBottomButtonBinding implements ViewBinding {
  @NonNull
  private final ReturnBottomButton rootView;

  @NonNull
  public final CardView backToPurchases;

  @NonNull
  public final MKTextView textButton;

  /**
   * Private constructor: bind is the only caller, and it passes only views it has already found.
   */
  private ReturnBottomButtonBinding(@NonNull ReturnBottomButton rootView,
      @NonNull CardView backToPurchases, @NonNull MKTextView textButton) {
    this.rootView = rootView;
    this.backToPurchases = backToPurchases;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ReturnBottomButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; a non-null parent is
    // required if attachToParent is true.
    View root = inflater.inflate(R.layout.return_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnBottomButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.back_to_purchases;
      CardView backToPurchases = ViewBindings.findChildViewById(rootView, id);
      if (backToPurchases == null) {
        break missingId;
      }

      id = R.id.text_button;
      MKTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing children are reported before any root type
      // mismatch.
      return new ReturnBottomButtonBinding((ReturnBottomButton) rootView, backToPurchases,
          textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
