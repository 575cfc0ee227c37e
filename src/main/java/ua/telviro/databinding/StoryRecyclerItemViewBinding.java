/*
 * Holds the views of the story_recycler_item_view layout: a LinearLayout root with start and
 * finish date texts, a RoundedLayout item, a WidthBasedImageView image and a FrameLayout stroke.
 * inflate creates the layout and hands the root to bind. bind looks up the five children by id,
 * one after another, and builds the binding only if each one is found.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedLayout;
import ua.telviro.ui.view.WidthBasedImageView;

public final class StoryRecyclerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView storyFinishDate;

  @NonNull
  public final RoundedLayout storyItem;

  @NonNull
  public final WidthBasedImageView storyItemImage;

  @NonNull
  public final MKTextView storyStartDate;

  @NonNull
  public final FrameLayout storyStroke;

  private StoryRecyclerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView storyFinishDate, @NonNull RoundedLayout storyItem,
      @NonNull WidthBasedImageView storyItemImage, @NonNull MKTextView storyStartDate,
      @NonNull FrameLayout storyStroke) {
    this.rootView = rootView;
    this.storyFinishDate = storyFinishDate;
    this.storyItem = storyItem;
    this.storyItemImage = storyItemImage;
    this.storyStartDate = storyStartDate;
    this.storyStroke = storyStroke;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryRecyclerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params based on parent without
    // adding it. The addView below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.story_recycler_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryRecyclerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error code with id naming the view just tried. For
    // example, if story_item_image is missing, id is R.id.story_item_image at the break, and
    // story_start_date and story_stroke are never searched.
    missingId: {
      id = R.id.story_finish_date;
      MKTextView storyFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (storyFinishDate == null) {
        break missingId;
      }

      id = R.id.story_item;
      RoundedLayout storyItem = ViewBindings.findChildViewById(rootView, id);
      if (storyItem == null) {
        break missingId;
      }

      id = R.id.story_item_image;
      WidthBasedImageView storyItemImage = ViewBindings.findChildViewById(rootView, id);
      if (storyItemImage == null) {
        break missingId;
      }

      id = R.id.story_start_date;
      MKTextView storyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (storyStartDate == null) {
        break missingId;
      }

      id = R.id.story_stroke;
      FrameLayout storyStroke = ViewBindings.findChildViewById(rootView, id);
      if (storyStroke == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other type throws
      // ClassCastException here, even after all five lookups have succeeded.
      return new StoryRecyclerItemViewBinding((LinearLayout) rootView, storyFinishDate, storyItem,
          storyItemImage, storyStartDate, storyStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
