/*
 * Binds the new_review_block_header layout, whose root is a LinearLayout, to a SimpleRatingBar and
 * two MKTextViews for the rating caption and value. inflate loads the layout and hands its root to
 * bind. bind searches for each ID in turn and creates the binding only if all three views are
 * present, otherwise it throws.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class NewReviewBlockHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MKTextView ratingCaption;

  @NonNull
  public final MKTextView ratingValue;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private NewReviewBlockHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar ratingBar, @NonNull MKTextView ratingCaption,
      @NonNull MKTextView ratingValue) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingCaption = ratingCaption;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewReviewBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReviewBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and it is added to parent only afterwards and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_review_block_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReviewBlockHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: rating_bar, then rating_caption, then rating_value. The first
    // one missing ends the block with id still set to it.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout, which matches the type returned by
      // getRoot.
      return new NewReviewBlockHeaderBinding((LinearLayout) rootView, ratingBar, ratingCaption,
          ratingValue);
    }
    // Builds the error text from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
