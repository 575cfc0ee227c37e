/*
 * Binds CarrierEditView's address inputs, their layouts and a nested PersonView, and wires four of
 * those views to click handlers on the target. The four clickable views are also kept in this
 * binding's own fields, so unbind can remove their listeners after nulling every target field.
 * Each lookup is required, so a missing id or wrong type throws during construction. A second
 * unbind throws because target is already null.
 */
package ua.telviro.ui.address.delivery.carrier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.address.PersonView;

public class CarrierEditView_ViewBinding implements Unbinder {
  private CarrierEditView target;

  /**
   * Each of these four fields holds a view that received a click listener, so unbind can detach
   * it.
   */
  private View elevatorStateView;

  private View regionLayoutView;

  private View cityLayoutView;

  private View streetLayoutView;

  @UiThread
  public CarrierEditView_ViewBinding(CarrierEditView target) {
    // The custom view is its own search root.
    this(target, target);
  }

  @UiThread
  public CarrierEditView_ViewBinding(final CarrierEditView target, View source) {
    this.target = target;

    View view;
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCity'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.street_input, "field 'mStreet'", TextView.class);
    target.mHouse = Utils.findRequiredViewAsType(source, R.id.house_input, "field 'mHouse'", AppCompatEditText.class);
    target.mApartment = Utils.findRequiredViewAsType(source, R.id.apartment_input, "field 'mApartment'", AppCompatEditText.class);
    target.mFloorNumber = Utils.findRequiredViewAsType(source, R.id.floor_number_input, "field 'mFloorNumber'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler: castView checks the same view's type
    // instead of searching again.
    view = Utils.findRequiredView(source, R.id.elevator_state, "field 'mHasElevator' and method 'onHasElevatorClicked'");
    target.mHasElevator = Utils.castView(view, R.id.elevator_state, "field 'mHasElevator'", TextView.class);
    elevatorStateView = view;
    // The Butter Knife debouncing listener filters out rapid repeat clicks before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHasElevatorClicked();
      }
    });
    // These ids are searched across the whole source subtree, which includes the nested person
    // view bound further down.
    target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'mFirstNameLayout'", TextInputLayout.class);
    target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'mLastNameLayout'", TextInputLayout.class);
    target.mMiddleNameLayout = Utils.findRequiredViewAsType(source, R.id.middle_name_input_layout, "field 'mMiddleNameLayout'", TextInputLayout.class);
    target.mTelephoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'mTelephoneLayout'", TextInputLayout.class);
    // The region, city and street layouts are stored as plain Views and act as buttons that call
    // regionClicked, cityClicked and streetClicked.
    view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
    target.mRegionLayout = view;
    regionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_input_layout, "field 'mCityLayout' and method 'cityClicked'");
    target.mCityLayout = view;
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.street_input_layout, "field 'mStreetLayout' and method 'streetClicked'");
    target.mStreetLayout = view;
    streetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.streetClicked();
      }
    });
    // House and floor layouts get no click handler, unlike region, city and street.
    target.mHouseLayout = Utils.findRequiredViewAsType(source, R.id.house_input_layout, "field 'mHouseLayout'", TextInputLayout.class);
    target.mFloorNumberLayout = Utils.findRequiredViewAsType(source, R.id.floor_number_input_layout, "field 'mFloorNumberLayout'", TextInputLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'personView'", PersonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    CarrierEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegion = null;
    target.mCity = null;
    target.mStreet = null;
    target.mHouse = null;
    target.mApartment = null;
    target.mFloorNumber = null;
    target.mHasElevator = null;
    target.mFirstNameLayout = null;
    target.mLastNameLayout = null;
    target.mMiddleNameLayout = null;
    target.mTelephoneLayout = null;
    target.mRegionLayout = null;
    target.mCityLayout = null;
    target.mStreetLayout = null;
    target.mHouseLayout = null;
    target.mFloorNumberLayout = null;
    target.personView = null;

    // Listeners are removed through this binding's own view references, which stay valid even
    // though the target fields were nulled above.
    elevatorStateView.setOnClickListener(null);
    elevatorStateView = null;
    regionLayoutView.setOnClickListener(null);
    regionLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    streetLayoutView.setOnClickListener(null);
    streetLayoutView = null;
  }
}
