/*
 * Gives typed access to one bonus row in checkout, rooted at a CheckoutUseBonusItem. The row holds
 * a checkbox and five text views for name, value, date, a general text and the minimum basket
 * amount. inflate produces the tree and passes it to bind. bind finds all six children in a fixed
 * order and returns a binding only when every one exists. Otherwise it throws with the name of the
 * first id not found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.bonus.use.CheckoutUseBonusItem;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutUseBonusItemBinding implements ViewBinding {
  @NonNull
  private final CheckoutUseBonusItem rootView;

  @NonNull
  public final MKTextView minBasketAmountTextView;

  @NonNull
  public final AppCompatCheckBox useBonusCheckbox;

  @NonNull
  public final MKTextView useBonusDate;

  @NonNull
  public final MKTextView useBonusName;

  @NonNull
  public final MKTextView useBonusTextView;

  @NonNull
  public final MKTextView useBonusValue;

  private CheckoutUseBonusItemBinding(@NonNull CheckoutUseBonusItem rootView,
      @NonNull MKTextView minBasketAmountTextView,
      @NonNull AppCompatCheckBox useBonusCheckbox, @NonNull MKTextView useBonusDate,
      @NonNull MKTextView useBonusName, @NonNull MKTextView useBonusTextView,
      @NonNull MKTextView useBonusValue) {
    this.rootView = rootView;
    this.minBasketAmountTextView = minBasketAmountTextView;
    this.useBonusCheckbox = useBonusCheckbox;
    this.useBonusDate = useBonusDate;
    this.useBonusName = useBonusName;
    this.useBonusTextView = useBonusTextView;
    this.useBonusValue = useBonusValue;
  }

  @Override
  @NonNull
  public CheckoutUseBonusItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutUseBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutUseBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView
    // call, taken only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.checkout_use_bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutUseBonusItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Six lookups run in order, from min_basket_amount_text_view to use_bonus_value, and stop at
    // the first miss. If use_bonus_date and use_bonus_value were both absent, the message would
    // name use_bonus_date.
    missingId: {
      id = R.id.min_basket_amount_text_view;
      MKTextView minBasketAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (minBasketAmountTextView == null) {
        break missingId;
      }

      id = R.id.use_bonus_checkbox;
      // The generic result is cast to AppCompatCheckBox at this assignment. A view with this id of
      // another class throws ClassCastException here, not the missing-view exception.
      AppCompatCheckBox useBonusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (useBonusCheckbox == null) {
        break missingId;
      }

      id = R.id.use_bonus_date;
      MKTextView useBonusDate = ViewBindings.findChildViewById(rootView, id);
      if (useBonusDate == null) {
        break missingId;
      }

      id = R.id.use_bonus_name;
      MKTextView useBonusName = ViewBindings.findChildViewById(rootView, id);
      if (useBonusName == null) {
        break missingId;
      }

      id = R.id.use_bonus_text_view;
      MKTextView useBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (useBonusTextView == null) {
        break missingId;
      }

      id = R.id.use_bonus_value;
      MKTextView useBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (useBonusValue == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a CheckoutUseBonusItem; it runs only after
      // all six children were found.
      return new CheckoutUseBonusItemBinding((CheckoutUseBonusItem) rootView, minBasketAmountTextView,
          useBonusCheckbox, useBonusDate, useBonusName, useBonusTextView, useBonusValue);
    }
    // Only a break reaches this line, so id is the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
