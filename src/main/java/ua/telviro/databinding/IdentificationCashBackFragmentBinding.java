/*
 * Gives the identification_cash_back_fragment layout typed access to its input fields, agree
 * button, texts, scroll view and progress view. inflate builds the tree and hands it to bind. bind
 * resolves nine children by id in a fixed order and throws a NullPointerException naming the first
 * absent one, so it never returns a binding with a null field. The root FrameLayout is stored
 * twice, as getRoot() and as container.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class IdentificationCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView cachbackScrollView;

  @NonNull
  public final MKButton cashBackAgreeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MKTextView identificationDescriptionTextView;

  @NonNull
  public final TextInputEditText identificationFioEditTextView;

  @NonNull
  public final TextInputLayout identificationFioInputLayout;

  @NonNull
  public final TextInputEditText identificationNumberEditTextView;

  @NonNull
  public final TextInputLayout identificationNumberInputLayout;

  @NonNull
  public final MKTextView identificationTitle;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so bind is the only way to build an instance. It stores the views it is given with no
   * further checks.
   */
  private IdentificationCashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView cachbackScrollView, @NonNull MKButton cashBackAgreeButton,
      @NonNull FrameLayout container, @NonNull MKTextView identificationDescriptionTextView,
      @NonNull TextInputEditText identificationFioEditTextView,
      @NonNull TextInputLayout identificationFioInputLayout,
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
    this.identificationNumberEditTextView = identificationNumberEditTextView;
    this.identificationNumberInputLayout = identificationNumberInputLayout;
    this.identificationTitle = identificationTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here, so the layout's own
    // FrameLayout comes back for bind to search. Asking LayoutInflater to attach would return the
    // parent instead.
    View root = inflater.inflate(R.layout.identification_cash_back_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentificationCashBackFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and each break leaves id at the view just tried. For example,
      // if both identification_title and progress_view are absent, the error names
      // identification_title.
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

      // The container is the root itself, because the child lookup never returns rootView. The
      // cast runs before the remaining lookups, so a root of the wrong type throws a
      // ClassCastException even if later views are also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.identification_description_text_view;
      MKTextView identificationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (identificationDescriptionTextView == null) {
        break missingId;
      }

      // The edit text and its input layout are each searched from rootView, not from each other,
      // so a missing edit text or a missing layout is reported under its own id.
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

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This point is reached only when every lookup above found its view, so each field handed to
      // the constructor is non-null.
      return new IdentificationCashBackFragmentBinding((FrameLayout) rootView,
          cachbackScrollView, cashBackAgreeButton, container, identificationDescriptionTextView,
          identificationFioEditTextView, identificationFioInputLayout,
          identificationNumberEditTextView, identificationNumberInputLayout, identificationTitle,
          progressView);
    }
    // getResourceName turns the int id into its package:id/name form, so the message shows the
    // readable layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
