/*
 * Binds a view inflated from item_replenishment_card, whose root is a ConstraintLayout holding a
 * RadioButton and four TextViews for card number, type, holder name and expiry date. The inflate
 * overloads create the view and pass it to bind. bind checks the five children one at a time and
 * stops at the first one missing, so a returned instance has every field non-null, and a failure
 * names exactly one id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ItemReplenishmentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardholderName;

  @NonNull
  public final TextView tvExpiryDate;

  private ItemReplenishmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType, @NonNull TextView tvCardholderName,
      @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvCardholderName = tvCardholderName;
    this.tvExpiryDate = tvExpiryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_replenishment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishmentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // The lookups run radioButton, tvCardNumber, tvCardType, tvCardholderName, then tvExpiryDate.
    // For example, if tvCardType and tvExpiryDate were both missing, the block exits at
    // tvCardType, the message names only that id, and the last two are never searched.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCardholderName;
      TextView tvCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardholderName == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root of the wrong type is
      // reported as ClassCastException rather than as a missing view.
      return new ItemReplenishmentCardBinding((ConstraintLayout) rootView, radioButton,
          tvCardNumber, tvCardType, tvCardholderName, tvExpiryDate);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
