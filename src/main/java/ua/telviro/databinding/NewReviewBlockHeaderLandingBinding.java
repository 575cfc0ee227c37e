/*
 * Binds the new_review_block_header_landing layout to the same three views as the ordinary review
 * header, a rating bar plus caption and value texts under a LinearLayout root. The two inflate
 * overloads both end in bind. bind checks that rating_bar, rating_caption and rating_value all
 * exist under the root before it constructs the binding. Because the IDs match the other header,
 * code can read both layouts through fields with identical names, though the two binding types are
 * distinct.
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

public final class NewReviewBlockHeaderLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MKTextView ratingCaption;

  @NonNull
  public final MKTextView ratingValue;

  /**
   * Private constructor; bind guarantees that none of the arguments is null.
   */
  private NewReviewBlockHeaderLandingBinding(@NonNull LinearLayout rootView,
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
  public static NewReviewBlockHeaderLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewReviewBlockHeaderLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the inflated view and never
    // the parent.
    View root = inflater.inflate(R.layout.new_review_block_header_landing, parent, false);
    if (attachToParent) {
      // Adding manually with attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewReviewBlockHeaderLandingBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control jumps past the return to the throw, with id naming the failed
    // view.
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

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new NewReviewBlockHeaderLandingBinding((LinearLayout) rootView, ratingBar,
          ratingCaption, ratingValue);
    }
    // For example, if rating_value is absent, id holds R.id.rating_value and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
