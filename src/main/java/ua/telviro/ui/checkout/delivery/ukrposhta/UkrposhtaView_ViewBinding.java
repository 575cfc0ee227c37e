/*
 * Wires an UkrposhtaView to its inflated layout. The constructor looks up each required child of
 * source by id and stores region, city, department and the city and department rows in the
 * target's fields. It also hangs click listeners on the city, department and region rows, each
 * calling the target's matching method. unbind drops those fields again and may run only once per
 * binding.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UkrposhtaView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView target;

  public UkrposhtaView_ViewBinding(final ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when source has no child with that id, so
    // a layout missing any of these rows fails at bind time.
    view = Utils.findRequiredView(source, R.id.region, "field 'region'");
    target.region = (android.widget.TextView) view;
    view = Utils.findRequiredView(source, R.id.city, "field 'city'");
    target.city = (android.widget.TextView) view;
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'cityClicked'");
    target.cityLayout = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cityClicked();
        }
      });
    view = Utils.findRequiredView(source, R.id.department, "field 'department'");
    target.department = (android.widget.TextView) view;
    view = Utils.findRequiredView(source, R.id.department_layout, "field 'departmentLayout' and method 'departmentClicked'");
    target.departmentLayout = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.departmentClicked();
        }
      });
    // The region row gets a listener but no field, so unbind has nothing of it to clear.
    view = Utils.findRequiredView(source, R.id.region_layout, "method 'regionClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.regionClicked();
        }
      });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call reaches the throw above.
    this.target = null;

    target.region = null;
    target.city = null;
    target.cityLayout = null;
    target.department = null;
    target.departmentLayout = null;
  }
}
