/*
 * Binds the bonus_select_list_item layout, rooted at a ConstraintLayout, to seven children: six
 * MKTextViews and one AppCompatCheckBox. The inflate overloads only produce the view tree. bind
 * finds every child by id and passes them all to the private constructor, so a binding never
 * exists with some views unresolved. Holders of the binding read the public final fields directly,
 * and no state is kept in static fields or shared between instances.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

/**
 * View binding for {@code bonus_select_list_item.xml}
 */
public final class BonusSelectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bonusItemAmount;

  @NonNull
  public final MKTextView bonusItemConditions;

  @NonNull
  public final MKTextView bonusItemDetails;

  @NonNull
  public final MKTextView bonusItemMinBasket;

  @NonNull
  public final MKTextView bonusItemValidDate;

  /**
   * This is the only child that is not an MKTextView. Because the lookup result is cast to
   * AppCompatCheckBox, the use_bonus_checkbox id must name a view of that class or a subclass.
   */
  @NonNull
  public final AppCompatCheckBox useBonusCheckbox;

  @NonNull
  public final MKTextView useBonusTextView;

  private BonusSelectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bonusItemAmount, @NonNull MKTextView bonusItemConditions,
      @NonNull MKTextView bonusItemDetails, @NonNull MKTextView bonusItemMinBasket,
      @NonNull MKTextView bonusItemValidDate, @NonNull AppCompatCheckBox useBonusCheckbox,
      @NonNull MKTextView useBonusTextView) {
    this.rootView = rootView;
    this.bonusItemAmount = bonusItemAmount;
    this.bonusItemConditions = bonusItemConditions;
    this.bonusItemDetails = bonusItemDetails;
    this.bonusItemMinBasket = bonusItemMinBasket;
    this.bonusItemValidDate = bonusItemValidDate;
    this.useBonusCheckbox = useBonusCheckbox;
    this.useBonusTextView = useBonusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so layout attributes on
    // the root element are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusSelectListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in field order. id is overwritten before each one, so after a break it
    // identifies the view that failed. For example, it holds R.id.bonus_item_min_basket when the
    // first three were found and the fourth was not.
    missingId: {
      id = R.id.bonus_item_amount;
      MKTextView bonusItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemAmount == null) {
        break missingId;
      }

      id = R.id.bonus_item_conditions;
      MKTextView bonusItemConditions = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemConditions == null) {
        break missingId;
      }

      id = R.id.bonus_item_details;
      MKTextView bonusItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemDetails == null) {
        break missingId;
      }

      id = R.id.bonus_item_min_basket;
      MKTextView bonusItemMinBasket = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemMinBasket == null) {
        break missingId;
      }

      id = R.id.bonus_item_valid_date;
      MKTextView bonusItemValidDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemValidDate == null) {
        break missingId;
      }

      id = R.id.use_bonus_checkbox;
      AppCompatCheckBox useBonusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (useBonusCheckbox == null) {
        break missingId;
      }

      id = R.id.use_bonus_text_view;
      MKTextView useBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (useBonusTextView == null) {
        break missingId;
      }

      // The cast is made only after all seven children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new BonusSelectListItemBinding((ConstraintLayout) rootView, bonusItemAmount,
          bonusItemConditions, bonusItemDetails, bonusItemMinBasket, bonusItemValidDate,
          useBonusCheckbox, useBonusTextView);
    }
    // This point is reached only through a break, so id has always been assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
