/*
 * Binds the updated title layout, which keeps only the close container and the title label.
 * inflate creates the view tree and hands the root to bind. bind checks close and then title,
 * building the binding only when both are present and otherwise throwing with the missing ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class DialogNewFilterTitleUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final MKTextView title;

  /**
   * Private, so bind is the only way to obtain an instance with both fields set.
   */
  private DialogNewFilterTitleUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout close, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterTitleUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterTitleUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_filter_title_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterTitleUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it identifies the view that was not
    // found. A missing close stops the search before title is checked.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogNewFilterTitleUpdatedBinding((LinearLayout) rootView, close, title);
    }
    // getResourceName returns the package:type/entry form of the ID, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
