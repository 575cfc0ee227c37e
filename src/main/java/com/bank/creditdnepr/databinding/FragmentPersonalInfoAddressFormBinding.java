/*
 * Wraps a view tree inflated from R.layout.fragment_personal_info_address_form so callers get each
 * child view as a typed field instead of searching for it. inflate builds the tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up a fixed list of required ids in
 * order and throws as soon as one is absent. Only when all of them are present does it call the
 * private constructor, which stores them and then looks up a second group of views itself without
 * checking them. The root must be a LinearLayout, since bind casts it to one.
 */
package com.bank.creditdnepr.databinding;

import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_personal_info_address_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPersonalInfoAddressFormBinding implements ViewBinding {
    /**
     * The view given to bind, kept as a LinearLayout; getRoot returns it, and every lookup in this
     * class searches beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * From here through tilLiveCity, each field is a view that bind requires. bind checks these
     * ids in this same declaration order and the constructor receives them as arguments, so a
     * binding is only built once every one of them was found.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvYes;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final AppCompatTextView tvRegistrationInfoTitle;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvYesNoTitle;

    @NonNull
    public final MaterialCardView mcvYes;

    @NonNull
    public final LinearLayout llAdress;

    @NonNull
    public final MaterialCardView mcvNo;

    /**
     * The edit fields in this group are typed AppCompatEditText. findChildViewById returns
     * whatever type its target asks for, so the view under each id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etCity;

    @NonNull
    public final AppCompatEditText etStreetType;

    @NonNull
    public final TextInputLayout tilStreetType;

    @NonNull
    public final AppCompatEditText etLiveCity;

    @NonNull
    public final AppCompatEditText etLiveStreetType;

    @NonNull
    public final TextInputLayout tilLiveStreetType;

    @NonNull
    public final AppCompatEditText etStreetName;

    @NonNull
    public final TextInputLayout tilStreetName;

    @NonNull
    public final AppCompatEditText etLiveStreetName;

    @NonNull
    public final TextInputLayout tilLiveStreetName;

    @NonNull
    public final AppCompatEditText etHouseNumber;

    @NonNull
    public final TextInputLayout tilHouseNumber;

    @NonNull
    public final AppCompatEditText etLiveHouseNumber;

    @NonNull
    public final TextInputLayout tilLiveHouseNumber;

    @NonNull
    public final AppCompatEditText etCorpNumber;

    @NonNull
    public final TextInputLayout tilCorpNumber;

    @NonNull
    public final AppCompatEditText etLiveCorpNumber;

    @NonNull
    public final TextInputLayout tilLiveCorpNumber;

    @NonNull
    public final AppCompatEditText etFlatNumber;

    @NonNull
    public final TextInputLayout tilFlatNumber;

    @NonNull
    public final AppCompatEditText etLiveFlatNumber;

    @NonNull
    public final TextInputLayout tilLiveFlatNumber;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilLiveCity;

    /**
     * From here through tvSameAddressError, each field is set inside the constructor by its own
     * lookup rather than passed in by bind. bind's missing-id check never covers these ids, so an
     * absent one among them does not make bind throw.
     */
    @NonNull
    public final TextInputEditText etLiveBuilding;

    @NonNull
    public final TextInputEditText etLiveHouse;

    @NonNull
    public final TextInputEditText etLiveRoom;

    @NonNull
    public final TextInputEditText etLiveStreet;

    @NonNull
    public final TextInputEditText etRegBuilding;

    @NonNull
    public final TextInputEditText etRegHouse;

    @NonNull
    public final TextInputEditText etRegRoom;

    @NonNull
    public final TextInputEditText etRegStreet;

    @NonNull
    public final TextInputLayout tilLiveBuilding;

    @NonNull
    public final TextInputLayout tilLiveHouse;

    @NonNull
    public final TextInputLayout tilLiveRoom;

    @NonNull
    public final TextInputLayout tilLiveStreet;

    @NonNull
    public final TextInputLayout tilRegBuilding;

    @NonNull
    public final TextInputLayout tilRegCity;

    @NonNull
    public final TextInputLayout tilRegHouse;

    @NonNull
    public final TextInputLayout tilRegRoom;

    @NonNull
    public final TextInputLayout tilRegStreet;

    @NonNull
    public final TextInputLayout tilRegStreetType;

    @NonNull
    public final AppCompatTextView tvSameAddressError;

    /**
     * Private, so bind is its only caller here, and the arguments arrive in the order bind found
     * them. It first stores each passed view unchanged, then fills the remaining fields by
     * searching under the rootView parameter, which is the same object stored in the rootView
     * field.
     */
    private FragmentPersonalInfoAddressFormBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvYes,
            @NonNull AppCompatTextView tvNo,
            @NonNull AppCompatTextView tvRegistrationInfoTitle,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvYesNoTitle,
            @NonNull MaterialCardView mcvYes,
            @NonNull LinearLayout llAdress,
            @NonNull MaterialCardView mcvNo,
            @NonNull AppCompatEditText etCity,
            @NonNull AppCompatEditText etStreetType,
            @NonNull TextInputLayout tilStreetType,
            @NonNull AppCompatEditText etLiveCity,
            @NonNull AppCompatEditText etLiveStreetType,
            @NonNull TextInputLayout tilLiveStreetType,
            @NonNull AppCompatEditText etStreetName,
            @NonNull TextInputLayout tilStreetName,
            @NonNull AppCompatEditText etLiveStreetName,
            @NonNull TextInputLayout tilLiveStreetName,
            @NonNull AppCompatEditText etHouseNumber,
            @NonNull TextInputLayout tilHouseNumber,
            @NonNull AppCompatEditText etLiveHouseNumber,
            @NonNull TextInputLayout tilLiveHouseNumber,
            @NonNull AppCompatEditText etCorpNumber,
            @NonNull TextInputLayout tilCorpNumber,
            @NonNull AppCompatEditText etLiveCorpNumber,
            @NonNull TextInputLayout tilLiveCorpNumber,
            @NonNull AppCompatEditText etFlatNumber,
            @NonNull TextInputLayout tilFlatNumber,
            @NonNull AppCompatEditText etLiveFlatNumber,
            @NonNull TextInputLayout tilLiveFlatNumber,
            @NonNull TextInputLayout tilCity,
            @NonNull TextInputLayout tilLiveCity) {
        // The passed views are stored as given; none is checked again here.
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.btnNext = btnNext;
        this.tvYes = tvYes;
        this.tvNo = tvNo;
        this.tvRegistrationInfoTitle = tvRegistrationInfoTitle;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvTitle = tvTitle;
        this.tvYesNoTitle = tvYesNoTitle;
        this.mcvYes = mcvYes;
        this.llAdress = llAdress;
        this.mcvNo = mcvNo;
        this.etCity = etCity;
        this.etStreetType = etStreetType;
        this.tilStreetType = tilStreetType;
        this.etLiveCity = etLiveCity;
        this.etLiveStreetType = etLiveStreetType;
        this.tilLiveStreetType = tilLiveStreetType;
        this.etStreetName = etStreetName;
        this.tilStreetName = tilStreetName;
        this.etLiveStreetName = etLiveStreetName;
        this.tilLiveStreetName = tilLiveStreetName;
        this.etHouseNumber = etHouseNumber;
        this.tilHouseNumber = tilHouseNumber;
        this.etLiveHouseNumber = etLiveHouseNumber;
        this.tilLiveHouseNumber = tilLiveHouseNumber;
        this.etCorpNumber = etCorpNumber;
        this.tilCorpNumber = tilCorpNumber;
        this.etLiveCorpNumber = etLiveCorpNumber;
        this.tilLiveCorpNumber = tilLiveCorpNumber;
        this.etFlatNumber = etFlatNumber;
        this.tilFlatNumber = tilFlatNumber;
        this.etLiveFlatNumber = etLiveFlatNumber;
        this.tilLiveFlatNumber = tilLiveFlatNumber;
        this.tilCity = tilCity;
        this.tilLiveCity = tilLiveCity;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.etLiveBuilding = ViewBindings.findChildViewById(rootView, R.id.etLiveBuilding);
        this.etLiveHouse = ViewBindings.findChildViewById(rootView, R.id.etLiveHouse);
        this.etLiveRoom = ViewBindings.findChildViewById(rootView, R.id.etLiveRoom);
        this.etLiveStreet = ViewBindings.findChildViewById(rootView, R.id.etLiveStreet);
        this.etRegBuilding = ViewBindings.findChildViewById(rootView, R.id.etRegBuilding);
        this.etRegHouse = ViewBindings.findChildViewById(rootView, R.id.etRegHouse);
        this.etRegRoom = ViewBindings.findChildViewById(rootView, R.id.etRegRoom);
        this.etRegStreet = ViewBindings.findChildViewById(rootView, R.id.etRegStreet);
        this.tilLiveBuilding = ViewBindings.findChildViewById(rootView, R.id.tilLiveBuilding);
        this.tilLiveHouse = ViewBindings.findChildViewById(rootView, R.id.tilLiveHouse);
        this.tilLiveRoom = ViewBindings.findChildViewById(rootView, R.id.tilLiveRoom);
        this.tilLiveStreet = ViewBindings.findChildViewById(rootView, R.id.tilLiveStreet);
        this.tilRegBuilding = ViewBindings.findChildViewById(rootView, R.id.tilRegBuilding);
        this.tilRegCity = ViewBindings.findChildViewById(rootView, R.id.tilRegCity);
        this.tilRegHouse = ViewBindings.findChildViewById(rootView, R.id.tilRegHouse);
        this.tilRegRoom = ViewBindings.findChildViewById(rootView, R.id.tilRegRoom);
        this.tilRegStreet = ViewBindings.findChildViewById(rootView, R.id.tilRegStreet);
        this.tilRegStreetType = ViewBindings.findChildViewById(rootView, R.id.tilRegStreetType);
        // None of these lookups depends on another, so their order has no effect on the result.
        this.tvSameAddressError = ViewBindings.findChildViewById(rootView, R.id.tvSameAddressError);
    }

    /**
     * Returns the LinearLayout handed to the constructor, the same object bind received, so
     * callers get the layout's own root rather than any parent it was added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
     * inflater has none from which to create layout params for the root, so whoever later adds the
     * root supplies them.
     */
    @NonNull
    public static FragmentPersonalInfoAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then binds it; attaching happens before bind,
     * so a missing required view throws only after the root is already in parent.
     */
    @NonNull
    public static FragmentPersonalInfoAddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root that suit
        // parent while returning the layout's own root. With true, inflate would return parent
        // instead, and bind would then search and cast the wrong view as the root.
        View root = inflater.inflate(R.layout.fragment_personal_info_address_form, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root in either case.
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in the order the fields are declared, keeping the
     * id of the current lookup in id. If all are found it builds the binding. The first absent id
     * jumps past the return to the throw at the end, so later ids are never looked up.
     */
    @NonNull
    public static FragmentPersonalInfoAddressFormBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can still read which id was
        // being looked up when the block ended.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // findChildViewById searches the views under rootView for the id. The local's type
            // fixes the cast, so a view of another class under R.id.clToolBar throws
            // ClassCastException here instead of returning.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Worked case: if clToolBar is present but btnNext is not, id holds R.id.btnNext when
            // the break runs, and the exception message ends with btnNext's resource name; tvYes
            // and every id after it are never searched.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvYes;
            AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            id = R.id.tvNo;
            AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvRegistrationInfoTitle;
            AppCompatTextView tvRegistrationInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationInfoTitle == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            id = R.id.tvYesNoTitle;
            AppCompatTextView tvYesNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYesNoTitle == null) {
                break missingId;
            }

            id = R.id.mcvYes;
            MaterialCardView mcvYes = ViewBindings.findChildViewById(rootView, id);
            if (mcvYes == null) {
                break missingId;
            }

            id = R.id.llAdress;
            LinearLayout llAdress = ViewBindings.findChildViewById(rootView, id);
            if (llAdress == null) {
                break missingId;
            }

            id = R.id.mcvNo;
            MaterialCardView mcvNo = ViewBindings.findChildViewById(rootView, id);
            if (mcvNo == null) {
                break missingId;
            }

            // The address edit fields and their input layouts follow, each checked the same way; a
            // missing one stops the walk just as a missing toolbar would.
            id = R.id.etCity;
            AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etStreetType;
            AppCompatEditText etStreetType = ViewBindings.findChildViewById(rootView, id);
            if (etStreetType == null) {
                break missingId;
            }

            id = R.id.tilStreetType;
            TextInputLayout tilStreetType = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetType == null) {
                break missingId;
            }

            id = R.id.etLiveCity;
            AppCompatEditText etLiveCity = ViewBindings.findChildViewById(rootView, id);
            if (etLiveCity == null) {
                break missingId;
            }

            id = R.id.etLiveStreetType;
            AppCompatEditText etLiveStreetType = ViewBindings.findChildViewById(rootView, id);
            if (etLiveStreetType == null) {
                break missingId;
            }

            id = R.id.tilLiveStreetType;
            TextInputLayout tilLiveStreetType = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveStreetType == null) {
                break missingId;
            }

            id = R.id.etStreetName;
            AppCompatEditText etStreetName = ViewBindings.findChildViewById(rootView, id);
            if (etStreetName == null) {
                break missingId;
            }

            id = R.id.tilStreetName;
            TextInputLayout tilStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilStreetName == null) {
                break missingId;
            }

            id = R.id.etLiveStreetName;
            AppCompatEditText etLiveStreetName = ViewBindings.findChildViewById(rootView, id);
            if (etLiveStreetName == null) {
                break missingId;
            }

            id = R.id.tilLiveStreetName;
            TextInputLayout tilLiveStreetName = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveStreetName == null) {
                break missingId;
            }

            id = R.id.etHouseNumber;
            AppCompatEditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (etHouseNumber == null) {
                break missingId;
            }

            id = R.id.tilHouseNumber;
            TextInputLayout tilHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilHouseNumber == null) {
                break missingId;
            }

            id = R.id.etLiveHouseNumber;
            AppCompatEditText etLiveHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (etLiveHouseNumber == null) {
                break missingId;
            }

            id = R.id.tilLiveHouseNumber;
            TextInputLayout tilLiveHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveHouseNumber == null) {
                break missingId;
            }

            id = R.id.etCorpNumber;
            AppCompatEditText etCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (etCorpNumber == null) {
                break missingId;
            }

            id = R.id.tilCorpNumber;
            TextInputLayout tilCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilCorpNumber == null) {
                break missingId;
            }

            id = R.id.etLiveCorpNumber;
            AppCompatEditText etLiveCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (etLiveCorpNumber == null) {
                break missingId;
            }

            id = R.id.tilLiveCorpNumber;
            TextInputLayout tilLiveCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveCorpNumber == null) {
                break missingId;
            }

            id = R.id.etFlatNumber;
            AppCompatEditText etFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (etFlatNumber == null) {
                break missingId;
            }

            id = R.id.tilFlatNumber;
            TextInputLayout tilFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilFlatNumber == null) {
                break missingId;
            }

            id = R.id.etLiveFlatNumber;
            AppCompatEditText etLiveFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (etLiveFlatNumber == null) {
                break missingId;
            }

            id = R.id.tilLiveFlatNumber;
            TextInputLayout tilLiveFlatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveFlatNumber == null) {
                break missingId;
            }

            id = R.id.tilCity;
            TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
            if (tilCity == null) {
                break missingId;
            }

            // tilLiveCity is the last required id; passing this check is the only way to reach the
            // return below.
            id = R.id.tilLiveCity;
            TextInputLayout tilLiveCity = ViewBindings.findChildViewById(rootView, id);
            if (tilLiveCity == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order, which matches the lookup order
            // above. rootView is cast to LinearLayout only here, after every required id was
            // found, so a root of another class throws ClassCastException rather than the
            // missing-view error.
            return new FragmentPersonalInfoAddressFormBinding((LinearLayout) rootView, clToolBar, btnNext, tvYes, tvNo, tvRegistrationInfoTitle, llProgressContainer, tvProgressTitle, ivClose, ivBack, ivSupportLogo, tvTitle, tvYesNoTitle, mcvYes, llAdress, mcvNo, etCity, etStreetType, tilStreetType, etLiveCity, etLiveStreetType, tilLiveStreetType, etStreetName, tilStreetName, etLiveStreetName, tilLiveStreetName, etHouseNumber, tilHouseNumber, etLiveHouseNumber, tilLiveHouseNumber, etCorpNumber, tilCorpNumber, etLiveCorpNumber, tilLiveCorpNumber, etFlatNumber, tilFlatNumber, etLiveFlatNumber, tilLiveFlatNumber, tilCity, tilLiveCity);
        }
        // Reached only through a break, when id holds the absent view's id. getResourceName turns
        // it into the full name in package:type/entry form, so the message names the view instead
        // of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means bind either hands back a complete binding or
        // does not return at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
