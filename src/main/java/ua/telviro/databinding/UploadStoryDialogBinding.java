/*
 * Gives typed access to the root and two text views of the upload_story_dialog layout. Both
 * inflate overloads end in bind, which can also be called on an already inflated view; bind looks
 * up each required child by id and either builds the binding or throws.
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
import ua.telviro.ui.srories.view.UploadStoryDialogView;
import ua.telviro.ui.view.MKTextView;

public final class UploadStoryDialogBinding implements ViewBinding {
  @NonNull
  private final UploadStoryDialogView rootView;

  @NonNull
  public final MKTextView newStory;

  @NonNull
  public final MKTextView oldStory;

  private UploadStoryDialogBinding(@NonNull UploadStoryDialogView rootView,
      @NonNull MKTextView newStory, @NonNull MKTextView oldStory) {
    this.rootView = rootView;
    this.newStory = newStory;
    this.oldStory = oldStory;
  }

  @Override
  @NonNull
  public UploadStoryDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadStoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadStoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than the parent; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_story_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadStoryDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names the first view not found.
    int id;
    missingId: {
      id = R.id.new_story;
      MKTextView newStory = ViewBindings.findChildViewById(rootView, id);
      if (newStory == null) {
        break missingId;
      }

      id = R.id.old_story;
      MKTextView oldStory = ViewBindings.findChildViewById(rootView, id);
      if (oldStory == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an UploadStoryDialogView.
      return new UploadStoryDialogBinding((UploadStoryDialogView) rootView, newStory, oldStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
