/*
 * Wraps the review_block_header layout, rooted at a LinearLayout, and holds a SimpleRatingBar and
 * two MKTextView children, caption and value. inflate creates the view, optionally adds it to the
 * parent, then calls bind. bind finds the three children in order and fails with a
 * NullPointerException that names the first missing ID. The fields are final and are set only by
 * the private constructor that bind calls.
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

public final class ReviewBlockHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rating widget from the SimpleRatingBar library, found under rating_bar.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MKTextView ratingCaption;

  @NonNull
  public final MKTextView ratingValue;

  private ReviewBlockHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ReviewBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.review_block_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBlockHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is rating_bar, rating_caption, rating_value. For example, if only rating_caption
    // is absent, the break leaves id at R.id.rating_caption, and the message names rating_caption
    // even though rating_value was never checked.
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

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ReviewBlockHeaderBinding((LinearLayout) rootView, ratingBar, ratingCaption,
          ratingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
