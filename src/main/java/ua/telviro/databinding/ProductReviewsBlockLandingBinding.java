/*
 * Binds the product_reviews_block_landing layout to a LinearLayout root and four required
 * children, with the root also exposed as reviewsItemParent. Both inflate overloads inflate the
 * layout detached and finish through bind, which is also usable on its own with an existing tree.
 * Children are searched in the order add_question, add_review, all_reviews, product_reviews_root.
 * A failed search throws NullPointerException naming that id, and a root of another class throws
 * ClassCastException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductReviewsBlockLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView addQuestion;

  @NonNull
  public final CardView addReview;

  @NonNull
  public final MKTextView allReviews;

  @NonNull
  public final LinearLayout productReviewsRoot;

  /**
   * Refers to the root view itself rather than to a descendant found by id.
   */
  @NonNull
  public final LinearLayout reviewsItemParent;

  private ProductReviewsBlockLandingBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView addQuestion, @NonNull CardView addReview,
      @NonNull MKTextView allReviews, @NonNull LinearLayout productReviewsRoot,
      @NonNull LinearLayout reviewsItemParent) {
    this.rootView = rootView;
    this.addQuestion = addQuestion;
    this.addReview = addReview;
    this.allReviews = allReviews;
    this.productReviewsRoot = productReviewsRoot;
    this.reviewsItemParent = reviewsItemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewsBlockLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewsBlockLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the next lines attach it only when asked, using a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.product_reviews_block_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewsBlockLandingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each check breaks out before later ids are assigned, so only the first missing child is
    // reported even if several are absent.
    missingId: {
      id = R.id.add_question;
      MKTextView addQuestion = ViewBindings.findChildViewById(rootView, id);
      if (addQuestion == null) {
        break missingId;
      }

      id = R.id.add_review;
      CardView addReview = ViewBindings.findChildViewById(rootView, id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.all_reviews;
      MKTextView allReviews = ViewBindings.findChildViewById(rootView, id);
      if (allReviews == null) {
        break missingId;
      }

      id = R.id.product_reviews_root;
      LinearLayout productReviewsRoot = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsRoot == null) {
        break missingId;
      }

      // No id lookup here; this alias of the root cannot fail except through the cast.
      LinearLayout reviewsItemParent = (LinearLayout) rootView;

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ProductReviewsBlockLandingBinding((LinearLayout) rootView, addQuestion, addReview,
          allReviews, productReviewsRoot, reviewsItemParent);
    }
    // Builds the message from the resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
