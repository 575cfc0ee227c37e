/*
 * ButterKnife view binding for WarehouseEditView. The constructor finds the required views by id
 * in the source view, stores them in the target's fields, and gives the city and department
 * layouts debounced click listeners that call cityClicked and departmentClicked. unbind reverses
 * all of this and may run only once.
 */
package ua.telviro.ui.address.delivery.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class WarehouseEditView_ViewBinding implements Unbinder {
  private WarehouseEditView target;

  /**
   * The clickable layouts are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View cityLayoutView;
  private View departmentLayoutView;

  @UiThread
  public WarehouseEditView_ViewBinding(WarehouseEditView target) {
    // Used when the view itself is the root that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public WarehouseEditView_ViewBinding(final WarehouseEditView target, View source) {
    this.target = target;

    View view;
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_input_layout, "field 'mCityLayout' and method 'cityClicked'");
    target.mCityLayout = view;
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department_input, "field 'mDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_input_layout, "field 'mDepartmentLayout' and method 'departmentClicked'");
    target.mDepartmentLayout = view;
    departmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departmentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseEditView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personView = null;
    target.mCity = null;
    target.mCityLayout = null;
    target.mDepartment = null;
    target.mDepartmentLayout = null;

    // Removing the listeners stops the layouts from calling back into the view after unbind.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    departmentLayoutView.setOnClickListener(null);
    departmentLayoutView = null;
  }
}
