/*
 * Binds the favourites_fragment layout, rooted at a FrameLayout, to its TabLayout, ViewPager2 and
 * ProgressView. inflate creates the view detached, optionally adds it to a parent, then bind looks
 * up the three children in order and returns a binding only if all of them exist. The fields hold
 * the views themselves, so changes made through the binding apply to the live hierarchy.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class FavouritesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout favouritesTabLayout;

  @NonNull
  public final ViewPager2 favouritesViewpager;

  @NonNull
  public final ProgressView progressView;

  private FavouritesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout favouritesTabLayout, @NonNull ViewPager2 favouritesViewpager,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.favouritesTabLayout = favouritesTabLayout;
    this.favouritesViewpager = favouritesViewpager;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This suits a detached root: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favourites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups go tab layout, view pager, progress view; a missing favourites_viewpager stops the
    // search there, so progress_view is never checked and the message names favourites_viewpager.
    missingId: {
      id = R.id.favourites_tab_layout;
      TabLayout favouritesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouritesTabLayout == null) {
        break missingId;
      }

      id = R.id.favourites_viewpager;
      ViewPager2 favouritesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (favouritesViewpager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child has been found.
      return new FavouritesFragmentBinding((FrameLayout) rootView, favouritesTabLayout,
          favouritesViewpager, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
