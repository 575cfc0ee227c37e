/*
 * Wraps the return_progress_item_view layout, whose root is a ReturnProgressItem, and keeps typed
 * references to its six children: two status lines, a status frame, a step text, a step image and
 * a step title. inflate builds the view and optionally attaches it, then hands it to bind. bind
 * resolves the children in a fixed order and throws on the first one it cannot find. The fields
 * are final and set only through the private constructor, so a binding always holds every child.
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
import ua.telviro.ui.orders.product_returns.create.view.common.progress.ReturnProgressItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnProgressItemViewBinding implements ViewBinding {
  @NonNull
  private final ReturnProgressItem rootView;

  /**
   * leftStatusLine and rightStatusLine are typed as plain View, so callers can use only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View leftStatusLine;

  @NonNull
  public final View rightStatusLine;

  @NonNull
  public final FrameLayout statusView;

  @NonNull
  public final MKTextView step;

  @NonNull
  public final MKImageView stepImage;

  @NonNull
  public final MKTextView stepTitle;

  private ReturnProgressItemViewBinding(@NonNull ReturnProgressItem rootView,
      @NonNull View leftStatusLine, @NonNull View rightStatusLine,
      @NonNull FrameLayout statusView, @NonNull MKTextView step, @NonNull MKImageView stepImage,
      @NonNull MKTextView stepTitle) {
    this.rootView = rootView;
    this.leftStatusLine = leftStatusLine;
    this.rightStatusLine = rightStatusLine;
    this.statusView = statusView;
    this.step = step;
    this.stepImage = stepImage;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ReturnProgressItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProgressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProgressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params without
    // adding it. Adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.return_progress_item_view, parent, false);
    // Attaching happens before bind, so if bind throws, the half-bound view is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProgressItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order left_status_line, right_status_line, status_view, step, step_image,
    // step_title. The first null breaks out with id still holding that view's ID, so only the
    // earliest missing view is reported.
    missingId: {
      id = R.id.left_status_line;
      View leftStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (leftStatusLine == null) {
        break missingId;
      }

      id = R.id.right_status_line;
      View rightStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusLine == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The lookup's return type is inferred from this declaration, so a view of another class
      // under status_view fails here with ClassCastException rather than returning null.
      FrameLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.step;
      MKTextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_image;
      MKImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.step_title;
      MKTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ReturnProgressItem.
      return new ReturnProgressItemViewBinding((ReturnProgressItem) rootView, leftStatusLine,
          rightStatusLine, statusView, step, stepImage, stepTitle);
    }
    // Resolves the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
