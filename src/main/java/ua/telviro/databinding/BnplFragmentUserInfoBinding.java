/*
 * Holds typed references to the views of the bnpl_fragment_user_info layout: three name text
 * fields with their input layouts, a phone field with its layout, two titles, a next button and
 * its label, a policy checkbox and a progress view. Callers get an instance from either inflate
 * overload, which creates the layout and hands its root to bind, or by calling bind on a root they
 * already inflated. bind resolves every child id in a fixed order and runs the private constructor
 * only after all of them are found. A returned binding therefore never holds a null view, and its
 * references stay fixed.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKPhoneCountryEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentUserInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the very view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText bnplFirstNameEditTextView;

  @NonNull
  public final TextInputLayout bnplFirstNameInputLayout;

  @NonNull
  public final TextInputEditText bnplLastNameEditTextView;

  @NonNull
  public final TextInputLayout bnplLastNameInputLayout;

  @NonNull
  public final TextInputEditText bnplMiddleNameEditTextView;

  @NonNull
  public final TextInputLayout bnplMiddleNameInputLayout;

  @NonNull
  public final MKPhoneCountryEditText bnplPhoneEditTextView;

  @NonNull
  public final TextInputLayout bnplPhoneInputLayout;

  @NonNull
  public final MKTextView bnplUserInfoTitle;

  @NonNull
  public final MKTextView bnplUserInfoTitle2;

  @NonNull
  public final FrameLayout goToNextButton;

  @NonNull
  public final MKTextView goToNextText;

  @NonNull
  public final AppCompatCheckBox policyCheckbox;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private BnplFragmentUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText bnplFirstNameEditTextView,
      @NonNull TextInputLayout bnplFirstNameInputLayout,
      @NonNull TextInputEditText bnplLastNameEditTextView,
      @NonNull TextInputLayout bnplLastNameInputLayout,
      @NonNull TextInputEditText bnplMiddleNameEditTextView,
      @NonNull TextInputLayout bnplMiddleNameInputLayout,
      @NonNull MKPhoneCountryEditText bnplPhoneEditTextView,
      @NonNull TextInputLayout bnplPhoneInputLayout, @NonNull MKTextView bnplUserInfoTitle,
      @NonNull MKTextView bnplUserInfoTitle2, @NonNull FrameLayout goToNextButton,
      @NonNull MKTextView goToNextText, @NonNull AppCompatCheckBox policyCheckbox,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplFirstNameEditTextView = bnplFirstNameEditTextView;
    this.bnplFirstNameInputLayout = bnplFirstNameInputLayout;
    this.bnplLastNameEditTextView = bnplLastNameEditTextView;
    this.bnplLastNameInputLayout = bnplLastNameInputLayout;
    this.bnplMiddleNameEditTextView = bnplMiddleNameEditTextView;
    this.bnplMiddleNameInputLayout = bnplMiddleNameInputLayout;
    this.bnplPhoneEditTextView = bnplPhoneEditTextView;
    this.bnplPhoneInputLayout = bnplPhoneInputLayout;
    this.bnplUserInfoTitle = bnplUserInfoTitle;
    this.bnplUserInfoTitle2 = bnplUserInfoTitle2;
    this.goToNextButton = goToNextButton;
    this.goToNextText = goToNextText;
    this.policyCheckbox = policyCheckbox;
    this.progressView = progressView;
  }

  /**
   * Returns NestedScrollView rather than View, so callers can use scroll methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is left unattached and gets no layout params from a
   * container; adding getRoot() to a hierarchy is up to the caller.
   */
  @NonNull
  public static BnplFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root instead of parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bnpl_fragment_user_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static BnplFragmentUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Before each lookup the id is stored in id, so a break leaves id holding the view that was
    // not found; the return at the end of the block is reached only when all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.bnpl_first_name_edit_text_view;
      // findChildViewById searches the views under rootView and yields null when none carries this
      // id; the generic result takes the declared variable type.
      TextInputEditText bnplFirstNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplFirstNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_first_name_input_layout;
      TextInputLayout bnplFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_last_name_edit_text_view;
      TextInputEditText bnplLastNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplLastNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_last_name_input_layout;
      TextInputLayout bnplLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_middle_name_edit_text_view;
      TextInputEditText bnplMiddleNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplMiddleNameEditTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_middle_name_input_layout;
      TextInputLayout bnplMiddleNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplMiddleNameInputLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_phone_edit_text_view;
      MKPhoneCountryEditText bnplPhoneEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplPhoneEditTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_phone_input_layout;
      TextInputLayout bnplPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_user_info_title;
      MKTextView bnplUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.bnpl_user_info_title2;
      MKTextView bnplUserInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bnplUserInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.go_to_next_button;
      FrameLayout goToNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goToNextButton == null) {
        break missingId;
      }

      id = R.id.go_to_next_text;
      MKTextView goToNextText = ViewBindings.findChildViewById(rootView, id);
      if (goToNextText == null) {
        break missingId;
      }

      id = R.id.policy_checkbox;
      AppCompatCheckBox policyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckbox == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; binding a view of another type
      // throws ClassCastException here, after all lookups pass.
      return new BnplFragmentUserInfoBinding((NestedScrollView) rootView, bnplFirstNameEditTextView,
          bnplFirstNameInputLayout, bnplLastNameEditTextView, bnplLastNameInputLayout,
          bnplMiddleNameEditTextView, bnplMiddleNameInputLayout, bnplPhoneEditTextView,
          bnplPhoneInputLayout, bnplUserInfoTitle, bnplUserInfoTitle2, goToNextButton,
          goToNextText, policyCheckbox, progressView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // policy checkbox, for example, is reported as its policy_checkbox resource name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
