/*
 * Binds a layout whose root is a BonusViewNew to five typed children: a RecyclerView, a
 * LinearLayout, a FrameLayout, a NewErrorView and a ProgressView. The inflate overloads inflate
 * the layout and call bind. bind looks up each child by id in order and builds the binding only
 * when every lookup succeeds, and otherwise throws with the first missing id's resource name. All
 * fields are final, so they keep pointing at the views found during bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.bonuses.BonusViewNew;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileBonusUsableBinding implements ViewBinding {
  @NonNull
  private final BonusViewNew rootView;

  @NonNull
  public final RecyclerView bonusList;

  @NonNull
  public final LinearLayout bonusListsLayout;

  @NonNull
  public final FrameLayout emptyBonusView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  private ProfileBonusUsableBinding(@NonNull BonusViewNew rootView,
      @NonNull RecyclerView bonusList, @NonNull LinearLayout bonusListsLayout,
      @NonNull FrameLayout emptyBonusView, @NonNull NewErrorView errorView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bonusList = bonusList;
    this.bonusListsLayout = bonusListsLayout;
    this.emptyBonusView = emptyBonusView;
    this.errorView = errorView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public BonusViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusUsableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBonusUsableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if any, only provides layout parameters,
    // and the addView below attaches explicitly.
    View root = inflater.inflate(R.layout.profile_bonus_usable, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusUsableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block by break skips the constructor call. id still holds the id that
    // failed, for the error message after the block.
    missingId: {
      id = R.id.bonus_list;
      // Only descendants of the root are searched, and null means no view with this id was found.
      RecyclerView bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.bonus_lists_layout;
      LinearLayout bonusListsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusListsLayout == null) {
        break missingId;
      }

      id = R.id.empty_bonus_view;
      FrameLayout emptyBonusView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBonusView == null) {
        break missingId;
      }

      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // For example, if only progress_view is missing, the first four checks pass. id ends as
      // R.id.progress_view, and the break sends that id to the error path.
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This line is reached only with all five views found. The root must be a BonusViewNew, or
      // this cast throws.
      return new ProfileBonusUsableBinding((BonusViewNew) rootView, bonusList, bonusListsLayout,
          emptyBonusView, errorView, progressView);
    }
    // getResourceName expands the numeric id into package:type/entry form, so the message names
    // the layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
