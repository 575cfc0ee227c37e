/*
 * Binds the black_thanksgiving_fragment layout, a NestedScrollView that holds a logo, title and
 * description, cashback and delivery blocks each made of an image, title and description, two
 * buttons and a progress view. inflate produces the hierarchy and passes it to bind. bind resolves
 * the twelve children beneath the scroll view one at a time and builds the binding only once all
 * of them exist. Every public field is therefore non-null for the life of the binding, which holds
 * references and no other state.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BlackThanksgivingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the scroll view. It is the layout's outermost
   * element, not one of the twelve looked-up children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView blackDescription;

  @NonNull
  public final MKImageView blackLogo;

  @NonNull
  public final MKTextView blackTitle;

  @NonNull
  public final MKButton cancelBlackBtn;

  @NonNull
  public final MKTextView cashbackDescription;

  @NonNull
  public final MKImageView cashbackImage;

  @NonNull
  public final MKTextView cashbackTitle;

  @NonNull
  public final MKTextView deliveryDescription;

  @NonNull
  public final MKImageView deliveryImage;

  @NonNull
  public final MKTextView deliveryTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton stayWithBlackBtn;

  /**
   * Private, so bind is the only way to obtain an instance; that is what guarantees the twelve
   * non-null references.
   */
  private BlackThanksgivingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView blackDescription, @NonNull MKImageView blackLogo,
      @NonNull MKTextView blackTitle, @NonNull MKButton cancelBlackBtn,
      @NonNull MKTextView cashbackDescription, @NonNull MKImageView cashbackImage,
      @NonNull MKTextView cashbackTitle, @NonNull MKTextView deliveryDescription,
      @NonNull MKImageView deliveryImage, @NonNull MKTextView deliveryTitle,
      @NonNull ProgressView progressView, @NonNull MKButton stayWithBlackBtn) {
    this.rootView = rootView;
    this.blackDescription = blackDescription;
    this.blackLogo = blackLogo;
    this.blackTitle = blackTitle;
    this.cancelBlackBtn = cancelBlackBtn;
    this.cashbackDescription = cashbackDescription;
    this.cashbackImage = cashbackImage;
    this.cashbackTitle = cashbackTitle;
    this.deliveryDescription = deliveryDescription;
    this.deliveryImage = deliveryImage;
    this.deliveryTitle = deliveryTitle;
    this.progressView = progressView;
    this.stayWithBlackBtn = stayWithBlackBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackThanksgivingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackThanksgivingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. If attachToParent
    // is true, the parent must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.black_thanksgiving_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackThanksgivingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the ID names, from black_description to
    // stay_with_black_btn. The first one that fails breaks out with id set to it, so if
    // cashback_image and delivery_title are both missing, the exception reports cashback_image.
    missingId: {
      id = R.id.black_description;
      // findChildViewById searches the descendants of rootView, not the root itself. Its generic
      // result is assigned to the declared type, so a view with the right ID but another class
      // fails with ClassCastException.
      MKTextView blackDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackDescription == null) {
        break missingId;
      }

      id = R.id.black_logo;
      MKImageView blackLogo = ViewBindings.findChildViewById(rootView, id);
      if (blackLogo == null) {
        break missingId;
      }

      id = R.id.black_title;
      MKTextView blackTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackTitle == null) {
        break missingId;
      }

      id = R.id.cancel_black_btn;
      MKButton cancelBlackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBlackBtn == null) {
        break missingId;
      }

      id = R.id.cashback_description;
      MKTextView cashbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashbackDescription == null) {
        break missingId;
      }

      id = R.id.cashback_image;
      MKImageView cashbackImage = ViewBindings.findChildViewById(rootView, id);
      if (cashbackImage == null) {
        break missingId;
      }

      id = R.id.cashback_title;
      MKTextView cashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTitle == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      MKTextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescription == null) {
        break missingId;
      }

      id = R.id.delivery_image;
      MKImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      MKTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.stay_with_black_btn;
      MKButton stayWithBlackBtn = ViewBindings.findChildViewById(rootView, id);
      if (stayWithBlackBtn == null) {
        break missingId;
      }

      // Reached only after all twelve checks have passed. The root cast fails if the layout's
      // outermost element is not a NestedScrollView.
      return new BlackThanksgivingFragmentBinding((NestedScrollView) rootView, blackDescription,
          blackLogo, blackTitle, cancelBlackBtn, cashbackDescription, cashbackImage, cashbackTitle,
          deliveryDescription, deliveryImage, deliveryTitle, progressView, stayWithBlackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
