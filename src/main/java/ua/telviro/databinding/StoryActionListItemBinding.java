/*
 * Holds the views of the story_action_list_item layout, whose root is a single MKTextView. Both
 * inflate overloads end in bind, which can also wrap a view the caller has already inflated;
 * getRoot and actionTextView both return that same view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class StoryActionListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView actionTextView;

  private StoryActionListItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView actionTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params. Attaching
    // happens on the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.story_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryActionListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: the root itself is the text view, so both fields hold one
    // object.
    MKTextView actionTextView = (MKTextView) rootView;

    return new StoryActionListItemBinding((MKTextView) rootView, actionTextView);
  }
}
