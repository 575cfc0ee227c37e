/*
 * Binds a bonus row layout whose root is a LinearLayout to four MKTextView fields and a divider
 * View. Both inflate overloads inflate the layout and hand the root to bind. bind finds each child
 * by id in a set order and returns the finished binding only when all five exist, and otherwise
 * throws with the missing id's resource name.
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

public final class ProfileBonusListItemUsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bonusAmount;

  @NonNull
  public final MKTextView bonusDate;

  @NonNull
  public final MKTextView bonusDescription;

  @NonNull
  public final MKTextView bonusItemMinBasket;

  @NonNull
  public final View dividerLine;

  private ProfileBonusListItemUsedBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView bonusAmount, @NonNull MKTextView bonusDate,
      @NonNull MKTextView bonusDescription, @NonNull MKTextView bonusItemMinBasket,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusDate = bonusDate;
    this.bonusDescription = bonusDescription;
    this.bonusItemMinBasket = bonusItemMinBasket;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusListItemUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout parameters unresolved until the view joins
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBonusListItemUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The optional parent only shapes the layout
    // parameters, and the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.profile_bonus_list_item_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusListItemUsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. id records the id tried last so the
    // missing view can be named afterwards.
    missingId: {
      id = R.id.bonus_amount;
      // findChildViewById returns null both when the id is absent and when rootView has no
      // children to search.
      MKTextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_date;
      MKTextView bonusDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusDate == null) {
        break missingId;
      }

      id = R.id.bonus_description;
      MKTextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.id.bonus_item_min_basket;
      MKTextView bonusItemMinBasket = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemMinBasket == null) {
        break missingId;
      }

      // dividerLine is kept as a plain View, so whatever class the layout uses for it is accepted
      // without a cast.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. If the root is not a
      // LinearLayout, the cast throws a ClassCastException instead.
      return new ProfileBonusListItemUsedBinding((LinearLayout) rootView, bonusAmount, bonusDate,
          bonusDescription, bonusItemMinBasket, dividerLine);
    }
    // For example, when bonus_date is missing, bonusAmount was already found and id holds
    // R.id.bonus_date. That id is converted here into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
