/*
 * Connects ComingSoonItemView's fields and click handlers to views found in its inflated layout,
 * and detaches them again in unbind. The constructor looks up each required view by id and fails
 * if the view is absent or of the wrong type. It routes the alarm button to alarm and the row to
 * onClickEvent through debouncing listeners. Both clickable views are kept in fields so unbind can
 * remove their listeners.
 */
package ua.telviro.ui.campaigns.soon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.CheckableFrameLayout;

public class ComingSoonItemView_ViewBinding implements Unbinder {
  private ComingSoonItemView target;

  private View view2131361930;

  private View view2131362350;

  @UiThread
  public ComingSoonItemView_ViewBinding(ComingSoonItemView target) {
    // The target view is both the owner of the fields and the root searched for child views.
    this(target, target);
  }

  @UiThread
  public ComingSoonItemView_ViewBinding(final ComingSoonItemView target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    // One lookup serves both the mAlarmButton field and the alarm click handler.
    view = Utils.findRequiredView(source, R.id.alarm_button, "field 'mAlarmButton' and method 'alarm'");
    target.mAlarmButton = Utils.castView(view, R.id.alarm_button, "field 'mAlarmButton'", CheckableFrameLayout.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarm();
      }
    });
    view = Utils.findRequiredView(source, R.id.campaigns_coming_soon_item_view, "method 'onClickEvent'");
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingSoonItemView target = this.target;
    // unbind works once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textDescription = null;
    target.mAlarmButton = null;

    // Removing the listeners drops their references to the target view.
    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
  }
}
