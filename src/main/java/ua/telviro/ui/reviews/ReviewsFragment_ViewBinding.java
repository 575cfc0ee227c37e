/*
 * Binds the pager, its tab strip and the floating add-review button of a ReviewsFragment, and
 * clears them on unbind. Only the constructor with an explicit source exists, so the fragment must
 * pass its inflated root.
 */
package ua.telviro.ui.reviews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  private ReviewsFragment target;

  @UiThread
  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.addReviewButton = Utils.findRequiredViewAsType(source, R.id.add_review_button, "field 'addReviewButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsFragment target = this.target;
    // Throws on a repeated call, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smartTabLayout = null;
    target.addReviewButton = null;
  }
}
