/*
 * Wires the checkout fragment's views to its fields through Butter Knife and sends taps on the
 * checkout button to onCheckoutSubmit. The constructor looks up each view under the given root. If
 * an id is missing or has the wrong type, it throws an IllegalStateException naming the field.
 * unbind later nulls those fields and detaches the click listener, and may be called only once.
 */
package ua.telviro.ui.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class NewCheckoutFragment_ViewBinding implements Unbinder {
  private NewCheckoutFragment target;

  /**
   * Kept only so unbind can detach the listener, whose closure refers to the fragment.
   */
  private View submitButtonClickable;

  @UiThread
  public NewCheckoutFragment_ViewBinding(final NewCheckoutFragment target, View source) {
    this.target = target;

    View view;
    target.mTotalCostText = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'mTotalCostText'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.common_content_layout, "field 'mContentView'");
    target.banerView = Utils.findRequiredViewAsType(source, R.id.baner_view, "field 'banerView'", ViewPager.class);
    target.banerLayout = Utils.findRequiredView(source, R.id.baner_layout, "field 'banerLayout'");
    // The checkout button is looked up once and used for both the submitButton field and the click
    // handler; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.checkout_button, "field 'submitButton' and method 'onCheckoutSubmit'");
    target.submitButton = Utils.castView(view, R.id.checkout_button, "field 'submitButton'", TextView.class);
    submitButtonClickable = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is
    // handled in the same main-thread frame, which helps keep a quick double tap from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutSubmit();
      }
    });
    target.submitProgress = Utils.findRequiredView(source, R.id.submit_progress_bar, "field 'submitProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCheckoutFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalCostText = null;
    target.mProgress = null;
    target.mContentView = null;
    target.banerView = null;
    target.banerLayout = null;
    target.submitButton = null;
    target.submitProgress = null;

    // Removing the listener drops the button's path back to the fragment through the anonymous
    // listener.
    submitButtonClickable.setOnClickListener(null);
    submitButtonClickable = null;
  }
}
