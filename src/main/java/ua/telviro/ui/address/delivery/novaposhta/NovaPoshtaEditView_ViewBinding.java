/*
 * Binds the views of NovaPoshtaEditView by id and routes clicks on the three input layouts to
 * regionClicked, cityClicked and departmentClicked. Each clickable layout is also kept in its own
 * field, so unbind can detach its listener after the target's fields are cleared. The constructors
 * are marked for the UI thread, and a second unbind throws because target is null by then.
 */
package ua.telviro.ui.address.delivery.novaposhta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class NovaPoshtaEditView_ViewBinding implements Unbinder {
  private NovaPoshtaEditView target;

  private View view2131296772;
  private View view2131297993;
  private View view2131296952;

  @UiThread
  public NovaPoshtaEditView_ViewBinding(NovaPoshtaEditView target) {
    // Uses the target itself as the source, so the ids are looked up in the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public NovaPoshtaEditView_ViewBinding(final NovaPoshtaEditView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, and the description
    // string names the field in that error.
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
    target.mRegionLayout = view;
    view2131297993 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClicked();
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_input_layout, "field 'mCityLayout' and method 'cityClicked'");
    target.mCityLayout = view;
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department_input, "field 'mDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.department_input_layout, "field 'mDepartmentLayout' and method 'departmentClicked'");
    target.mDepartmentLayout = view;
    view2131296952 = view;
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
    NovaPoshtaEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personView = null;
    target.mRegion = null;
    target.mRegionLayout = null;
    target.mCity = null;
    target.mCityLayout = null;
    target.mDepartment = null;
    target.mDepartmentLayout = null;

    // Listeners are removed through the held layouts, because the target's layout fields were
    // nulled just above.
    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
