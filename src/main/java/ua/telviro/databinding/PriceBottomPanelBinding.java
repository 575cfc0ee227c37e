/*
 * Binds the price_bottom_panel layout, rooted in a LinearLayout, to typed references for two
 * buttons, the arrival-date, total-cost and discount texts, and their layouts. inflate builds the
 * tree and passes its root to bind. bind resolves nine children in a fixed order and returns an
 * immutable holder, or throws a NullPointerException naming the first id that was not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class PriceBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKButton backToCampaign;

  @NonNull
  public final MKTextView bottomArrivalDate;

  @NonNull
  public final LinearLayout bottomArrivalDateLayout;

  @NonNull
  public final MKButton checkoutButton;

  @NonNull
  public final MKTextView totalCost;

  /**
   * The uah99 LinearLayout and the uah99Text view are separate required lookups, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout uah99;

  @NonNull
  public final MKTextView uah99Text;

  @NonNull
  public final MKTextView yourDiscountAmount;

  @NonNull
  public final LinearLayout yourDiscountLayout;

  private PriceBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MKButton backToCampaign, @NonNull MKTextView bottomArrivalDate,
      @NonNull LinearLayout bottomArrivalDateLayout, @NonNull MKButton checkoutButton,
      @NonNull MKTextView totalCost, @NonNull LinearLayout uah99, @NonNull MKTextView uah99Text,
      @NonNull MKTextView yourDiscountAmount, @NonNull LinearLayout yourDiscountLayout) {
    this.rootView = rootView;
    this.backToCampaign = backToCampaign;
    this.bottomArrivalDate = bottomArrivalDate;
    this.bottomArrivalDateLayout = bottomArrivalDateLayout;
    this.checkoutButton = checkoutButton;
    this.totalCost = totalCost;
    this.uah99 = uah99;
    this.uah99Text = uah99Text;
    this.yourDiscountAmount = yourDiscountAmount;
    this.yourDiscountLayout = yourDiscountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached panel, which the caller must add to a parent through getRoot() for it to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.price_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBottomPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The nine lookups run top to bottom, so the error reports the earliest missing id in this
      // order, starting with back_to_campaign.
      id = R.id.back_to_campaign;
      MKButton backToCampaign = ViewBindings.findChildViewById(rootView, id);
      if (backToCampaign == null) {
        break missingId;
      }

      id = R.id.bottom_arrival_date;
      MKTextView bottomArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrivalDate == null) {
        break missingId;
      }

      // Looked up apart from bottomArrivalDate, so the date text and its layout are held as two
      // references and both must exist.
      id = R.id.bottom_arrival_date_layout;
      LinearLayout bottomArrivalDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrivalDateLayout == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MKButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.total_cost;
      MKTextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.uah99;
      LinearLayout uah99 = ViewBindings.findChildViewById(rootView, id);
      if (uah99 == null) {
        break missingId;
      }

      id = R.id.uah99_text;
      MKTextView uah99Text = ViewBindings.findChildViewById(rootView, id);
      if (uah99Text == null) {
        break missingId;
      }

      id = R.id.your_discount_amount;
      MKTextView yourDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountAmount == null) {
        break missingId;
      }

      id = R.id.your_discount_layout;
      LinearLayout yourDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new PriceBottomPanelBinding((LinearLayout) rootView, backToCampaign,
          bottomArrivalDate, bottomArrivalDateLayout, checkoutButton, totalCost, uah99, uah99Text,
          yourDiscountAmount, yourDiscountLayout);
    }
    // Example: if your_discount_layout alone is absent, id still holds R.id.your_discount_layout
    // from the last assignment. Its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
