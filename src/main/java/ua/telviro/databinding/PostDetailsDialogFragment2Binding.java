/*
 * Binds the post_details_dialog_fragment2 layout, whose root is a CoordinatorLayout. bind casts
 * the root, finds the child with ID nnnn and hands it to PostDetailsContainerViewBinding.bind, so
 * the chain reaches down through that binding to its nested PostDetailsViewBinding. The root
 * appears twice, as rootView and as bottomSheet.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class PostDetailsDialogFragment2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final PostDetailsContainerViewBinding nnnn;

  private PostDetailsDialogFragment2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull PostDetailsContainerViewBinding nnnn) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.nnnn = nnnn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsDialogFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsDialogFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details_dialog_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsDialogFragment2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing nnnn could be reported.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.nnnn;
      View nnnn = ViewBindings.findChildViewById(rootView, id);
      if (nnnn == null) {
        break missingId;
      }
      // The nested bind repeats the pattern one level down: it requires a bottom_sheet child
      // inside nnnn and throws with that ID if the child is absent, so an error from this call can
      // name an ID from the inner layout.
      PostDetailsContainerViewBinding binding_nnnn = PostDetailsContainerViewBinding.bind(nnnn);

      return new PostDetailsDialogFragment2Binding((CoordinatorLayout) rootView, bottomSheet,
          binding_nnnn);
    }
    // Here id can only be R.id.nnnn, since that is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
