/*
 * Connects a JustinEditView to its inflated layout. The second constructor looks up seven required
 * child views under the source view and stores them in the target's fields. It also gives the
 * region, city and department layouts debounced click listeners that forward to the target's
 * regionClicked, cityClicked and departmentClicked. Those three layouts are kept here as well, so
 * unbind can detach their listeners after it has cleared the target's fields.
 */
package ua.telviro.ui.address.delivery.justin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class JustinEditView_ViewBinding implements Unbinder {
  private JustinEditView target;

  /**
   * Kept apart from the target's field because unbind nulls the target's copy before it removes
   * the listener, and this reference is what reaches the view then.
   */
  private View regionLayout;

  private View cityLayout;

  private View departmentLayout;

  @UiThread
  public JustinEditView_ViewBinding(JustinEditView target) {
    // Uses the target itself as the root to search, for the case where the bound ids sit among the
    // view's own children.
    this(target, target);
  }

  @UiThread
  public JustinEditView_ViewBinding(final JustinEditView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // absent or of another type, so a broken layout fails at bind time instead of later as a null
    // field.
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
    target.mRegionLayout = view;
    regionLayout = view;
    // The debouncing listener ignores further clicks until the current one has been posted, so a
    // quick double tap opens one picker rather than two.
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
    JustinEditView target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personView = null;
    target.mRegion = null;
    target.mRegionLayout = null;
    target.mCity = null;
    target.mCityLayout = null;
    target.mDepartment = null;
    target.mDepartmentLayout = null;

    // Listeners are removed through the saved references because the target's layout fields were
    // already set to null just above.
    regionLayout.setOnClickListener(null);
    regionLayout = null;
    cityLayout.setOnClickListener(null);
    cityLayout = null;
    departmentLayout.setOnClickListener(null);
    departmentLayout = null;
  }
}
