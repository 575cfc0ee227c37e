/*
 * Binds the bottom price panel layout to typed fields: a LinearLayout root holding the total-cost
 * views, the BNPL agreement checkbox block, the checkout button with its progress bar and icon,
 * and a divider. Both inflate overloads lead to bind. bind looks up every child by id and builds
 * the binding only when all eleven are present. Otherwise it throws a NullPointerException naming
 * the first missing id. All fields are final and set once in the private constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

/**
 * Разметка для отображения нижней части экрана со стоимостью и кнопкой.
 */
public final class PriceBottomPanelWhiteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox bnplAgreeCheckbox;

  @NonNull
  public final MKTextView bnplAgreeText;

  @NonNull
  public final FrameLayout bnplContractCheckboxContainer;

  @NonNull
  public final LinearLayout bnplContractLayout;

  @NonNull
  public final MKTextView checkoutButton;

  @NonNull
  public final FrameLayout checkoutButtonContainer;

  @NonNull
  public final MKImageView checkoutNortazoCardIcon;

  @NonNull
  public final View submitDivider;

  @NonNull
  public final MKMaterialProgressBar submitProgressBar;

  @NonNull
  public final MKTextView totalCost;

  @NonNull
  public final LinearLayout totalPriceContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind's checks guarantee every field
   * is non-null.
   */
  private PriceBottomPanelWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox bnplAgreeCheckbox, @NonNull MKTextView bnplAgreeText,
      @NonNull FrameLayout bnplContractCheckboxContainer,
      @NonNull LinearLayout bnplContractLayout, @NonNull MKTextView checkoutButton,
      @NonNull FrameLayout checkoutButtonContainer, @NonNull MKImageView checkoutNortazoCardIcon,
      @NonNull View submitDivider, @NonNull MKMaterialProgressBar submitProgressBar,
      @NonNull MKTextView totalCost, @NonNull LinearLayout totalPriceContainer) {
    this.rootView = rootView;
    this.bnplAgreeCheckbox = bnplAgreeCheckbox;
    this.bnplAgreeText = bnplAgreeText;
    this.bnplContractCheckboxContainer = bnplContractCheckboxContainer;
    this.bnplContractLayout = bnplContractLayout;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonContainer = checkoutButtonContainer;
    this.checkoutNortazoCardIcon = checkoutNortazoCardIcon;
    this.submitDivider = submitDivider;
    this.submitProgressBar = submitProgressBar;
    this.totalCost = totalCost;
    this.totalPriceContainer = totalPriceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until a caller
   * adds the view to a container.
   */
  @NonNull
  public static PriceBottomPanelWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBottomPanelWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own root rather than parent. When
    // parent is given, it only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.price_bottom_panel_white, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by id under rootView in a fixed order and stops at the first absent one.
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static PriceBottomPanelWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, and the code after the block turns that id into the error message.
    missingId: {
      // id is assigned before each lookup so the error path reports the right view. If several
      // views are absent, reordering these lookups changes which one is reported.
      id = R.id.bnpl_agree_checkbox;
      AppCompatCheckBox bnplAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bnplAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.bnpl_agree_text;
      MKTextView bnplAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (bnplAgreeText == null) {
        break missingId;
      }

      id = R.id.bnpl_contract_checkbox_container;
      FrameLayout bnplContractCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (bnplContractCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.bnpl_contract_layout;
      LinearLayout bnplContractLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplContractLayout == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MKTextView checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkout_button_container;
      FrameLayout checkoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.checkout_nortazo_card_icon;
      MKImageView checkoutNortazoCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNortazoCardIcon == null) {
        break missingId;
      }

      id = R.id.submit_divider;
      View submitDivider = ViewBindings.findChildViewById(rootView, id);
      if (submitDivider == null) {
        break missingId;
      }

      id = R.id.submit_progress_bar;
      MKMaterialProgressBar submitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submitProgressBar == null) {
        break missingId;
      }

      id = R.id.total_cost;
      MKTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_price_container;
      LinearLayout totalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceContainer == null) {
        break missingId;
      }

      return new PriceBottomPanelWhiteBinding((LinearLayout) rootView, bnplAgreeCheckbox,
          bnplAgreeText, bnplContractCheckboxContainer, bnplContractLayout, checkoutButton,
          checkoutButtonContainer, checkoutNortazoCardIcon, submitDivider, submitProgressBar,
          totalCost, totalPriceContainer);
    }
    // Converts the numeric id to its resource name in the form package:id/entry, e.g. ending in
    // id/total_cost when totalCost was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
