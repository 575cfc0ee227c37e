/*
 * Wires the three rating views of a ReviewViewGroup to its fields and clears them again. The
 * constructor looks up each view in the source by id and fails at once if one is missing or of the
 * wrong type. unbind nulls the fields so the group no longer holds those views.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;

public class ReviewViewGroup_ViewBinding implements Unbinder {

  private ReviewViewGroup target;

  @UiThread
  public ReviewViewGroup_ViewBinding(ReviewViewGroup target) {
    // With no separate source, the views are searched for inside the group itself.
    this(target, target);
  }

  @UiThread
  public ReviewViewGroup_ViewBinding(ReviewViewGroup target, View source) {
    this.target = target;

    target.ratingCaption = Utils.findRequiredViewAsType(source, R.id.rating_caption, "field 'ratingCaption'", TextView.class);
    target.ratingValue = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'ratingValue'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewViewGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingCaption = null;
    target.ratingValue = null;
    target.ratingBar = null;
  }
}
