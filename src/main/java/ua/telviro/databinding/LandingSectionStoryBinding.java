/*
 * Holds the views of a story section rooted at a StorySectionView: a RecyclerView and a title
 * MKTextView. The inflate overloads inflate the layout without attaching, add it to the parent
 * only if asked, and pass the root to bind. bind finds both children by ID and returns a holder
 * with both set. If either child is absent, it throws a NullPointerException naming the missing
 * ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.story.StorySectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionStoryBinding implements ViewBinding {
  @NonNull
  private final StorySectionView rootView;

  @NonNull
  public final RecyclerView storyLandingRecyclerView;

  @NonNull
  public final MKTextView storyTitle;

  private LandingSectionStoryBinding(@NonNull StorySectionView rootView,
      @NonNull RecyclerView storyLandingRecyclerView, @NonNull MKTextView storyTitle) {
    this.rootView = rootView;
    this.storyLandingRecyclerView = storyLandingRecyclerView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public StorySectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind casts
    // to StorySectionView.
    View root = inflater.inflate(R.layout.landing_section_story, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If the RecyclerView is missing, the block exits with id set to story_landing_recycler_view
    // and story_title is never looked up.
    missingId: {
      id = R.id.story_landing_recycler_view;
      RecyclerView storyLandingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storyLandingRecyclerView == null) {
        break missingId;
      }

      id = R.id.story_title;
      MKTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a StorySectionView.
      return new LandingSectionStoryBinding((StorySectionView) rootView, storyLandingRecyclerView,
          storyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
