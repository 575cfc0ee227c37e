/*
 * Holds typed references to the single story layout: its root frame, a progress view and the story
 * view. The inflate overloads build R.layout.fragment_story and pass the tree to bind. bind
 * requires both children and otherwise throws with the resource name of the missing id.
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
import ua.telviro.ui.srories.view.SingleStoryView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child found by id.
   */
  @NonNull
  public final FrameLayout conta;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final SingleStoryView storyView;

  private FragmentStoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout conta,
      @NonNull ProgressView progressView, @NonNull SingleStoryView storyView) {
    this.rootView = rootView;
    this.conta = conta;
    this.progressView = progressView;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent so its layout params apply, then attached by hand only on request;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so the cast throws ClassCastException
      // before any id check if the root is not a FrameLayout.
      FrameLayout conta = (FrameLayout) rootView;
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after progress_view was found, so if both children are missing the error
      // names progress_view.
      id = R.id.story_view;
      SingleStoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      return new FragmentStoryBinding((FrameLayout) rootView, conta, progressView, storyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
