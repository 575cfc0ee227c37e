/*
 * Holds typed references to the views of an address-entry layout so callers avoid repeated id
 * lookups. bind searches below a given root in a fixed order, stops at the first id it cannot find
 * and throws naming it, and otherwise passes every found view positionally to the constructor. The
 * constructor copies those views into final fields and resolves a few more ids itself under the
 * same root. getRoot hands back that root so the caller can attach or show it.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/**
 * Every field is final and set once in the constructor, so an instance never changes after it is
 * built.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and the constructor's
   * own lookups search beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

    /**
     * Not a constructor parameter: it is filled by an id lookup under rootView inside the
     * constructor, as tilRoom and tilDigits are.
     */
    @NonNull
    public final TextInputLayout tilLiveStreetType;

    @NonNull
    public final TextInputLayout tilRoom;

    @NonNull
    public final TextInputLayout tilDigits;

  @NonNull
  public final TextInputLayout tilLiveFlatNumber;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etCity;

  /**
   * Typed as plain EditText, unlike the TextInputEditText fields; the type declared in bind must
   * match the layout's widget class, because the erased generic lookup turns a mismatch into a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final EditText etCorpNumber;

  @NonNull
  public final EditText etFlatNumber;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetType;

  /**
   * bind finds this under the id clToolBar, not toolbar, and the constructor stores the same
   * object in clToolBar as well.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSupportLogo;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCorpNumber;

  @NonNull
  public final TextInputLayout tilFlatNumber;

  @NonNull
  public final TextInputLayout tilHouseNumber;

  @NonNull
  public final TextInputLayout tilStreetName;

  @NonNull
  public final TextInputLayout tilStreetType;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextInputEditText etApartment;

  @NonNull
  public final TextInputEditText etApartmentNumber;

  @NonNull
  public final TextInputEditText etBuildingLetter;

  @NonNull
  public final TextInputEditText etHomeNumber;

  @NonNull
  public final TextInputEditText etHouseCorpus;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilHouseCorpus;

  @NonNull
  public final TextInputLayout tilLiveCity;

  @NonNull
  public final TextInputLayout tilLiveCorpNumber;

  @NonNull
  public final TextInputLayout tilLiveStreetName;

  // Names other callers read; each holds the same view as the constructor argument named in it.
  @NonNull
  public final ConstraintLayout clToolBar;

  /**
   * Parameters are positional and many neighbours share a type, such as the runs of EditText and
   * TextInputLayout, so swapping two of them compiles and silently binds the wrong view; keep this
   * order in step with the call in bind.
   */
  public AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout toolbar, @NonNull TextInputEditText etCity,
      @NonNull EditText etCorpNumber, @NonNull EditText etFlatNumber,
      @NonNull EditText etHouseNumber, @NonNull EditText etStreetName,
      @NonNull TextInputEditText etStreetType, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSupportLogo, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCorpNumber, @NonNull TextInputLayout tilFlatNumber,
      @NonNull TextInputLayout tilHouseNumber, @NonNull TextInputLayout tilStreetName,
      @NonNull TextInputLayout tilStreetType, @NonNull AppCompatTextView tvTitle,
      @NonNull TextInputEditText etApartment,
      @NonNull TextInputEditText etApartmentNumber,
      @NonNull TextInputEditText etBuildingLetter,
      @NonNull TextInputEditText etHomeNumber,
      @NonNull TextInputEditText etHouseCorpus,
      @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilHouseCorpus,
      @NonNull TextInputLayout tilLiveCity,
      @NonNull TextInputLayout tilLiveCorpNumber,
      @NonNull TextInputLayout tilLiveStreetName,
          @NonNull TextInputLayout tilLiveFlatNumber) {
    // Assignment order has no effect here: each field is written once, and the lookups below read
    // only the rootView parameter.
    this.tilLiveFlatNumber = tilLiveFlatNumber;
    this.rootView = rootView;
    // findChildViewById searches below rootView and returns null when no view carries the id, so
    // this field depends on the layout behind rootView rather than on any argument.
    this.tilLiveStreetType = ViewBindings.findChildViewById(rootView, R.id.tilLiveStreetType);
    this.btnNext = btnNext;
    this.etCity = etCity;
    this.etCorpNumber = etCorpNumber;
    this.etFlatNumber = etFlatNumber;
    this.etHouseNumber = etHouseNumber;
    this.etStreetName = etStreetName;
    this.etStreetType = etStreetType;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.ivSupportLogo = ivSupportLogo;
    this.tilCity = tilCity;
    this.tilCorpNumber = tilCorpNumber;
    this.tilFlatNumber = tilFlatNumber;
    this.tilHouseNumber = tilHouseNumber;
    this.tilStreetName = tilStreetName;
    this.tilStreetType = tilStreetType;
    this.tvTitle = tvTitle;
    this.etApartment = etApartment;
    this.etApartmentNumber = etApartmentNumber;
    this.etBuildingLetter = etBuildingLetter;
    this.etHomeNumber = etHomeNumber;
    this.etHouseCorpus = etHouseCorpus;
    this.tilApartment = tilApartment;
    this.tilHouseCorpus = tilHouseCorpus;
    this.tilLiveCity = tilLiveCity;
    this.tilLiveCorpNumber = tilLiveCorpNumber;
    this.tilLiveStreetName = tilLiveStreetName;
    this.clToolBar = toolbar;
        // Resolved from rootView just like tilLiveStreetType, so a direct constructor call gets
        // these from the passed root whatever the other arguments are.
        this.tilRoom = ViewBindings.findChildViewById(rootView, R.id.tilRoom);
        this.tilDigits = ViewBindings.findChildViewById(rootView, R.id.tilDigits);
  }

  /**
   * Returns the root given at construction; attaching it to a parent is left to the caller.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks ids one at a time in a fixed order and either returns a fully populated binding or
   * throws on the first absent one; nothing is inflated here, so rootView must already hold the
   * whole layout.
   */
  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Labeled block: any break skips the return and lands on the throw below, so success leaves
    // only through the return.
    missingId: {
      // For example, if btnNext exists but clToolBar does not, the second check breaks with id
      // equal to R.id.clToolBar, and the later views are never searched.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCorpNumber;
      EditText etCorpNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCorpNumber == null) {
        break missingId;
      }

      id = R.id.etFlatNumber;
      EditText etFlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (etFlatNumber == null) {
        break missingId;
      }

      id = R.id.etHouseNumber;
      EditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      EditText etStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etStreetType;
      TextInputEditText etStreetType = ViewBindings.findChildViewById(rootView, id);
      if (etStreetType == null) {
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

      // Only its presence is required; the view is not passed on and no field keeps it.
      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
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

      id = R.id.tilHouseNumber;
      TextInputLayout tilHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNumber == null) {
        break missingId;
      }

      id = R.id.tilStreetName;
      TextInputLayout tilStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetName == null) {
        break missingId;
      }

      id = R.id.tilStreetType;
      TextInputLayout tilStreetType = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.etApartment;
      TextInputEditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.etApartmentNumber;
      TextInputEditText etApartmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentNumber == null) {
        break missingId;
      }

      id = R.id.etBuildingLetter;
      TextInputEditText etBuildingLetter = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingLetter == null) {
        break missingId;
      }

      id = R.id.etHomeNumber;
      TextInputEditText etHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHomeNumber == null) {
        break missingId;
      }

      id = R.id.etHouseCorpus;
      TextInputEditText etHouseCorpus = ViewBindings.findChildViewById(rootView, id);
      if (etHouseCorpus == null) {
        break missingId;
      }

      id = R.id.tilApartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.tilHouseCorpus;
      TextInputLayout tilHouseCorpus = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseCorpus == null) {
        break missingId;
      }

      id = R.id.tilLiveCity;
      TextInputLayout tilLiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tilLiveCity == null) {
        break missingId;
      }

      id = R.id.tilLiveCorpNumber;
      TextInputLayout tilLiveCorpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilLiveCorpNumber == null) {
        break missingId;
      }

      id = R.id.tilLiveStreetName;
      TextInputLayout tilLiveStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tilLiveStreetName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Otherwise this cast throws after every lookup
      // succeeded.
      id = R.id.tilLiveFlatNumber;
      TextInputLayout tilLiveFlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilLiveFlatNumber == null) {
          break missingId;
      }

      // Arguments follow the constructor's positional order; a new view has to be added at the
      // same position in both places.
      return new AddressFormBinding((ConstraintLayout) rootView, btnNext, toolbar, etCity,
          etCorpNumber, etFlatNumber, etHouseNumber, etStreetName, etStreetType, ivBack,
          ivSupportLogo, tilCity, tilCorpNumber, tilFlatNumber, tilHouseNumber, tilStreetName,
          tilStreetType, tvTitle, etApartment, etApartmentNumber, etBuildingLetter, etHomeNumber, etHouseCorpus, tilApartment, tilHouseCorpus, tilLiveCity, tilLiveCorpNumber, tilLiveStreetName, tilLiveFlatNumber);
    }
    // For example, a layout lacking etFlatNumber gives "Missing required view with ID:
    // com.rebbix.telviro:id/etFlatNumber". This is a NullPointerException, not a resource
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the exception names the first missing view in check order;
    // if etCity and tilCity were both absent, only etCity would be reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
