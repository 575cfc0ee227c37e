/*
 * Finds every view of the address-edit screen inside a root view, stores each one in the
 * activity's fields, and connects the region, city and street layouts and the save button to the
 * activity's handlers. The one-argument constructor uses the activity window's decor view as that
 * root. `Utils.findRequired*` fails when an id is missing or has the wrong type, and the
 * description string names the field or method in that error. `unbind` reverses everything: it
 * nulls the fields and detaches the four listeners. It may run only once after construction.
 */
package ua.telviro.ui.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.ProgressView;

public class EditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until `unbind`, which sets it to null. A null value is how a second
     * `unbind` call is detected.
     */
    private EditAddressActivity target;

    /**
     * These four views are kept only so `unbind` can remove their click listeners. Three of them
     * are the same objects stored in the activity's layout fields.
     */
    private View regionLayoutClickView;
    private View cityLayoutClickView;
    private View streetLayoutClickView;
    private View saveButtonClickView;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Searching from the decor view finds ids anywhere in the window, so the activity's
        // content must already be inflated before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        // This local is reused for each view that needs both a field assignment and a click
        // listener, or only a listener.
        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.edit_address_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mBottomPanel = Utils.findRequiredView(source, R.id.edit_address_bottom_panel, "field 'mBottomPanel'");
        target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name_input, "field 'mFirstName'", AppCompatEditText.class);
        target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name_input, "field 'mLastName'", AppCompatEditText.class);
        target.mMiddleName = Utils.findRequiredViewAsType(source, R.id.middle_name_input, "field 'mMiddleName'", AppCompatEditText.class);
        target.mTelephone = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mTelephone'", MKPhoneEditText.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.region_input, "field 'mRegion'", TextView.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.city_input, "field 'mCity'", TextView.class);
        target.mStreet = Utils.findRequiredViewAsType(source, R.id.street_input, "field 'mStreet'", TextView.class);
        target.mHouse = Utils.findRequiredViewAsType(source, R.id.house_input, "field 'mHouse'", AppCompatEditText.class);
        target.mApartment = Utils.findRequiredViewAsType(source, R.id.apartment_input, "field 'mApartment'", AppCompatEditText.class);
        target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_input_layout, "field 'mFirstNameLayout'", TextInputLayout.class);
        target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_input_layout, "field 'mLastNameLayout'", TextInputLayout.class);
        target.mMiddleNameLayout = Utils.findRequiredViewAsType(source, R.id.middle_name_input_layout, "field 'mMiddleNameLayout'", TextInputLayout.class);
        target.mTelephoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'mTelephoneLayout'", TextInputLayout.class);
        // The description mentions both the field and the handler, so a missing id reports every
        // binding it breaks.
        view = Utils.findRequiredView(source, R.id.region_input_layout, "field 'mRegionLayout' and method 'regionClicked'");
        target.mRegionLayout = view;
        regionLayoutClickView = view;
        // The debouncing listener drops clicks that arrive before its posted reset runs, so a
        // quick double tap calls `regionClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.city_input_layout, "field 'mCityLayout' and method 'cityClicked'");
        target.mCityLayout = view;
        cityLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.street_input_layout, "field 'mStreetLayout' and method 'streetClicked'");
        target.mStreetLayout = view;
        streetLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.streetClicked();
            }
        });
        target.mHouseLayout = Utils.findRequiredViewAsType(source, R.id.house_input_layout, "field 'mHouseLayout'", TextInputLayout.class);
        // This id is resolved through a different `R` class from the other lookups; the lookup
        // itself works the same way.
        target.mProgress = Utils.findRequiredViewAsType(source, com.rebbix.telviro.R.id.progress_view, "field 'mProgress'", ProgressView.class);
        // The save button gets no activity field. Only the listener is set, and the view is kept
        // in `saveButtonClickView` so it can be detached later.
        view = Utils.findRequiredView(source, R.id.save_edit_address_button, "method 'onBottomPanelSaveClicked'");
        saveButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomPanelSaveClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // Clearing `this.target` right after this check makes any later `unbind` call fail here
        // instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to views after unbinding.
        target.mScrollView = null;
        target.mBottomPanel = null;
        target.mFirstName = null;
        target.mLastName = null;
        target.mMiddleName = null;
        target.mTelephone = null;
        target.mRegion = null;
        target.mCity = null;
        target.mStreet = null;
        target.mHouse = null;
        target.mApartment = null;
        target.mFirstNameLayout = null;
        target.mLastNameLayout = null;
        target.mMiddleNameLayout = null;
        target.mTelephoneLayout = null;
        target.mRegionLayout = null;
        target.mCityLayout = null;
        target.mStreetLayout = null;
        target.mHouseLayout = null;
        target.mProgress = null;

        // Each anonymous listener captures `target`, so detaching them drops the views' references
        // back to the activity.
        regionLayoutClickView.setOnClickListener(null);
        regionLayoutClickView = null;
        cityLayoutClickView.setOnClickListener(null);
        cityLayoutClickView = null;
        streetLayoutClickView.setOnClickListener(null);
        streetLayoutClickView = null;
        saveButtonClickView.setOnClickListener(null);
        saveButtonClickView = null;
    }
}
