/*
 * Wraps the tablet filter layout and exposes only its LinearLayout root. Both inflate overloads
 * build the tree and delegate to bind, which checks the root for null and casts it.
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

public final class CampaignsFilterTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignsFilterTabletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsFilterTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsFilterTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView is called separately, so the binding always
    // wraps the inflated view, not the parent.
    View root = inflater.inflate(R.layout.campaigns_filter_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsFilterTabletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new CampaignsFilterTabletBinding((LinearLayout) rootView);
  }
}
