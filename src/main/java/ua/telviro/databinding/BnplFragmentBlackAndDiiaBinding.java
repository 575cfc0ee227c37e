/*
 * Binds the bnpl_fragment_black_and_diia layout, a NestedScrollView root with fifteen required
 * children: two FrameLayout step status views with their step text and images, a status line,
 * titles and descriptions, two FrameLayout buttons, a button text and a rules text view. inflate
 * builds the tree, optionally attaches it to parent, and then calls bind. bind resolves the
 * children one by one in a fixed order and hands them to the private constructor, so every field
 * is set once and is non-null. A missing child turns into a NullPointerException naming that
 * child's id.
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

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplFragmentBlackAndDiiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final MKTextView diiaDescription;

  @NonNull
  public final MKTextView diiaTitle;

  @NonNull
  public final FrameLayout diiaVerificationButton;

  @NonNull
  public final FrameLayout getBlack;

  @NonNull
  public final MKTextView nortazoBlackDescription;

  @NonNull
  public final MKTextView nortazoBlackTitle;

  @NonNull
  public final MKTextView rulesTextView;

  /**
   * Declared as a plain View, so any widget type carrying the status_line id satisfies the lookup
   * without a narrowing type.
   */
  @NonNull
  public final View statusLine;

  @NonNull
  public final FrameLayout statusViewBlack;

  @NonNull
  public final FrameLayout statusViewDiia;

  @NonNull
  public final MKTextView stepBlack;

  @NonNull
  public final MKTextView stepDiia;

  @NonNull
  public final MKImageView stepImageBlack;

  @NonNull
  public final MKImageView stepImageDiia;

  /**
   * Private, so instances come only from bind, after every child has been found. Each field is
   * final and assigned exactly once here.
   */
  private BnplFragmentBlackAndDiiaBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView buttonBuyText, @NonNull MKTextView diiaDescription,
      @NonNull MKTextView diiaTitle, @NonNull FrameLayout diiaVerificationButton,
      @NonNull FrameLayout getBlack, @NonNull MKTextView nortazoBlackDescription,
      @NonNull MKTextView nortazoBlackTitle, @NonNull MKTextView rulesTextView,
      @NonNull View statusLine, @NonNull FrameLayout statusViewBlack,
      @NonNull FrameLayout statusViewDiia, @NonNull MKTextView stepBlack,
      @NonNull MKTextView stepDiia, @NonNull MKImageView stepImageBlack,
      @NonNull MKImageView stepImageDiia) {
    this.rootView = rootView;
    this.buttonBuyText = buttonBuyText;
    this.diiaDescription = diiaDescription;
    this.diiaTitle = diiaTitle;
    this.diiaVerificationButton = diiaVerificationButton;
    this.getBlack = getBlack;
    this.nortazoBlackDescription = nortazoBlackDescription;
    this.nortazoBlackTitle = nortazoBlackTitle;
    this.rulesTextView = rulesTextView;
    this.statusLine = statusLine;
    this.statusViewBlack = statusViewBlack;
    this.statusViewDiia = statusViewDiia;
    this.stepBlack = stepBlack;
    this.stepDiia = stepDiia;
    this.stepImageBlack = stepImageBlack;
    this.stepImageDiia = stepImageDiia;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers get scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentBlackAndDiiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentBlackAndDiiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only. Attachment follows through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bnpl_fragment_black_and_diia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentBlackAndDiiaBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored before its lookup, so breaking out leaves id equal to the first missing
    // child. For example, if only step_image_diia is absent, the fourteen earlier lookups succeed
    // and id ends as R.id.step_image_diia.
    missingId: {
      id = R.id.button_buy_text;
      MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.diia_description;
      MKTextView diiaDescription = ViewBindings.findChildViewById(rootView, id);
      if (diiaDescription == null) {
        break missingId;
      }

      id = R.id.diia_title;
      MKTextView diiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (diiaTitle == null) {
        break missingId;
      }

      id = R.id.diia_verification_button;
      FrameLayout diiaVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (diiaVerificationButton == null) {
        break missingId;
      }

      id = R.id.get_black;
      FrameLayout getBlack = ViewBindings.findChildViewById(rootView, id);
      if (getBlack == null) {
        break missingId;
      }

      id = R.id.nortazo_black_description;
      MKTextView nortazoBlackDescription = ViewBindings.findChildViewById(rootView, id);
      if (nortazoBlackDescription == null) {
        break missingId;
      }

      id = R.id.nortazo_black_title;
      MKTextView nortazoBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (nortazoBlackTitle == null) {
        break missingId;
      }

      id = R.id.rules_text_view;
      MKTextView rulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (rulesTextView == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.status_view_black;
      FrameLayout statusViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (statusViewBlack == null) {
        break missingId;
      }

      id = R.id.status_view_diia;
      FrameLayout statusViewDiia = ViewBindings.findChildViewById(rootView, id);
      if (statusViewDiia == null) {
        break missingId;
      }

      id = R.id.step_black;
      MKTextView stepBlack = ViewBindings.findChildViewById(rootView, id);
      if (stepBlack == null) {
        break missingId;
      }

      id = R.id.step_diia;
      MKTextView stepDiia = ViewBindings.findChildViewById(rootView, id);
      if (stepDiia == null) {
        break missingId;
      }

      id = R.id.step_image_black;
      MKImageView stepImageBlack = ViewBindings.findChildViewById(rootView, id);
      if (stepImageBlack == null) {
        break missingId;
      }

      id = R.id.step_image_diia;
      MKImageView stepImageDiia = ViewBindings.findChildViewById(rootView, id);
      if (stepImageDiia == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two of the same
      // type, such as two FrameLayouts, would compile but bind the wrong views. The cast requires
      // a NestedScrollView root.
      return new BnplFragmentBlackAndDiiaBinding((NestedScrollView) rootView, buttonBuyText,
          diiaDescription, diiaTitle, diiaVerificationButton, getBlack, nortazoBlackDescription,
          nortazoBlackTitle, rulesTextView, statusLine, statusViewBlack, statusViewDiia, stepBlack,
          stepDiia, stepImageBlack, stepImageDiia);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
