/*
 * Holds the story_loader_recycler_item_view layout, which exposes no child views, only its
 * FrameLayout root. Both inflate overloads end in bind, which checks for null and then casts, so a
 * root of another type throws ClassCastException.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class StoryLoaderRecyclerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StoryLoaderRecyclerItemViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryLoaderRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryLoaderRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_loader_recycler_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryLoaderRecyclerItemViewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled rootView even though the parameter
    // is annotated @NonNull, because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoryLoaderRecyclerItemViewBinding((FrameLayout) rootView);
  }
}
