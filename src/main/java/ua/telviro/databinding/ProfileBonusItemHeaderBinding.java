/*
 * Binds the profile_bonus_item_header layout, whose root is itself a single MKTextView, so no
 * children are looked up. Both fields end up pointing at that one view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProfileBonusItemHeaderBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView listHeaderTitle;

  private ProfileBonusItemHeaderBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView listHeaderTitle) {
    this.rootView = rootView;
    this.listHeaderTitle = listHeaderTitle;
  }

  /**
   * Returns the same object as listHeaderTitle.
   */
  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBonusItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBonusItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_bonus_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBonusItemHeaderBinding bind(@NonNull View rootView) {
    // This is the only failure check here, since there are no children that could be missing. A
    // null root is reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title. Any root that is not an MKTextView fails this cast with
    // ClassCastException.
    MKTextView listHeaderTitle = (MKTextView) rootView;

    return new ProfileBonusItemHeaderBinding((MKTextView) rootView, listHeaderTitle);
  }
}
