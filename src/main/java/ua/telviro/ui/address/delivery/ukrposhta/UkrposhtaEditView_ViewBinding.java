/*
 * Connects UkrposhtaEditView to its layout with ButterKnife. The constructor looks up each
 * required child by id and assigns it to the view's public fields. It also attaches click
 * listeners to the three selector layouts that call regionClicked, cityClicked and
 * departmentClicked. Those three views are kept in fields so unbind can remove their listeners.
 * unbind clears the target's fields and listeners, and it may run only once.
 */
package ua.telviro.ui.address.delivery.ukrposhta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class UkrposhtaEditView_ViewBinding implements Unbinder {
  private UkrposhtaEditView target;

  private View view2131297993;

  private View view2131296772;

  private View view2131296952;

  @UiThread
  public UkrposhtaEditView_ViewBinding(UkrposhtaEditView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public UkrposhtaEditView_ViewBinding(final UkrposhtaEditView target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is absent or of the wrong type, and the error text
    // names the field involved.
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
    target.mRegionLayout = view;
    view2131297993 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot open two dialogs.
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
    UkrposhtaEditView target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personView = null;
    target.mRegion = null;
    target.mRegionLayout = null;
    target.mCity = null;
    target.mCityLayout = null;
    target.mDepartment = null;
    target.mDepartmentLayout = null;

    // Removing the listeners stops the click handlers from holding on to the old target.
    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
  }
}
