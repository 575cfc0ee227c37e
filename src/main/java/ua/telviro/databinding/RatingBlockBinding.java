/*
 * Holds typed references to the views of the rating_block layout so callers need not find them by
 * id. Either inflate method builds the layout and hands its root to bind. bind can also be called
 * alone on a view that is already inflated. It checks that the rating bar child exists and builds
 * the holder. The root LinearLayout is stored both as rootView and as the public ratingBlock
 * field.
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

public final class RatingBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ratingBlock;

  @NonNull
  public final SimpleRatingBar userRatingBar;

  private RatingBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ratingBlock,
                             @NonNull SimpleRatingBar userRatingBar) {
    this.rootView = rootView;
    this.ratingBlock = ratingBlock;
    this.userRatingBar = userRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.rating_block, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBlockBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    LinearLayout ratingBlock = (LinearLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches below rootView and skips rootView itself, which is why
      // ratingBlock comes from the root directly.
      SimpleRatingBar userRatingBar = ViewBindings.findChildViewById(rootView, R.id.user_rating_bar);
      if (userRatingBar == null) {
        id = R.id.user_rating_bar;
        break missingId;
      }

      return new RatingBlockBinding((LinearLayout) rootView, ratingBlock, userRatingBar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
