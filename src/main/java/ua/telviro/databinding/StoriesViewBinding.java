/*
 * Binds the stories_view layout, whose root is a StoriesView containing a ProgressView for loading
 * more stories and a SwipeListenerViewPager. Callers inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. The binding exposes the root twice, through
 * getRoot and the storiesView field, and both refer to one object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.srories.view.StoriesView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.view.SwipeListenerViewPager;

public final class StoriesViewBinding implements ViewBinding {
  @NonNull
  private final StoriesView rootView;

  @NonNull
  public final ProgressView loadMoreStories;

  @NonNull
  public final StoriesView storiesView;

  @NonNull
  public final SwipeListenerViewPager storiesViewPager;

  private StoriesViewBinding(@NonNull StoriesView rootView, @NonNull ProgressView loadMoreStories,
      @NonNull StoriesView storiesView, @NonNull SwipeListenerViewPager storiesViewPager) {
    this.rootView = rootView;
    this.loadMoreStories = loadMoreStories;
    this.storiesView = storiesView;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public StoriesView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the root returned and bound is always the
    // inflated StoriesView, not the parent.
    View root = inflater.inflate(R.layout.stories_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // If load_more_stories is missing, the break happens before the root is cast. A root of the
    // wrong type that also lacks that child therefore reports the missing id, not a
    // ClassCastException.
    missingId: {
      id = R.id.load_more_stories;
      ProgressView loadMoreStories = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreStories == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a StoriesView throws
      // ClassCastException after load_more_stories was found but before stories_view_pager is
      // checked.
      StoriesView storiesView = (StoriesView) rootView;

      id = R.id.stories_view_pager;
      SwipeListenerViewPager storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      return new StoriesViewBinding(storiesView, loadMoreStories, storiesView, storiesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
