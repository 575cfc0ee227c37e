/*
 * Binds the size_filter_dialog_item layout, a FrameLayout root around one MKTextView. Both
 * inflating with an optional parent and binding an existing root end in bind, which finds the text
 * view by id and pairs it with the root.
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
import ua.telviro.ui.view.MKTextView;

public final class SizeFilterDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView sizeFilterTextView;

  private SizeFilterDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView sizeFilterTextView) {
    this.rootView = rootView;
    this.sizeFilterTextView = sizeFilterTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. The view is attached afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.size_filter_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeFilterDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // With a single lookup, the break can only fire for size_filter_text_view, so the message
    // below always names that id.
    missingId: {
      id = R.id.size_filter_text_view;
      MKTextView sizeFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeFilterTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException after the text view was found.
      return new SizeFilterDialogItemBinding((FrameLayout) rootView, sizeFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
