/*
 * Wires WarehouseDetailsItemView to its layout by finding each required view by id in a source
 * view and storing it in the matching field. Clicks on the schedule-now layout are routed to
 * onOpenScheduleClicked. Each lookup requires the view to exist with the given type; the string
 * names the field or method for the error message. unbind reverses all of this and may run only
 * once per binding.
 */
package ua.telviro.ui.warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;

public class WarehouseDetailsItemView_ViewBinding implements Unbinder {
  private WarehouseDetailsItemView target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View scheduleNowLayoutView;

  @UiThread
  public WarehouseDetailsItemView_ViewBinding(WarehouseDetailsItemView target) {
    // The view is searched within itself.
    this(target, target);
  }

  @UiThread
  public WarehouseDetailsItemView_ViewBinding(final WarehouseDetailsItemView target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.description, "field 'mText'", TextView.class);
    target.mScheduleNow = Utils.findRequiredViewAsType(source, R.id.schedule_now, "field 'mScheduleNow'", TextView.class);
    target.mSchedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'mSchedule'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", MKImageView.class);
    target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'mScheduleLayout'", LinearLayout.class);
    target.mScheduleDayName = Utils.findRequiredViewAsType(source, R.id.schedule_day_names, "field 'mScheduleDayName'", LinearLayout.class);
    target.mScheduleDaysTime = Utils.findRequiredViewAsType(source, R.id.schedule_days_time, "field 'mScheduleDaysTime'", LinearLayout.class);
    target.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.services_recycler_view, "field 'servicesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.schedule_now_layout, "method 'onOpenScheduleClicked'");
    scheduleNowLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenScheduleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseDetailsItemView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mScheduleNow = null;
    target.mSchedule = null;
    target.mImage = null;
    target.mScheduleLayout = null;
    target.mScheduleDayName = null;
    target.mScheduleDaysTime = null;
    target.servicesRecyclerView = null;

    // Detaching the listener stops a later click from reaching a target whose fields are now null.
    scheduleNowLayoutView.setOnClickListener(null);
    scheduleNowLayoutView = null;
  }
}
