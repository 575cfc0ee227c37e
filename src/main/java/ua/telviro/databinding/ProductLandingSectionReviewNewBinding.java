/*
 * Binds the product_landing_section_review_new layout and exposes its eight required children,
 * plus the root, as typed, non-null final fields. The inflate overloads build the view tree from
 * the layout and pass it to bind. bind finds each child in turn and stops at the first absent one
 * with a NullPointerException that names its id. reviewsItemParent and the private rootView field
 * hold the same object, the root cast to ProductSectionViewReviewNew. A root of another type fails
 * with ClassCastException once all eight children are found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReviewNew;
import ua.telviro.ui.view.MKTextView;

/**
 * Generated class from R
 * from product_landing_section_review_new.xml
 */
public final class ProductLandingSectionReviewNewBinding implements ViewBinding {
  /**
   * Typed as the root class so getRoot returns it narrowed; it is the same reference as
   * reviewsItemParent.
   */
  @NonNull
  private final ProductSectionViewReviewNew rootView;

  @NonNull
  public final MKTextView addQuestion;

  @NonNull
  public final CardView addReview;

  @NonNull
  public final MKTextView allReviews;

  @NonNull
  public final RecyclerView productReviewsRecyclerView;

  @NonNull
  public final LinearLayout productReviewsRoot;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MKTextView ratingCaption;

  @NonNull
  public final MKTextView ratingValue;

  @NonNull
  public final ProductSectionViewReviewNew reviewsItemParent;

  /**
   * Only bind calls this, after confirming each view argument is non-null.
   */
  private ProductLandingSectionReviewNewBinding(@NonNull ProductSectionViewReviewNew rootView,
      @NonNull MKTextView addQuestion, @NonNull CardView addReview, @NonNull MKTextView allReviews,
      @NonNull RecyclerView productReviewsRecyclerView, @NonNull LinearLayout productReviewsRoot,
      @NonNull SimpleRatingBar ratingBar, @NonNull MKTextView ratingCaption,
      @NonNull MKTextView ratingValue, @NonNull ProductSectionViewReviewNew reviewsItemParent) {
    this.rootView = rootView;
    this.addQuestion = addQuestion;
    this.addReview = addReview;
    this.allReviews = allReviews;
    this.productReviewsRecyclerView = productReviewsRecyclerView;
    this.productReviewsRoot = productReviewsRoot;
    this.ratingBar = ratingBar;
    this.ratingCaption = ratingCaption;
    this.ratingValue = ratingValue;
    this.reviewsItemParent = reviewsItemParent;
  }

  @Override
  @NonNull
  public ProductSectionViewReviewNew getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root; nothing receives layout params from a parent.
   */
  @NonNull
  public static ProductLandingSectionReviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLandingSectionReviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView before bind, so
    // a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.product_landing_section_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order, add_question first and rating_value last, so that order
   * decides which name the error reports when several are missing.
   */
  @NonNull
  public static ProductLandingSectionReviewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.product_reviews_recycler_view;
      RecyclerView productReviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsRecyclerView == null) {
        break missingId;
      }

      // product_reviews_root is looked up as a descendant like the others; it is a different view
      // from the root cast further down.
      id = R.id.product_reviews_root;
      LinearLayout productReviewsRoot = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsRoot == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_caption;
      MKTextView ratingCaption = ViewBindings.findChildViewById(rootView, id);
      if (ratingCaption == null) {
        break missingId;
      }

      id = R.id.rating_value;
      MKTextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // The root is not found by id, because the child lookup searches only below rootView.
      ProductSectionViewReviewNew reviewsItemParent = (ProductSectionViewReviewNew) rootView;

      return new ProductLandingSectionReviewNewBinding((ProductSectionViewReviewNew) rootView,
          addQuestion, addReview, allReviews, productReviewsRecyclerView, productReviewsRoot,
          ratingBar, ratingCaption, ratingValue, reviewsItemParent);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. For
    // example, if rating_bar is found but rating_caption is not, the message names rating_caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
