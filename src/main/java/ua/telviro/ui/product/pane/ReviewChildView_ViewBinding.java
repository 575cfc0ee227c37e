/*
 * Binds ReviewChildView's reviews container and "all reviews" view, and nulls both on unbind. Both
 * are required lookups.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ReviewChildView_ViewBinding implements Unbinder {
  private ReviewChildView target;

  @UiThread
  public ReviewChildView_ViewBinding(ReviewChildView target) {
    this(target, target);
  }

  @UiThread
  public ReviewChildView_ViewBinding(ReviewChildView target, View source) {
    this.target = target;

    // Typed as ViewGroup, so a view with this id that is not a group throws.
    target.reviewsRoot = Utils.findRequiredViewAsType(source, R.id.product_reviews_root, "field 'reviewsRoot'", ViewGroup.class);
    // Kept as a plain View, with no type check beyond presence.
    target.allReviews = Utils.findRequiredView(source, R.id.all_reviews, "field 'allReviews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewChildView target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewsRoot = null;
    target.allReviews = null;
  }
}
