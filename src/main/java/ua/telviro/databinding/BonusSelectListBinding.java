/*
 * Binds the bonus_select_list layout, rooted at a NewSelectBonusView, to five typed children: a
 * progress bar, a RecyclerView, two MKTextViews and a LinearLayout. inflate creates the tree, and
 * bind resolves the children by id in declaration order. It returns a binding only when all five
 * are present. Any missing child aborts with a NullPointerException whose message names the first
 * absent id, so a layout edit that drops or renames one of these ids fails at bind rather than
 * later on a null field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.NewSelectBonusView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

/**
 * View binding for {@code bonus_select_list.xml}
 */
public final class BonusSelectListBinding implements ViewBinding {
  @NonNull
  private final NewSelectBonusView rootView;

  /**
   * Looked up by R.id.apply_progress_bar. Like every field here it is non-null once the
   * constructor has run, because bind returns only after all lookups succeed.
   */
  @NonNull
  public final MKMaterialProgressBar applyProgressBar;

  @NonNull
  public final RecyclerView bonusesList;

  @NonNull
  public final MKTextView checkoutApplySelectedBonuses;

  @NonNull
  public final MKTextView checkoutSelectedBonusesAmount;

  @NonNull
  public final LinearLayout checkoutSelectedBonusesLayout;

  private BonusSelectListBinding(@NonNull NewSelectBonusView rootView,
      @NonNull MKMaterialProgressBar applyProgressBar, @NonNull RecyclerView bonusesList,
      @NonNull MKTextView checkoutApplySelectedBonuses,
      @NonNull MKTextView checkoutSelectedBonusesAmount,
      @NonNull LinearLayout checkoutSelectedBonusesLayout) {
    this.rootView = rootView;
    this.applyProgressBar = applyProgressBar;
    this.bonusesList = bonusesList;
    this.checkoutApplySelectedBonuses = checkoutApplySelectedBonuses;
    this.checkoutSelectedBonusesAmount = checkoutSelectedBonusesAmount;
    this.checkoutSelectedBonusesLayout = checkoutSelectedBonusesLayout;
  }

  @Override
  @NonNull
  public NewSelectBonusView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent's layout params but is not attached, so addView below is
    // the single attach step.
    View root = inflater.inflate(R.layout.bonus_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this order: apply_progress_bar, bonuses_list,
    // checkout_apply_selected_bonuses, checkout_selected_bonuses_amount,
    // checkout_selected_bonuses_layout. If the second and fourth are both absent, only
    // bonuses_list is reported.
    missingId: {
      id = R.id.apply_progress_bar;
      MKMaterialProgressBar applyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressBar == null) {
        break missingId;
      }

      id = R.id.bonuses_list;
      RecyclerView bonusesList = ViewBindings.findChildViewById(rootView, id);
      if (bonusesList == null) {
        break missingId;
      }

      id = R.id.checkout_apply_selected_bonuses;
      MKTextView checkoutApplySelectedBonuses = ViewBindings.findChildViewById(rootView, id);
      if (checkoutApplySelectedBonuses == null) {
        break missingId;
      }

      id = R.id.checkout_selected_bonuses_amount;
      MKTextView checkoutSelectedBonusesAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSelectedBonusesAmount == null) {
        break missingId;
      }

      id = R.id.checkout_selected_bonuses_layout;
      LinearLayout checkoutSelectedBonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSelectedBonusesLayout == null) {
        break missingId;
      }

      return new BonusSelectListBinding((NewSelectBonusView) rootView, applyProgressBar,
          bonusesList, checkoutApplySelectedBonuses, checkoutSelectedBonusesAmount,
          checkoutSelectedBonusesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
