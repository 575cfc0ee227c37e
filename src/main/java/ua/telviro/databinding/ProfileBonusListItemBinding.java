/*
 * Binds the bonus list row layout, whose root is a LinearLayout, to eight typed child fields: five
 * MKTextViews and three LinearLayouts. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up every child by id in a fixed order. It either returns a binding that
 * holds all of them or throws, naming the first one that is absent. All fields are final and set
 * once in the private constructor, so a binding never points at a different view later.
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
import ua.telviro.ui.view.MKTextView;

public final class ProfileBonusListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView amount;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout bonusListFooter;

  @NonNull
  public final LinearLayout bonusListSeparator;

  @NonNull
  public final MKTextView bonusType;

  @NonNull
  public final MKTextView conditions;

  @NonNull
  public final MKTextView description;

  @NonNull
  public final MKTextView validTo;

  private ProfileBonusListItemBinding(@NonNull LinearLayout rootView, @NonNull MKTextView amount,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout bonusListFooter,
      @NonNull LinearLayout bonusListSeparator, @NonNull MKTextView bonusType,
      @NonNull MKTextView conditions, @NonNull MKTextView description,
      @NonNull MKTextView validTo) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.bonusListFooter = bonusListFooter;
    this.bonusListSeparator = bonusListSeparator;
    this.bonusType = bonusType;
    this.conditions = conditions;
    this.description = description;
    this.validTo = validTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the layout's root are not applied. They are only
    // resolved once some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBonusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // matching layout parameters, and adding the view is left to the step below.
    View root = inflater.inflate(R.layout.profile_bonus_list_item, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with a single break. id holds the id tried
    // last, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when no view with this id exists.
      MKTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // For example, if the footer is absent, the amount and amount_layout checks pass and id
      // becomes R.id.bonus_list_footer. The lookup then returns null, and the break carries that
      // id past the block.
      id = R.id.bonus_list_footer;
      LinearLayout bonusListFooter = ViewBindings.findChildViewById(rootView, id);
      if (bonusListFooter == null) {
        break missingId;
      }

      id = R.id.bonus_list_separator;
      LinearLayout bonusListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bonusListSeparator == null) {
        break missingId;
      }

      id = R.id.bonus_type;
      MKTextView bonusType = ViewBindings.findChildViewById(rootView, id);
      if (bonusType == null) {
        break missingId;
      }

      id = R.id.conditions;
      MKTextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.description;
      MKTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.valid_to;
      MKTextView validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root must itself be a
      // LinearLayout, or this cast throws.
      return new ProfileBonusListItemBinding((LinearLayout) rootView, amount, amountLayout,
          bonusListFooter, bonusListSeparator, bonusType, conditions, description, validTo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
