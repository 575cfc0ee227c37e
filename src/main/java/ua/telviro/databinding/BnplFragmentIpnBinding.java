/*
 * Binds the bnpl_fragment_ipn layout to typed references for its thirteen required children, which
 * include a Material text input with its layout, two image views, several text views and a scroll
 * container. inflate builds the tree from the layout resource and always ends in bind. bind
 * resolves each child by ID and creates the instance only when none is absent; otherwise it throws
 * and names the first missing ID. The FrameLayout root returned by getRoot is the view to place on
 * screen.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

/**
 * Every field is assigned once, in the private constructor, from views bind has already checked,
 * so none is ever null on a constructed instance.
 */
public final class BnplFragmentIpnBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the supplied root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The text field the user types into; bnplIpnInputLayout is bound separately and is not derived
   * from this field.
   */
  @NonNull
  public final TextInputEditText bnplIpnEditTextView;

  @NonNull
  public final TextInputLayout bnplIpnInputLayout;

  @NonNull
  public final MKTextView goToDiaButton;

  @NonNull
  public final LinearLayout ipnButtonsLayout;

  @NonNull
  public final MKTextView ipnDiscription;

  @NonNull
  public final MKImageView ipnIcon;

  @NonNull
  public final MKTextView ipnIconMessage;

  @NonNull
  public final MKImageView ipnImageView;

  @NonNull
  public final MKTextView ipnTitle;

  @NonNull
  public final ProgressView progressView;

  /**
   * The scroll container is looked up by its own ID like any other child; its contents are reached
   * through the other fields, not through this one.
   */
  @NonNull
  public final NestedScrollView taxInfoContainer;

  @NonNull
  public final FrameLayout useIpnButton;

  @NonNull
  public final MKTextView useIpnText;

  /**
   * Private, so callers must go through bind, which does the null checks this constructor skips.
   */
  private BnplFragmentIpnBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText bnplIpnEditTextView, @NonNull TextInputLayout bnplIpnInputLayout,
      @NonNull MKTextView goToDiaButton, @NonNull LinearLayout ipnButtonsLayout,
      @NonNull MKTextView ipnDiscription, @NonNull MKImageView ipnIcon,
      @NonNull MKTextView ipnIconMessage, @NonNull MKImageView ipnImageView,
      @NonNull MKTextView ipnTitle, @NonNull ProgressView progressView,
      @NonNull NestedScrollView taxInfoContainer, @NonNull FrameLayout useIpnButton,
      @NonNull MKTextView useIpnText) {
    this.rootView = rootView;
    this.bnplIpnEditTextView = bnplIpnEditTextView;
    this.bnplIpnInputLayout = bnplIpnInputLayout;
    this.goToDiaButton = goToDiaButton;
    this.ipnButtonsLayout = ipnButtonsLayout;
    this.ipnDiscription = ipnDiscription;
    this.ipnIcon = ipnIcon;
    this.ipnIconMessage = ipnIconMessage;
    this.ipnImageView = ipnImageView;
    this.ipnTitle = ipnTitle;
    this.progressView = progressView;
    this.taxInfoContainer = taxInfoContainer;
    this.useIpnButton = useIpnButton;
    this.useIpnText = useIpnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentIpnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot apply container layout params to the root, and the
    // result is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentIpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only when asked. Either way the same
    // root goes to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bnpl_fragment_ipn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen IDs in alphabetical order. If bnpl_ipn_input_layout and use_ipn_text are
   * both missing, the break happens at bnpl_ipn_input_layout, and that is the ID in the exception.
   */
  @NonNull
  public static BnplFragmentIpnBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing, keeping its ID.
    int id;
    missingId: {
      id = R.id.bnpl_ipn_edit_text_view;
      // Null here means no view under rootView carries this ID. A view with the ID but of another
      // type raises ClassCastException instead of a missing-view error.
      TextInputEditText bnplIpnEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplIpnEditTextView == null) {
        break missingId;
      }

      id = R.id.bnpl_ipn_input_layout;
      TextInputLayout bnplIpnInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplIpnInputLayout == null) {
        break missingId;
      }

      id = R.id.go_to_dia_button;
      MKTextView goToDiaButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDiaButton == null) {
        break missingId;
      }

      id = R.id.ipn_buttons_layout;
      LinearLayout ipnButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipnButtonsLayout == null) {
        break missingId;
      }

      id = R.id.ipn_discription;
      MKTextView ipnDiscription = ViewBindings.findChildViewById(rootView, id);
      if (ipnDiscription == null) {
        break missingId;
      }

      id = R.id.ipn_icon;
      MKImageView ipnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ipnIcon == null) {
        break missingId;
      }

      id = R.id.ipn_icon_message;
      MKTextView ipnIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (ipnIconMessage == null) {
        break missingId;
      }

      id = R.id.ipn_image_view;
      MKImageView ipnImageView = ViewBindings.findChildViewById(rootView, id);
      if (ipnImageView == null) {
        break missingId;
      }

      id = R.id.ipn_title;
      MKTextView ipnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipnTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tax_info_container;
      NestedScrollView taxInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoContainer == null) {
        break missingId;
      }

      id = R.id.use_ipn_button;
      FrameLayout useIpnButton = ViewBindings.findChildViewById(rootView, id);
      if (useIpnButton == null) {
        break missingId;
      }

      id = R.id.use_ipn_text;
      MKTextView useIpnText = ViewBindings.findChildViewById(rootView, id);
      if (useIpnText == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BnplFragmentIpnBinding((FrameLayout) rootView, bnplIpnEditTextView,
          bnplIpnInputLayout, goToDiaButton, ipnButtonsLayout, ipnDiscription, ipnIcon,
          ipnIconMessage, ipnImageView, ipnTitle, progressView, taxInfoContainer, useIpnButton,
          useIpnText);
    }
    // id still holds the lookup that broke out of the block, and its resource name makes the error
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
