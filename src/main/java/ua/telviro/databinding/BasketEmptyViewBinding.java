/*
 * Holds typed references into the empty-basket layout, whose root is an EmptyBasketView with a
 * content container, a label, a description and a go-to button. The one-argument inflate delegates
 * to the three-argument one with no parent. That one inflates the layout, optionally adds it to
 * the parent, and hands the root to bind. bind resolves the four children by id in a fixed order
 * and fails on the first one absent.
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
import ua.telviro.ui.basket.EmptyBasketView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class BasketEmptyViewBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to EmptyBasketView; getRoot returns it.
   */
  @NonNull
  private final EmptyBasketView rootView;

  @NonNull
  public final LinearLayout emptyBasketContent;

  @NonNull
  public final MKTextView emptyBasketDescription;

  @NonNull
  public final MKButton emptyBasketGotoButton;

  @NonNull
  public final MKTextView emptyBasketLabel;

  private BasketEmptyViewBinding(@NonNull EmptyBasketView rootView,
      @NonNull LinearLayout emptyBasketContent, @NonNull MKTextView emptyBasketDescription,
      @NonNull MKButton emptyBasketGotoButton, @NonNull MKTextView emptyBasketLabel) {
    this.rootView = rootView;
    this.emptyBasketContent = emptyBasketContent;
    this.emptyBasketDescription = emptyBasketDescription;
    this.emptyBasketGotoButton = emptyBasketGotoButton;
    this.emptyBasketLabel = emptyBasketLabel;
  }

  @Override
  @NonNull
  public EmptyBasketView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the add stays
    // under this method's control.
    View root = inflater.inflate(R.layout.basket_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if both the description and the label are absent, id still holds
    // empty_basket_description when the block is left, because that lookup comes first.
    missingId: {
      id = R.id.empty_basket_content;
      LinearLayout emptyBasketContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketContent == null) {
        break missingId;
      }

      id = R.id.empty_basket_description;
      MKTextView emptyBasketDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketDescription == null) {
        break missingId;
      }

      id = R.id.empty_basket_goto_button;
      MKButton emptyBasketGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketGotoButton == null) {
        break missingId;
      }

      id = R.id.empty_basket_label;
      MKTextView emptyBasketLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketLabel == null) {
        break missingId;
      }

      return new BasketEmptyViewBinding((EmptyBasketView) rootView, emptyBasketContent,
          emptyBasketDescription, emptyBasketGotoButton, emptyBasketLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
