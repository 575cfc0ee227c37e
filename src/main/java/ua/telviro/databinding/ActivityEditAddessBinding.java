/*
 * Binds an address editing screen rooted at a RelativeLayout and exposes twenty-two required
 * children. These are edit texts with TextInputLayouts for apartment, house, phone and the three
 * name parts, and city, region and street text views with LinearLayout counterparts. The rest are
 * a scroll view, a bottom panel, a save button and a progress view. Both inflate methods hand the
 * inflated root to bind. bind searches for each child by id in a fixed order and either builds the
 * binding with all of them or throws, naming the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKAppCompatEditText;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKPhoneEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ActivityEditAddessBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, which returns it typed as
     * RelativeLayout rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MKAppCompatEditText apartmentInput;

    @NonNull
    public final TextInputLayout apartmentInputLayout;

    /**
     * City, region and street are held as MKTextView, not as edit texts like the name, house and
     * apartment fields, and their counterparts are LinearLayouts rather than TextInputLayouts.
     */
    @NonNull
    public final MKTextView cityInput;

    @NonNull
    public final LinearLayout cityInputLayout;

    @NonNull
    public final LinearLayout editAddressBottomPanel;

    @NonNull
    public final NestedScrollView editAddressScrollView;

    @NonNull
    public final MKAppCompatEditText firstNameInput;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final MKAppCompatEditText houseInput;

    @NonNull
    public final TextInputLayout houseInputLayout;

    @NonNull
    public final MKAppCompatEditText lastNameInput;

    @NonNull
    public final TextInputLayout lastNameInputLayout;

    @NonNull
    public final MKAppCompatEditText middleNameInput;

    @NonNull
    public final TextInputLayout middleNameInputLayout;

    /**
     * Phone is the only input typed MKPhoneEditText; bind requires the view under phone_input to
     * be that class.
     */
    @NonNull
    public final MKPhoneEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    /**
     * Looked up under progress_view, the same R.id constant the auth screen binding searches for.
     * The ids are app-wide, so both bindings look for one number in different trees.
     */
    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final MKTextView regionInput;

    @NonNull
    public final LinearLayout regionInputLayout;

    @NonNull
    public final MKButton saveEditAddressButton;

    @NonNull
    public final MKTextView streetInput;

    @NonNull
    public final LinearLayout streetInputLayout;

    /**
     * Called only from bind, after all twenty-two lookups succeeded, so every field assigned below
     * is non-null. The parameter order must match the argument list in bind exactly, because
     * several neighbours share a type and a swap would still compile.
     */
    private ActivityEditAddessBinding(@NonNull RelativeLayout rootView,
            @NonNull MKAppCompatEditText apartmentInput,
            @NonNull TextInputLayout apartmentInputLayout, @NonNull MKTextView cityInput,
            @NonNull LinearLayout cityInputLayout, @NonNull LinearLayout editAddressBottomPanel,
            @NonNull NestedScrollView editAddressScrollView,
            @NonNull MKAppCompatEditText firstNameInput,
            @NonNull TextInputLayout firstNameInputLayout, @NonNull MKAppCompatEditText houseInput,
            @NonNull TextInputLayout houseInputLayout, @NonNull MKAppCompatEditText lastNameInput,
            @NonNull TextInputLayout lastNameInputLayout,
            @NonNull MKAppCompatEditText middleNameInput,
            @NonNull TextInputLayout middleNameInputLayout, @NonNull MKPhoneEditText phoneInput,
            @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressView progressView,
            @NonNull MKTextView regionInput, @NonNull LinearLayout regionInputLayout,
            @NonNull MKButton saveEditAddressButton, @NonNull MKTextView streetInput,
            @NonNull LinearLayout streetInputLayout) {
        this.rootView = rootView;
        this.apartmentInput = apartmentInput;
        this.apartmentInputLayout = apartmentInputLayout;
        this.cityInput = cityInput;
        this.cityInputLayout = cityInputLayout;
        this.editAddressBottomPanel = editAddressBottomPanel;
        this.editAddressScrollView = editAddressScrollView;
        this.firstNameInput = firstNameInput;
        this.firstNameInputLayout = firstNameInputLayout;
        this.houseInput = houseInput;
        this.houseInputLayout = houseInputLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameInputLayout = lastNameInputLayout;
        this.middleNameInput = middleNameInput;
        this.middleNameInputLayout = middleNameInputLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.progressView = progressView;
        this.regionInput = regionInput;
        this.regionInputLayout = regionInputLayout;
        this.saveEditAddressButton = saveEditAddressButton;
        this.streetInput = streetInput;
        this.streetInputLayout = streetInputLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAddessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no layout parameters until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAddessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call. Attaching below instead keeps the returned
        // view the root, which bind needs to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_edit_addess, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAddessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always names the lookup in progress. A break from this labelled block skips
        // construction and carries that id to the exception after it.
        missingId: {
            // Lookups follow field-name order, apartment through street, so with several children
            // missing the earliest in that order is reported. For example, missing house_input and
            // street_input yields an error naming house_input.
            id = R.id.apartment_input;
            MKAppCompatEditText apartmentInput = ViewBindings.findChildViewById(rootView, id);
            if (apartmentInput == null) {
                break missingId;
            }

            id = R.id.apartment_input_layout;
            // Each lookup searches the tree under the root independently, so finding this layout
            // does not show that apartmentInput sits inside it.
            TextInputLayout apartmentInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (apartmentInputLayout == null) {
                break missingId;
            }

            id = R.id.city_input;
            MKTextView cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.city_input_layout;
            LinearLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityInputLayout == null) {
                break missingId;
            }

            id = R.id.edit_address_bottom_panel;
            LinearLayout editAddressBottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (editAddressBottomPanel == null) {
                break missingId;
            }

            id = R.id.edit_address_scroll_view;
            NestedScrollView editAddressScrollView = ViewBindings.findChildViewById(rootView, id);
            if (editAddressScrollView == null) {
                break missingId;
            }

            id = R.id.first_name_input;
            MKAppCompatEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.first_name_input_layout;
            TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.house_input;
            MKAppCompatEditText houseInput = ViewBindings.findChildViewById(rootView, id);
            if (houseInput == null) {
                break missingId;
            }

            id = R.id.house_input_layout;
            TextInputLayout houseInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseInputLayout == null) {
                break missingId;
            }

            id = R.id.last_name_input;
            MKAppCompatEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.last_name_input_layout;
            TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInputLayout == null) {
                break missingId;
            }

            id = R.id.middle_name_input;
            MKAppCompatEditText middleNameInput = ViewBindings.findChildViewById(rootView, id);
            if (middleNameInput == null) {
                break missingId;
            }

            id = R.id.middle_name_input_layout;
            TextInputLayout middleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleNameInputLayout == null) {
                break missingId;
            }

            id = R.id.phone_input;
            // The assignment to MKPhoneEditText casts whatever view has this id. A plain edit text
            // under phone_input would throw ClassCastException here rather than reach the null
            // check.
            MKPhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.phone_input_layout;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.region_input;
            MKTextView regionInput = ViewBindings.findChildViewById(rootView, id);
            if (regionInput == null) {
                break missingId;
            }

            id = R.id.region_input_layout;
            LinearLayout regionInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (regionInputLayout == null) {
                break missingId;
            }

            id = R.id.save_edit_address_button;
            MKButton saveEditAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (saveEditAddressButton == null) {
                break missingId;
            }

            id = R.id.street_input;
            MKTextView streetInput = ViewBindings.findChildViewById(rootView, id);
            if (streetInput == null) {
                break missingId;
            }

            // This is the final check; reaching the return below means all twenty-two views were
            // found.
            id = R.id.street_input_layout;
            LinearLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (streetInputLayout == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout fails with ClassCastException if bind is given
            // another view type, even when every child id is present.
            return new ActivityEditAddessBinding((RelativeLayout) rootView, apartmentInput,
                    apartmentInputLayout, cityInput, cityInputLayout, editAddressBottomPanel,
                    editAddressScrollView, firstNameInput, firstNameInputLayout, houseInput,
                    houseInputLayout, lastNameInput, lastNameInputLayout, middleNameInput,
                    middleNameInputLayout, phoneInput, phoneInputLayout, progressView, regionInput,
                    regionInputLayout, saveEditAddressButton, streetInput, streetInputLayout);
        }
        // getResourceName turns the int into a package:type/entry string, so the message names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
