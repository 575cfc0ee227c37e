/*
 * Binds the product_reviews_block layout, whose top view is a LinearLayout, to four children found
 * by id plus the root itself under a second name. inflate produces the tree from the layout and
 * passes it straight to bind, while bind also accepts a tree inflated elsewhere. bind searches
 * add_question, add_review, all_reviews and product_reviews_root in that order. The first one
 * absent ends binding with a NullPointerException that carries its resource name.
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

public final class ProductReviewsBlockBinding implements ViewBinding {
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
   * The same object as rootView, not a searched child, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout reviewsItemParent;

  private ProductReviewsBlockBinding(@NonNull LinearLayout rootView,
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
  public static ProductReviewsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.product_reviews_block, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewsBlockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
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

      // Taken from the root without setting id or searching, so no break can happen at this step.
      LinearLayout reviewsItemParent = (LinearLayout) rootView;

      // Casting rootView throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ProductReviewsBlockBinding((LinearLayout) rootView, addQuestion, addReview,
          allReviews, productReviewsRoot, reviewsItemParent);
    }
    // id still holds the last value assigned before the break, which is the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
