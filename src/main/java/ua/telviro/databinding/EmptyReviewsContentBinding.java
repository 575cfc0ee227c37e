/*
 * Binds the empty_reviews_content layout, whose root is a LinearLayout, to typed fields for two
 * MKTextView children and for the root itself. inflate builds the view detached, optionally adds
 * it to the parent, then delegates to bind, which looks up the children and throws if one is
 * absent.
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
import ua.telviro.ui.view.MKTextView;

public final class EmptyReviewsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView beFirstText;

  @NonNull
  public final MKTextView noRatingText;

  @NonNull
  public final LinearLayout noReviewsView;

  private EmptyReviewsContentBinding(@NonNull LinearLayout rootView, @NonNull MKTextView beFirstText,
      @NonNull MKTextView noRatingText, @NonNull LinearLayout noReviewsView) {
    this.rootView = rootView;
    this.beFirstText = beFirstText;
    this.noRatingText = noRatingText;
    this.noReviewsView = noReviewsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyReviewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReviewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters without adding the view;
    // the view is added next only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_reviews_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReviewsContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.be_first_text;
      MKTextView beFirstText = ViewBindings.findChildViewById(rootView, id);
      if (beFirstText == null) {
        break missingId;
      }

      id = R.id.no_rating_text;
      MKTextView noRatingText = ViewBindings.findChildViewById(rootView, id);
      if (noRatingText == null) {
        break missingId;
      }

      // noReviewsView is the root cast, not a looked-up child, so it is the same object getRoot
      // returns; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout noReviewsView = (LinearLayout) rootView;

      return new EmptyReviewsContentBinding((LinearLayout) rootView, beFirstText, noRatingText,
          noReviewsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
