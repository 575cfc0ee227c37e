/*
 * Wraps the view tree of the campaigns_home_search_layout resource, whose root is a FrameLayout,
 * and exposes that root plus one required child. Either inflate overload creates the tree and
 * hands it to bind. bind casts the root, looks the child up by ID and builds the instance, and it
 * can also be called directly on a tree inflated elsewhere.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class CampaignsHomeSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields, so no ID lookup is done
   * for it.
   */
  @NonNull
  public final FrameLayout campaignsSearchLayout;

  @NonNull
  public final FrameLayout sdsdsdsdsd;

  private CampaignsHomeSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout campaignsSearchLayout, @NonNull FrameLayout sdsdsdsdsd) {
    this.rootView = rootView;
    this.campaignsSearchLayout = campaignsSearchLayout;
    this.sdsdsdsdsd = sdsdsdsdsd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsHomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsHomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the new root; parent still
    // supplies layout params, and attaching is done by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.campaigns_home_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsHomeSearchLayoutBinding bind(@NonNull View rootView) {
    FrameLayout campaignsSearchLayout = (FrameLayout) rootView;

    // A missing child fails at once with the resource name in the message, so a returned binding
    // never has a null public field.
    FrameLayout sdsdsdsdsd = ViewBindings.findChildViewById(rootView, R.id.sdsdsdsdsd);
    if (sdsdsdsdsd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.sdsdsdsdsd)));
    }

    return new CampaignsHomeSearchLayoutBinding((FrameLayout) rootView, campaignsSearchLayout,
        sdsdsdsdsd);
  }
}
