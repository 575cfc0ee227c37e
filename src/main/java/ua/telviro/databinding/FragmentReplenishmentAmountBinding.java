/*
 * Binds the fragment_replenishment_amount layout, a ConstraintLayout root with five required
 * children: two MKTextViews, a ProgressView, an MKEditText and a FrameLayout. inflate builds the
 * tree from the layout and delegates to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when all five are found. Callers then reach the children through the
 * public final fields, which never change after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentReplenishmentAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final ProgressView bankSuccessProgressView;

  @NonNull
  public final MKEditText replenishAmount;

  @NonNull
  public final MKTextView replenishAmountHint;

  @NonNull
  public final FrameLayout topUpCartButton;

  private FragmentReplenishmentAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankSuccessGoToNextText,
      @NonNull ProgressView bankSuccessProgressView, @NonNull MKEditText replenishAmount,
      @NonNull MKTextView replenishAmountHint, @NonNull FrameLayout topUpCartButton) {
    this.rootView = rootView;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.bankSuccessProgressView = bankSuccessProgressView;
    this.replenishAmount = replenishAmount;
    this.replenishAmountHint = replenishAmountHint;
    this.topUpCartButton = topUpCartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishmentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches the root. When attachToParent is true,
    // addView does the attaching, so a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_replenishment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishmentAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup first stores its id in the shared variable, so a break leaves id pointing at
    // the lookup that failed. For example, if the first two children exist but replenish_amount is
    // missing, id equals R.id.replenish_amount when control reaches the message.
    missingId: {
      id = R.id.bank_success_go_to_next_text;
      MKTextView bankSuccessGoToNextText = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessGoToNextText == null) {
        break missingId;
      }

      id = R.id.bank_success_progress_view;
      ProgressView bankSuccessProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessProgressView == null) {
        break missingId;
      }

      id = R.id.replenish_amount;
      MKEditText replenishAmount = ViewBindings.findChildViewById(rootView, id);
      if (replenishAmount == null) {
        break missingId;
      }

      id = R.id.replenish_amount_hint;
      MKTextView replenishAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (replenishAmountHint == null) {
        break missingId;
      }

      id = R.id.top_up_cart_button;
      FrameLayout topUpCartButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpCartButton == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded. The cast of the root to
      // ConstraintLayout throws ClassCastException if the layout's root is some other type.
      return new FragmentReplenishmentAmountBinding((ConstraintLayout) rootView,
          bankSuccessGoToNextText, bankSuccessProgressView, replenishAmount, replenishAmountHint,
          topUpCartButton);
    }
    // This runs only after a break, so the message names exactly one id: the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
