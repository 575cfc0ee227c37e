/*
 * Wraps the campaigns_story_tablet layout, whose LinearLayout root has no child views exposed, so
 * the binding holds only the root. inflate builds the tree and passes it to bind, which validates
 * and casts it.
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

public final class CampaignsStoryTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignsStoryTabletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsStoryTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsStoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaigns_story_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsStoryTabletBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast alone would accept null; a non-null root that
    // is not a LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CampaignsStoryTabletBinding((LinearLayout) rootView);
  }
}
