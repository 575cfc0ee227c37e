/*
 * Binds the percent_cah_back_holder layout: a ConditionCashBackItem root with a button label, a
 * description and a title (all MKTextView), an icon MKImageView and an inner LinearLayout. inflate
 * creates the tree and bind finds the five children by id. bind checks them in a fixed order and
 * throws on the first one absent, so a returned binding has every reference set.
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
import ua.telviro.ui.cashback.holders.ConditionCashBackItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

@SuppressWarnings("unused")
public final class PercentCahBackHolderBinding implements ViewBinding {
  /**
   * Typed as ConditionCashBackItem, so getRoot hands back the item view without a cast at the call
   * site.
   */
  @NonNull
  private final ConditionCashBackItem rootView;

  @NonNull
  public final MKTextView conditionCbButtonText;

  @NonNull
  public final MKTextView conditionCbDescription;

  @NonNull
  public final MKImageView conditionCbIcon;

  @NonNull
  public final MKTextView conditionCbTitle;

  @NonNull
  public final LinearLayout conditionCbView;

  private PercentCahBackHolderBinding(@NonNull ConditionCashBackItem rootView,
      @NonNull MKTextView conditionCbButtonText, @NonNull MKTextView conditionCbDescription,
      @NonNull MKImageView conditionCbIcon, @NonNull MKTextView conditionCbTitle,
      @NonNull LinearLayout conditionCbView) {
    this.rootView = rootView;
    this.conditionCbButtonText = conditionCbButtonText;
    this.conditionCbDescription = conditionCbDescription;
    this.conditionCbIcon = conditionCbIcon;
    this.conditionCbTitle = conditionCbTitle;
    this.conditionCbView = conditionCbView;
  }

  @Override
  @NonNull
  public ConditionCashBackItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentCahBackHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentCahBackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to addView, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.percent_cah_back_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the view is already attached.
    return bind(root);
  }

  @NonNull
  public static PercentCahBackHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is button text, description, icon, title, then view. If description and view are
      // both absent, the message names condition_cb_description, the earlier of the two.
      id = R.id.condition_cb_button_text;
      MKTextView conditionCbButtonText = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbButtonText == null) {
        break missingId;
      }

      id = R.id.condition_cb_description;
      MKTextView conditionCbDescription = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbDescription == null) {
        break missingId;
      }

      id = R.id.condition_cb_icon;
      MKImageView conditionCbIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbIcon == null) {
        break missingId;
      }

      id = R.id.condition_cb_title;
      MKTextView conditionCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbTitle == null) {
        break missingId;
      }

      id = R.id.condition_cb_view;
      LinearLayout conditionCbView = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConditionCashBackItem, even
      // after all five lookups succeed.
      return new PercentCahBackHolderBinding((ConditionCashBackItem) rootView,
          conditionCbButtonText, conditionCbDescription, conditionCbIcon, conditionCbTitle,
          conditionCbView);
    }
    // Resolves the int id to its full resource name so the message says which view is absent; an
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
