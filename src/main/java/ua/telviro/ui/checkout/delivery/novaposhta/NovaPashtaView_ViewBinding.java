/*
 * Binds the Nova Poshta delivery view's region, city and department texts and wires three layouts
 * to their handlers. A tap on the city layout calls cityClicked, the department layout calls
 * departmentClicked, and the region layout calls regionClicked. Every lookup is required, so a
 * missing id throws while binding. unbind clears the five fields and leaves the listeners in
 * place.
 */
package ua.telviro.ui.checkout.delivery.novaposhta;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NovaPashtaView_ViewBinding implements Unbinder {
  private ua.telviro.ui.checkout.delivery.novaposhta.NovaPashtaView target;

  public NovaPashtaView_ViewBinding(final ua.telviro.ui.checkout.delivery.novaposhta.NovaPashtaView target, View source) {
    this.target = target;

        target.region = (android.widget.TextView) Utils.findRequiredView(source, ua.telviro.R.id.region, "field 'region'");
        target.city = (android.widget.TextView) Utils.findRequiredView(source, ua.telviro.R.id.city, "field 'city'");
        // The listener is set through the field just assigned, so the field must be filled before
        // it.
        target.cityLayout = Utils.findRequiredView(source, ua.telviro.R.id.city_layout, "field 'cityLayout' and method 'cityClicked'");
        target.cityLayout.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.cityClicked();
                    }
                });

        target.department = (android.widget.TextView) Utils.findRequiredView(source, ua.telviro.R.id.department, "field 'department'");
        // Like the city layout, the department layout is kept as a field and also takes clicks.
        target.departmentLayout = Utils.findRequiredView(source, ua.telviro.R.id.department_layout, "field 'departmentLayout' and method 'departmentClicked'");
        target.departmentLayout.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.departmentClicked();
                    }
                });

        android.view.View view;
        // The region layout has no field, only a listener, so unbind does not touch it.
        view = Utils.findRequiredView(source, ua.telviro.R.id.region_layout, "method 'regionClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.regionClicked();
                    }
                });
  }

  @Override
  public void unbind() {
    ua.telviro.ui.checkout.delivery.novaposhta.NovaPashtaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        // The region layout's listener still calls regionClicked after these fields are cleared.
        target.region = null;
        target.city = null;
        target.cityLayout = null;
        target.department = null;
        target.departmentLayout = null;
  }
}
