/*
 * Wraps the reviews_header layout, a RelativeLayout root, and exposes two MKTextView children, a
 * RatingDistributionView and a ratingGroup field that is the root itself. inflate inflates the
 * layout, optionally attaches it, then calls bind. bind finds rating_big, rating_distribution and
 * rating_out_of by ID and takes ratingGroup directly from the root. The first absent child ends
 * binding with a NullPointerException naming its ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.reviews.RatingDistributionView;
import ua.telviro.ui.view.MKTextView;

public final class ReviewsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKTextView ratingBig;

  @NonNull
  public final RatingDistributionView ratingDistribution;

  /**
   * The root RelativeLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout ratingGroup;

  @NonNull
  public final MKTextView ratingOutOf;

  private ReviewsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull MKTextView ratingBig,
      @NonNull RatingDistributionView ratingDistribution, @NonNull RelativeLayout ratingGroup,
      @NonNull MKTextView ratingOutOf) {
    this.rootView = rootView;
    this.ratingBig = ratingBig;
    this.ratingDistribution = ratingDistribution;
    this.ratingGroup = ratingGroup;
    this.ratingOutOf = ratingOutOf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching is done by hand below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.reviews_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is rating_big, rating_distribution, rating_out_of. id is set before each lookup so
    // the error can name the first missing view.
    missingId: {
      id = R.id.rating_big;
      MKTextView ratingBig = ViewBindings.findChildViewById(rootView, id);
      if (ratingBig == null) {
        break missingId;
      }

      id = R.id.rating_distribution;
      RatingDistributionView ratingDistribution = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. This cast also throws ClassCastException
      // if the root is not a RelativeLayout, before rating_out_of is checked.
      RelativeLayout ratingGroup = (RelativeLayout) rootView;

      id = R.id.rating_out_of;
      MKTextView ratingOutOf = ViewBindings.findChildViewById(rootView, id);
      if (ratingOutOf == null) {
        break missingId;
      }

      // The root is passed both as rootView and as ratingGroup.
      return new ReviewsHeaderBinding((RelativeLayout) rootView, ratingBig, ratingDistribution,
          ratingGroup, ratingOutOf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
