/*
 * Binds the cashback identification form layout from
 * R.layout.identification_iban_cash_back_fragment. The layout has a scroll view, an agree button,
 * a title, a description and a progress view. It also has three TextInputLayout fields, each with
 * a TextInputEditText looked up under its own separate id. inflate builds the tree, and bind
 * resolves each id beneath the root, so a returned instance has every field set. The container
 * field is not looked up at all: it is the root RelativeLayout itself, so container and getRoot()
 * return the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class IdentificationIbanCashBackFragmentBinding implements ViewBinding {
  /**
   * This is the same object as container. Both are assigned from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView cachbackScrollView;

  @NonNull
  public final MKButton cashBackAgreeButton;

  /**
   * This field is not found by id. bind fills it with the root view after a cast, so changing it
   * changes the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MKTextView identificationDescriptionTextView;

  /**
   * This edit text and identificationFioInputLayout are separate fields, each checked under its
   * own id. A missing edit text is reported before a missing layout, because it is looked up
   * first.
   */
  @NonNull
  public final TextInputEditText identificationFioEditTextView;

  @NonNull
  public final TextInputLayout identificationFioInputLayout;

  @NonNull
  public final TextInputEditText identificationIbanEditTextView;

  @NonNull
  public final TextInputLayout identificationIbanInputLayout;

  @NonNull
  public final TextInputEditText identificationNumberEditTextView;

  @NonNull
  public final TextInputLayout identificationNumberInputLayout;

  @NonNull
  public final MKTextView identificationTitle;

  @NonNull
  public final ProgressView progressView;

  private IdentificationIbanCashBackFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView cachbackScrollView, @NonNull MKButton cashBackAgreeButton,
      @NonNull RelativeLayout container, @NonNull MKTextView identificationDescriptionTextView,
      @NonNull TextInputEditText identificationFioEditTextView,
      @NonNull TextInputLayout identificationFioInputLayout,
      @NonNull TextInputEditText identificationIbanEditTextView,
      @NonNull TextInputLayout identificationIbanInputLayout,
      @NonNull TextInputEditText identificationNumberEditTextView,
      @NonNull TextInputLayout identificationNumberInputLayout,
      @NonNull MKTextView identificationTitle, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.cachbackScrollView = cachbackScrollView;
    this.cashBackAgreeButton = cashBackAgreeButton;
    this.container = container;
    this.identificationDescriptionTextView = identificationDescriptionTextView;
    this.identificationFioEditTextView = identificationFioEditTextView;
    this.identificationFioInputLayout = identificationFioInputLayout;
    this.identificationIbanEditTextView = identificationIbanEditTextView;
    this.identificationIbanInputLayout = identificationIbanInputLayout;
    this.identificationNumberEditTextView = identificationNumberEditTextView;
    this.identificationNumberInputLayout = identificationNumberInputLayout;
    this.identificationTitle = identificationTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationIbanCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationIbanCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning the parent, so bind receives the new root. The
    // parent, if non-null, only supplies layout params, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.identification_iban_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationIbanCashBackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes any failed lookup jump past the constructor call. id is left on the
    // failing resource for the message below.
    missingId: {
      id = R.id.cachback_scroll_view;
      NestedScrollView cachbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cachbackScrollView == null) {
        break missingId;
      }

      id = R.id.cash_back_agree_button;
      MKButton cashBackAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAgreeButton == null) {
        break missingId;
      }

      // The root is cast here, between the button and description lookups. A root that is not a
      // RelativeLayout throws ClassCastException at this point, even if a later id is missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.identification_description_text_view;
      MKTextView identificationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.identification_fio_edit_text_view;
      TextInputEditText identificationFioEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationFioEditTextView == null) {
        break missingId;
      }

      id = R.id.identification_fio_input_layout;
      TextInputLayout identificationFioInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationFioInputLayout == null) {
        break missingId;
      }

      id = R.id.identification_iban_edit_text_view;
      TextInputEditText identificationIbanEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationIbanEditTextView == null) {
        break missingId;
      }

      id = R.id.identification_iban_input_layout;
      TextInputLayout identificationIbanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationIbanInputLayout == null) {
        break missingId;
      }

      id = R.id.identification_number_edit_text_view;
      TextInputEditText identificationNumberEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberEditTextView == null) {
        break missingId;
      }

      id = R.id.identification_number_input_layout;
      TextInputLayout identificationNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificationNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.identification_title;
      MKTextView identificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (identificationTitle == null) {
        break missingId;
      }

      // The search covers only views under this root, so a progress_view id used in other layouts
      // does not matter here.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView is cast a second time here. By this point the cast made for container has already
      // succeeded, so this one cannot fail.
      return new IdentificationIbanCashBackFragmentBinding((RelativeLayout) rootView,
          cachbackScrollView, cashBackAgreeButton, container, identificationDescriptionTextView,
          identificationFioEditTextView, identificationFioInputLayout,
          identificationIbanEditTextView, identificationIbanInputLayout,
          identificationNumberEditTextView, identificationNumberInputLayout, identificationTitle,
          progressView);
    }
    // For example, if only identification_iban_input_layout is absent, the six lookups before it
    // pass and id holds that resource. The message then ends with its full name,
    // package:id/identification_iban_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
