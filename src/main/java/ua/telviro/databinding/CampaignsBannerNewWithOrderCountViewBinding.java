/*
 * Wraps a layout that has only a LinearLayout root and no children referenced by id, so the
 * binding exposes nothing beyond getRoot(). The inflate overloads build the tree, and bind checks,
 * casts and stores the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class CampaignsBannerNewWithOrderCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignsBannerNewWithOrderCountViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBannerNewWithOrderCountViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBannerNewWithOrderCountViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaigns_banner_new_with_order_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBannerNewWithOrderCountViewBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failure bind reports itself is a null root; a root that
    // is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CampaignsBannerNewWithOrderCountViewBinding((LinearLayout) rootView);
  }
}
