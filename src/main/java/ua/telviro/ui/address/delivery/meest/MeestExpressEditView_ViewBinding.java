/*
 * Connects a MeestExpressEditView to its inflated layout. The second constructor fills seven of
 * the view's bound fields from required children of the source view. It also gives the region,
 * city and department layouts debounced click listeners that call the view's regionClicked,
 * cityClicked and departmentClicked. unbind later clears those fields and removes the three
 * listeners, and it is meant to run once for each binding.
 */
package ua.telviro.ui.address.delivery.meest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class MeestExpressEditView_ViewBinding implements Unbinder {
  private MeestExpressEditView target;

  /**
   * Held here so unbind can still remove this layout's listener after the view's own reference has
   * been cleared.
   */
  private View regionLayout;

  private View cityLayout;

  private View departmentLayout;

  @UiThread
  public MeestExpressEditView_ViewBinding(MeestExpressEditView target) {
    // The view serves as both target and search root, so its bound ids must be found among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public MeestExpressEditView_ViewBinding(final MeestExpressEditView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is missing or of the
    // wrong type, so layout mistakes show up as soon as binding runs.
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
    target.mRegionLayout = view;
    regionLayout = view;
    // The debounced listener skips clicks that come before the previous one has been posted, so a
    // fast double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClicked();
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_input_layout, "field 'mCityLayout' and method 'cityClicked'");
    target.mCityLayout = view;
    cityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department_input, "field 'mDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_input_layout, "field 'mDepartmentLayout' and method 'departmentClicked'");
    target.mDepartmentLayout = view;
    departmentLayout = view;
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
    MeestExpressEditView target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personView = null;
    target.mRegion = null;
    target.mRegionLayout = null;
    target.mCity = null;
    target.mCityLayout = null;
    target.mDepartment = null;
    target.mDepartmentLayout = null;

    // Runs after the view's fields are nulled and relies on the references saved in this class.
    regionLayout.setOnClickListener(null);
    regionLayout = null;
    cityLayout.setOnClickListener(null);
    cityLayout = null;
    departmentLayout.setOnClickListener(null);
    departmentLayout = null;
  }
}
