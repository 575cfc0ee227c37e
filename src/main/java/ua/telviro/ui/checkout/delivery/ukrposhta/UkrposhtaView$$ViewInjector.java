/*
 * Binds UkrposhtaView's child views and click handlers. inject looks up each id through the
 * Finder, casts the text rows to TextView and stores them on the target. It also wires the region,
 * city and department rows to regionClicked, cityClicked and departmentClicked. reset drops the
 * five field references again.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class UkrposhtaView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in the
    // error message.
    view = finder.findRequiredView(source, R.id.region, "field 'region'");
    target.region = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'cityClicked'");
    target.cityLayout = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cityClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.department_layout, "field 'departmentLayout' and method 'departmentClicked'");
    target.departmentLayout = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.departmentClicked();
        }
      });
    // The region row is looked up only to attach its click handler; no field keeps it.
    view = finder.findRequiredView(source, R.id.region_layout, "method 'regionClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.regionClicked();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView target) {
    target.region = null;
    target.city = null;
    target.cityLayout = null;
    target.department = null;
    target.departmentLayout = null;
  }
}
