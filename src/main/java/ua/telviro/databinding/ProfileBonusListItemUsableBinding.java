/*
 * Binds a bonus row layout whose root is a LinearLayout to four MKTextView fields, a divider View
 * and bonusMainView. bonusMainView is the root itself rather than a looked-up child. Both inflate
 * overloads feed the inflated root into bind. bind resolves the children in order and builds the
 * binding only if every one was found, and otherwise throws with the resource name of the first
 * missing id.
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

public final class ProfileBonusListItemUsableBinding implements ViewBinding {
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
  public final LinearLayout bonusMainView;

  @NonNull
  public final View dividerLine;

  private ProfileBonusListItemUsableBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView bonusAmount, @NonNull MKTextView bonusDate,
      @NonNull MKTextView bonusDescription, @NonNull MKTextView bonusItemMinBasket,
      @NonNull LinearLayout bonusMainView, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusDate = bonusDate;
    this.bonusDescription = bonusDescription;
    this.bonusItemMinBasket = bonusItemMinBasket;
    this.bonusMainView = bonusMainView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusListItemUsableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters from the layout's root are dropped until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBonusListItemUsableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent only shapes the layout parameters,
    // and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.profile_bonus_list_item_usable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusListItemUsableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block. id still holds the id that failed, which
    // the lines after the block use to build the error message.
    missingId: {
      id = R.id.bonus_amount;
      // The lookup covers descendants of rootView only and yields null when the id is absent.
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

      // bonusMainView is taken from the root by a cast instead of an id lookup, so it and
      // getRoot() return the same LinearLayout. Because it is not looked up, it can never trigger
      // the missing-view path.
      LinearLayout bonusMainView = (LinearLayout) rootView;

      // The divider is typed as a plain View, so any view class carrying this id is accepted.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both arguments are the same
      // instance.
      return new ProfileBonusListItemUsableBinding((LinearLayout) rootView, bonusAmount, bonusDate,
          bonusDescription, bonusItemMinBasket, bonusMainView, dividerLine);
    }
    // For example, if bonus_item_min_basket is absent, id still holds that value here. The message
    // then ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
