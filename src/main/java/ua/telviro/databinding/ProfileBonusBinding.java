/*
 * Binds the profile_bonus layout, rooted at a BonusView, to typed references for a ListView, two
 * LinearLayouts, two text views and a progress view. Callers get an instance from inflate, or from
 * bind on an existing tree. bind resolves the six children in a fixed order, and any missing one
 * stops the process with a NullPointerException naming that id. The result holds the root and the
 * children in final fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.BonusView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileBonusBinding implements ViewBinding {
  @NonNull
  private final BonusView rootView;

  /**
   * A framework ListView, not a RecyclerView, so it is filled through a ListAdapter.
   */
  @NonNull
  public final ListView bonusList;

  @NonNull
  public final LinearLayout bonusListsLayout;

  /**
   * Here the empty_view id names an MKTextView, while the addresses layout uses the same id name
   * for a LinearLayout. Each binding casts to its own layout's type, so the two never mix.
   */
  @NonNull
  public final MKTextView emptyView;

  @NonNull
  public final LinearLayout panelBonusBalance;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView totalBonus;

  private ProfileBonusBinding(@NonNull BonusView rootView, @NonNull ListView bonusList,
      @NonNull LinearLayout bonusListsLayout, @NonNull MKTextView emptyView,
      @NonNull LinearLayout panelBonusBalance, @NonNull ProgressView progressView,
      @NonNull MKTextView totalBonus) {
    this.rootView = rootView;
    this.bonusList = bonusList;
    this.bonusListsLayout = bonusListsLayout;
    this.emptyView = emptyView;
    this.panelBonusBalance = panelBonusBalance;
    this.progressView = progressView;
    this.totalBonus = totalBonus;
  }

  @Override
  @NonNull
  public BonusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the BonusView itself comes back as the root. When attachToParent
   * is true it is added to parent afterward, which then must be non-null.
   */
  @NonNull
  public static ProfileBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup writes its id first, so a break leaves id naming the missing view, and the code
    // after the block reports it.
    missingId: {
      id = R.id.bonus_list;
      ListView bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.bonus_lists_layout;
      LinearLayout bonusListsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusListsLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      MKTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.panel_bonus_balance;
      LinearLayout panelBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (panelBonusBalance == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Example: if total_bonus is the only missing id, all five earlier views are found and then
      // discarded, and the message ends with the total_bonus resource name.
      id = R.id.total_bonus;
      MKTextView totalBonus = ViewBindings.findChildViewById(rootView, id);
      if (totalBonus == null) {
        break missingId;
      }

      // Casts the root to BonusView only after all six children are found. Another root class
      // fails here with ClassCastException.
      return new ProfileBonusBinding((BonusView) rootView, bonusList, bonusListsLayout, emptyView,
          panelBonusBalance, progressView, totalBonus);
    }
    // The thrown message is the fixed prefix joined with the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
