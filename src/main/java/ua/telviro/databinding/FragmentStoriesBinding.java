/*
 * Wraps the views of the stories screen layout so callers reach them through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree from R.layout.fragment_stories
 * and hands it to bind. bind finds each child by id and throws with the resource name of the first
 * required view it cannot find. Otherwise it builds one immutable holder. The error and progress
 * views are optional, so either may be null in the result.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKSliderPanel;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeProgressContainerView;

  @NonNull
  public final ProgressBar closeStoryProgressBar;

  @NonNull
  public final MKImageView closeStorySliderIcon;

  /**
   * Null when the inflated layout has no view with id error_view, since bind does not require it;
   * check it before use, as with progressView below.
   */
  @Nullable
  public final NewErrorView errorView;

  @Nullable
  public final ProgressView progressView;

  @NonNull
  public final MKSliderPanel slider;

  private FragmentStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeProgressContainerView, @NonNull ProgressBar closeStoryProgressBar,
      @NonNull MKImageView closeStorySliderIcon, @Nullable NewErrorView errorView,
      @Nullable ProgressView progressView, @NonNull MKSliderPanel slider) {
    this.rootView = rootView;
    this.closeProgressContainerView = closeProgressContainerView;
    this.closeStoryProgressBar = closeStoryProgressBar;
    this.closeStorySliderIcon = closeStorySliderIcon;
    this.errorView = errorView;
    this.progressView = progressView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachment off so the parent's layout params are applied, then
   * adds the view by hand only when asked. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id always holds the one last tried. For example, if both
    // close_story_progress_bar and slider are absent, the search stops at the progress bar and the
    // message names close_story_progress_bar.
    missingId: {
      id = R.id.close_progress_container_view;
      FrameLayout closeProgressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (closeProgressContainerView == null) {
        break missingId;
      }

      id = R.id.close_story_progress_bar;
      ProgressBar closeStoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (closeStoryProgressBar == null) {
        break missingId;
      }

      id = R.id.close_story_slider_icon;
      MKImageView closeStorySliderIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeStorySliderIcon == null) {
        break missingId;
      }

      // No null check on this lookup or the next, so a layout without error_view or progress_view
      // still binds.
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);

      ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);

      id = R.id.slider;
      MKSliderPanel slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a FrameLayout; this
      // runs only after every required child was found.
      return new FragmentStoriesBinding((FrameLayout) rootView, closeProgressContainerView,
          closeStoryProgressBar, closeStorySliderIcon, errorView, progressView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
