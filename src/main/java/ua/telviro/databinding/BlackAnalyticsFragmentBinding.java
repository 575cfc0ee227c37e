/*
 * Gives typed, non-null access to the thirteen child views of the black_analytics_fragment layout
 * and to its scrolling root. Either inflate method creates the layout and hands the root to bind,
 * or a caller can pass an already inflated view straight to bind. bind looks up each child by id
 * in a fixed order and builds the object only once every lookup has succeeded. The first id with
 * no matching view ends the lookups with a NullPointerException naming that resource. The root
 * view must be a NestedScrollView, because bind casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BlackAnalyticsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MKTextView blackAnalyticsDescription;

  @NonNull
  public final MKTextView blackAnalyticsTitle;

  @NonNull
  public final MKButton cancelBlackBtn;

  @NonNull
  public final ConstraintLayout cashbackBenefits;

  @NonNull
  public final MKTextView cashbackBenefitsDescription;

  @NonNull
  public final MKImageView cashbackBenefitsIcon;

  @NonNull
  public final MKTextView cashbackBenefitsValue;

  @NonNull
  public final ConstraintLayout deliveryBenefits;

  @NonNull
  public final MKTextView deliveryBenefitsDescription;

  @NonNull
  public final MKImageView deliveryBenefitsIcon;

  @NonNull
  public final MKTextView deliveryBenefitsValue;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKButton stayWithBlackBtn;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore a view bind
   * has already found.
   */
  private BlackAnalyticsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MKTextView blackAnalyticsDescription, @NonNull MKTextView blackAnalyticsTitle,
      @NonNull MKButton cancelBlackBtn, @NonNull ConstraintLayout cashbackBenefits,
      @NonNull MKTextView cashbackBenefitsDescription, @NonNull MKImageView cashbackBenefitsIcon,
      @NonNull MKTextView cashbackBenefitsValue, @NonNull ConstraintLayout deliveryBenefits,
      @NonNull MKTextView deliveryBenefitsDescription, @NonNull MKImageView deliveryBenefitsIcon,
      @NonNull MKTextView deliveryBenefitsValue, @NonNull ProgressView progressView,
      @NonNull MKButton stayWithBlackBtn) {
    this.rootView = rootView;
    this.blackAnalyticsDescription = blackAnalyticsDescription;
    this.blackAnalyticsTitle = blackAnalyticsTitle;
    this.cancelBlackBtn = cancelBlackBtn;
    this.cashbackBenefits = cashbackBenefits;
    this.cashbackBenefitsDescription = cashbackBenefitsDescription;
    this.cashbackBenefitsIcon = cashbackBenefitsIcon;
    this.cashbackBenefitsValue = cashbackBenefitsValue;
    this.deliveryBenefits = deliveryBenefits;
    this.deliveryBenefitsDescription = deliveryBenefitsDescription;
    this.deliveryBenefitsIcon = deliveryBenefitsIcon;
    this.deliveryBenefitsValue = deliveryBenefitsValue;
    this.progressView = progressView;
    this.stayWithBlackBtn = stayWithBlackBtn;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and gets no layout params from a container;
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static BlackAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that match
    // the parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.black_analytics_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAnalyticsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Every successful path returns from inside this block, so the two statements after it run
    // only after a break.
    missingId: {
      id = R.id.black_analytics_description;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the assignment casts the result, so a view with the right id but another class throws
      // ClassCastException instead.
      MKTextView blackAnalyticsDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackAnalyticsDescription == null) {
        break missingId;
      }

      id = R.id.black_analytics_title;
      MKTextView blackAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.cancel_black_btn;
      MKButton cancelBlackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBlackBtn == null) {
        break missingId;
      }

      // Container views and the views inside them are each looked up from the root, not from their
      // container, so a child moved elsewhere in the layout is still found.
      id = R.id.cashback_benefits;
      ConstraintLayout cashbackBenefits = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBenefits == null) {
        break missingId;
      }

      id = R.id.cashback_benefits_description;
      MKTextView cashbackBenefitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBenefitsDescription == null) {
        break missingId;
      }

      id = R.id.cashback_benefits_icon;
      MKImageView cashbackBenefitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBenefitsIcon == null) {
        break missingId;
      }

      id = R.id.cashback_benefits_value;
      MKTextView cashbackBenefitsValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBenefitsValue == null) {
        break missingId;
      }

      id = R.id.delivery_benefits;
      ConstraintLayout deliveryBenefits = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefits == null) {
        break missingId;
      }

      id = R.id.delivery_benefits_description;
      MKTextView deliveryBenefitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefitsDescription == null) {
        break missingId;
      }

      id = R.id.delivery_benefits_icon;
      MKImageView deliveryBenefitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefitsIcon == null) {
        break missingId;
      }

      id = R.id.delivery_benefits_value;
      MKTextView deliveryBenefitsValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBenefitsValue == null) {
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

      // This cast runs only after all thirteen lookups succeed, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new BlackAnalyticsFragmentBinding((NestedScrollView) rootView,
          blackAnalyticsDescription, blackAnalyticsTitle, cancelBlackBtn, cashbackBenefits,
          cashbackBenefitsDescription, cashbackBenefitsIcon, cashbackBenefitsValue,
          deliveryBenefits, deliveryBenefitsDescription, deliveryBenefitsIcon,
          deliveryBenefitsValue, progressView, stayWithBlackBtn);
    }
    // For example, if the layout has no cashback_benefits_icon view, the first five lookups
    // succeed, the sixth returns null, id still holds R.id.cashback_benefits_icon, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
