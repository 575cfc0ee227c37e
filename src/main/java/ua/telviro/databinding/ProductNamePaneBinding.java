/*
 * Binds the product name pane, which holds a rating container and rating bar, a reviews-count
 * text, the product name and an online-viewers text. inflate requires a parent, attaches the
 * layout's content to it, and binds against the parent itself. As a result, getRoot returns the
 * caller's container rather than a view created here. Children are resolved in declaration order,
 * and the first one missing ends in a NullPointerException naming its ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductNamePaneBinding implements ViewBinding {
  /**
   * Plain View because it is whatever was passed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout ratingParent;

  @NonNull
  public final MKTextView reviewsAmountText;

  @NonNull
  public final MKTextView textProductName;

  @NonNull
  public final MKTextView textProductOnlineViewers;

  @NonNull
  public final SimpleRatingBar topRatingBar;

  private ProductNamePaneBinding(@NonNull View rootView, @NonNull LinearLayout ratingParent,
      @NonNull MKTextView reviewsAmountText, @NonNull MKTextView textProductName,
      @NonNull MKTextView textProductOnlineViewers, @NonNull SimpleRatingBar topRatingBar) {
    this.rootView = rootView;
    this.ratingParent = ratingParent;
    this.reviewsAmountText = reviewsAmountText;
    this.textProductName = textProductName;
    this.textProductOnlineViewers = textProductOnlineViewers;
    this.topRatingBar = topRatingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNamePaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with its name
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. The returned view is not kept,
    // which is why bind is given parent.
    inflater.inflate(R.layout.product_name_pane, parent);
    return bind(parent);
  }

  /**
   * bind performs no cast on the root, so any view containing all five IDs can be bound.
   */
  @NonNull
  public static ProductNamePaneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rating_parent;
      LinearLayout ratingParent = ViewBindings.findChildViewById(rootView, id);
      if (ratingParent == null) {
        break missingId;
      }

      id = R.id.reviews_amount_text;
      MKTextView reviewsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsAmountText == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      MKTextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_online_viewers;
      MKTextView textProductOnlineViewers = ViewBindings.findChildViewById(rootView, id);
      if (textProductOnlineViewers == null) {
        break missingId;
      }

      id = R.id.top_rating_bar;
      SimpleRatingBar topRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (topRatingBar == null) {
        break missingId;
      }

      // Every child was found; the constructor only stores the references.
      return new ProductNamePaneBinding(rootView, ratingParent, reviewsAmountText, textProductName,
          textProductOnlineViewers, topRatingBar);
    }
    // For example, if rating_parent and reviews_amount_text exist but text_product_name does not,
    // id holds text_product_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
