/*
 * Connects FeedBackQuestionView's yes and no buttons to onYesClick and onNoClick through
 * ButterKnife debouncing listeners, so rapid repeated taps are ignored. The unbind method clears
 * both listeners and the held references.
 */
package ua.telviro.ui.campaigns.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FeedBackQuestionView_ViewBinding implements Unbinder {
  private FeedBackQuestionView target;

  private View view7f0a0b84;

  private View view7f0a06b5;

  @UiThread
  public FeedBackQuestionView_ViewBinding(FeedBackQuestionView target) {
    // For a custom view, the view itself is the root that is searched for the buttons.
    this(target, target);
  }

  @UiThread
  public FeedBackQuestionView_ViewBinding(final FeedBackQuestionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the given description to name the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
    view7f0a0b84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
    view7f0a06b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0b84.setOnClickListener(null);
    view7f0a0b84 = null;
    view7f0a06b5.setOnClickListener(null);
    view7f0a06b5 = null;
  }
}
