/*
 * Gives code typed access to the views of the address form layout, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * twenty-six child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a binding that bind returns holds a found view in every field. The instance
 * keeps no other state and never changes after construction.
 */
package com.bank;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_open_credit_card_address_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenCreditCardAddressFormBinding implements ViewBinding {
    /**
     * The view that bind received, kept private and reachable only through getRoot; its type is
     * ConstraintLayout because bind casts the root to that class before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is assigned once in the constructor from a view that bind has
     * already found, so none is null on a binding that bind returned.
     */
    @NonNull
    public final TextInputLayout textInputLayoutApartmentNumber;

    @NonNull
    public final TextInputLayout textInputLayoutBuildingLetter;

    @NonNull
    public final TextInputLayout textInputLayoutHomeNumber;

    @NonNull
    public final TextInputLayout textInputLayoutStreetName;

    /**
     * Typed TextInputLayout in spite of its cl prefix; the local variable in bind has this type,
     * so a view of another class under this id fails that cast when bind runs.
     */
    @NonNull
    public final TextInputLayout clBetweenSelectStreetType;

    @NonNull
    public final TextInputLayout clBetweenSelectCity;

    @NonNull
    public final AppCompatEditText etApartmentNumber;

    @NonNull
    public final AppCompatEditText etBuildingLetter;

    @NonNull
    public final AppCompatEditText etHomeNumber;

    @NonNull
    public final AppCompatEditText etFlatNumber;

    @NonNull
    public final AppCompatEditText etCorpNumber;

    @NonNull
    public final AppCompatEditText etHouseNumber;

    @NonNull
    public final AppCompatEditText etStreetName;

    @NonNull
    public final AppCompatEditText etStreetType;

    @NonNull
    public final TextInputLayout tilFlatNumber;

    @NonNull
    public final TextInputLayout tilCorpNumber;

    @NonNull
    public final TextInputLayout tilHouseNumber;

    @NonNull
    public final TextInputLayout tilStreetName;

    @NonNull
    public final TextInputLayout tilStreetType;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatEditText etCity;

    /**
     * Private, so instances come only from bind after all checks pass; the parameters follow
     * bind's lookup order rather than the field order, so a new view has to be added at the same
     * position in both this list and the call in bind.
     */
    private FragmentOpenCreditCardAddressFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatEditText etCity,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull TextInputLayout tilCity,
            @NonNull TextInputLayout tilStreetType,
            @NonNull TextInputLayout tilStreetName,
            @NonNull TextInputLayout tilHouseNumber,
            @NonNull TextInputLayout tilCorpNumber,
            @NonNull TextInputLayout tilFlatNumber,
            @NonNull AppCompatEditText etStreetType,
            @NonNull AppCompatEditText etStreetName,
            @NonNull AppCompatEditText etHouseNumber,
            @NonNull AppCompatEditText etCorpNumber,
            @NonNull AppCompatEditText etFlatNumber,
            @NonNull AppCompatEditText etHomeNumber,
            @NonNull AppCompatEditText etBuildingLetter,
            @NonNull AppCompatEditText etApartmentNumber,
            @NonNull TextInputLayout clBetweenSelectCity,
            @NonNull TextInputLayout clBetweenSelectStreetType,
            @NonNull TextInputLayout textInputLayoutStreetName,
            @NonNull TextInputLayout textInputLayoutHomeNumber,
            @NonNull TextInputLayout textInputLayoutBuildingLetter,
            @NonNull TextInputLayout textInputLayoutApartmentNumber) {
        this.textInputLayoutApartmentNumber = textInputLayoutApartmentNumber;
        this.textInputLayoutBuildingLetter = textInputLayoutBuildingLetter;
        this.textInputLayoutHomeNumber = textInputLayoutHomeNumber;
        this.textInputLayoutStreetName = textInputLayoutStreetName;
        this.clBetweenSelectStreetType = clBetweenSelectStreetType;
        this.clBetweenSelectCity = clBetweenSelectCity;
        this.etApartmentNumber = etApartmentNumber;
        this.etBuildingLetter = etBuildingLetter;
        this.etHomeNumber = etHomeNumber;
        this.etFlatNumber = etFlatNumber;
        this.etCorpNumber = etCorpNumber;
        this.etHouseNumber = etHouseNumber;
        this.etStreetName = etStreetName;
        this.etStreetType = etStreetType;
        this.tilFlatNumber = tilFlatNumber;
        this.tilCorpNumber = tilCorpNumber;
        this.tilHouseNumber = tilHouseNumber;
        this.tilStreetName = tilStreetName;
        this.tilStreetType = tilStreetType;
        this.tilCity = tilCity;
        this.tvTitle = tvTitle;
        this.ivSupportLogo = ivSupportLogo;
        this.ivBack = ivBack;
        this.btnNext = btnNext;
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.etCity = etCity;
    }

    /**
     * Returns the exact view given to bind, which is the inflated layout root when the binding
     * comes from inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build layout params from, so the root's own
     * layout parameters are not applied and the root stays detached until the caller adds it.
     */
    @NonNull
    public static FragmentOpenCreditCardAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly; with attachToParent false, parent may be null.
     */
    @NonNull
    public static FragmentOpenCreditCardAddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here: with true the inflater would return parent instead
        // of the layout root, and bind would then search and cast the wrong view; parent is still
        // passed so the inflater can build layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_open_credit_card_address_form, parent, false);
        if (attachToParent) {
            // Attaching before bind means a failed lookup in bind throws after the root has
            // already been added to parent.
            parent.addView(root);
        }
        // The result is bound only after any attaching, so bind always sees the inflated layout
        // root.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains all twenty-six ids and which is itself a
     * ConstraintLayout; since the root is cast only after every lookup, a missing id is reported
     * before a wrong root type is.
     */
    @NonNull
    public static FragmentOpenCreditCardAddressFormBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are absent only the first in the
            // sequence is reported; for example, with etCity and btnNext both missing, the
            // exception names etCity.
            id = R.id.clToolBar;
            // findChildViewById returns null when no view below rootView has this id; it does not
            // check the class of the view it finds, so the assignment's cast is what rejects a
            // view of the wrong type.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.etCity;
            AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                  break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                  break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                  break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                  break missingId;
            }

            // The six til lookups come before the et lookups, so a layout lacking both a til and
            // an et view reports the til id.
            id = R.id.tilCity;
            TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
                  break missingId;
            }

            id = R.id.tilStreetType;
            TextInputLayout tilStreetType = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetType == null) {
                  break missingId;
            }

            id = R.id.tilStreetName;
            TextInputLayout tilStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetName == null) {
                  break missingId;
            }

            id = R.id.tilHouseNumber;
            TextInputLayout tilHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilHouseNumber == null) {
                  break missingId;
            }

            id = R.id.tilCorpNumber;
            TextInputLayout tilCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilCorpNumber == null) {
                  break missingId;
            }

            id = R.id.tilFlatNumber;
            TextInputLayout tilFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilFlatNumber == null) {
                  break missingId;
            }

            id = R.id.etStreetType;
            AppCompatEditText etStreetType = ViewBindings.findChildViewById(rootView, id);
            if (etStreetType == null) {
                  break missingId;
            }

            id = R.id.etStreetName;
            AppCompatEditText etStreetName = ViewBindings.findChildViewById(rootView, id);
            if (etStreetName == null) {
                  break missingId;
            }

            id = R.id.etHouseNumber;
            AppCompatEditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (etHouseNumber == null) {
                  break missingId;
            }

            id = R.id.etCorpNumber;
            AppCompatEditText etCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCorpNumber == null) {
                  break missingId;
            }

            id = R.id.etFlatNumber;
            AppCompatEditText etFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (etFlatNumber == null) {
                  break missingId;
            }

            id = R.id.etHomeNumber;
            AppCompatEditText etHomeNumber = ViewBindings.findChildViewById(rootView, id);
            if (etHomeNumber == null) {
                  break missingId;
            }

            id = R.id.etBuildingLetter;
            AppCompatEditText etBuildingLetter = ViewBindings.findChildViewById(rootView, id);
            if (etBuildingLetter == null) {
                  break missingId;
            }

            id = R.id.etApartmentNumber;
            AppCompatEditText etApartmentNumber = ViewBindings.findChildViewById(rootView, id);
            if (etApartmentNumber == null) {
                  break missingId;
            }

            id = R.id.clBetweenSelectCity;
            TextInputLayout clBetweenSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (clBetweenSelectCity == null) {
                  break missingId;
            }

            id = R.id.clBetweenSelectStreetType;
            TextInputLayout clBetweenSelectStreetType = ViewBindings.findChildViewById(rootView, id);
            if (clBetweenSelectStreetType == null) {
                  break missingId;
            }

            id = R.id.textInputLayoutStreetName;
            TextInputLayout textInputLayoutStreetName = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutStreetName == null) {
                  break missingId;
            }

            id = R.id.textInputLayoutHomeNumber;
            TextInputLayout textInputLayoutHomeNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutHomeNumber == null) {
                  break missingId;
            }

            id = R.id.textInputLayoutBuildingLetter;
            TextInputLayout textInputLayoutBuildingLetter = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutBuildingLetter == null) {
                  break missingId;
            }

            id = R.id.textInputLayoutApartmentNumber;
            TextInputLayout textInputLayoutApartmentNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutApartmentNumber == null) {
                  break missingId;
            }

            // Reached only after all twenty-six lookups succeeded; the cast of rootView to
            // ConstraintLayout happens here, so a root of another class throws ClassCastException
            // rather than the missing-view exception.
            return new FragmentOpenCreditCardAddressFormBinding((ConstraintLayout) rootView, clToolBar, etCity, btnNext, ivBack, ivSupportLogo, tvTitle, tilCity, tilStreetType, tilStreetName, tilHouseNumber, tilCorpNumber, tilFlatNumber, etStreetType, etStreetName, etHouseNumber, etCorpNumber, etFlatNumber, etHomeNumber, etBuildingLetter, etApartmentNumber, clBetweenSelectCity, clBetweenSelectStreetType, textInputLayoutStreetName, textInputLayoutHomeNumber, textInputLayoutBuildingLetter, textInputLayoutApartmentNumber);
        }
        // id still holds the value set just before the break, which is the view that was absent;
        // getResourceName turns it into the full package:type/entry name, so the message points at
        // one layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound result;
        // the message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
