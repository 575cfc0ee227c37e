/*
 * Gives typed access to the edit_slide_dialog layout: a spinner, a check box, ok and cancel
 * labels, three LinearLayout containers, a URL edit text and a total label, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id. bind
 * either builds the binding or throws, naming the first view it could not find. All fields are
 * final and set once by the private constructor, so a binding always points at the tree it was
 * bound to.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;

public final class EditSlideDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(); typed as ConstraintLayout because bind casts the
   * bound root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner actionsSpinner;

  @NonNull
  public final AppCompatCheckBox bottomViewShowCheckBox;

  @NonNull
  public final MKTextView cancelButton;

  @NonNull
  public final MKTextView okButton;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final LinearLayout slideBottomViewContainer;

  @NonNull
  public final LinearLayout slideLinkContainer;

  @NonNull
  public final MKEditText slideUrlEditText;

  @NonNull
  public final MKTextView totalLabel;

  private EditSlideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner actionsSpinner, @NonNull AppCompatCheckBox bottomViewShowCheckBox,
      @NonNull MKTextView cancelButton, @NonNull MKTextView okButton,
      @NonNull LinearLayout settingsContainer, @NonNull LinearLayout slideBottomViewContainer,
      @NonNull LinearLayout slideLinkContainer, @NonNull MKEditText slideUrlEditText,
      @NonNull MKTextView totalLabel) {
    this.rootView = rootView;
    this.actionsSpinner = actionsSpinner;
    this.bottomViewShowCheckBox = bottomViewShowCheckBox;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.settingsContainer = settingsContainer;
    this.slideBottomViewContainer = slideBottomViewContainer;
    this.slideLinkContainer = slideLinkContainer;
    this.slideUrlEditText = slideUrlEditText;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSlideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root has no parent to supply layout
    // params; use the three-argument overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSlideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach off, so parent only supplies layout params here; the view is
    // attached separately below when requested.
    View root = inflater.inflate(R.layout.edit_slide_dialog, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSlideDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // was not found. Checks run in field order, and only the first missing view is reported. For
    // example, if actions_spinner and bottom_view_show_check_box are found but cancel_button is
    // not, id still equals R.id.cancel_button and the message names it.
    missingId: {
      id = R.id.actions_spinner;
      AppCompatSpinner actionsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionsSpinner == null) {
        break missingId;
      }

      id = R.id.bottom_view_show_check_box;
      AppCompatCheckBox bottomViewShowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewShowCheckBox == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MKTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MKTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.slide_bottom_view_container;
      LinearLayout slideBottomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideBottomViewContainer == null) {
        break missingId;
      }

      id = R.id.slide_link_container;
      LinearLayout slideLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideLinkContainer == null) {
        break missingId;
      }

      id = R.id.slide_url_edit_text;
      MKEditText slideUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (slideUrlEditText == null) {
        break missingId;
      }

      id = R.id.total_label;
      MKTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new EditSlideDialogBinding((ConstraintLayout) rootView, actionsSpinner,
          bottomViewShowCheckBox, cancelButton, okButton, settingsContainer,
          slideBottomViewContainer, slideLinkContainer, slideUrlEditText, totalLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
