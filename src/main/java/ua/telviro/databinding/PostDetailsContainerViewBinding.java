/*
 * Binds the post_details_container_view layout, whose root is a PostDetailsContainerView holding
 * one required child. bind finds that child by the bottom_sheet ID and wraps it in a
 * PostDetailsViewBinding, so callers reach the inner views through the bottomSheet field. If the
 * child is missing, bind throws a NullPointerException naming the ID.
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
import ua.telviro.ui.address.offices.details.PostDetailsContainerView;

public final class PostDetailsContainerViewBinding implements ViewBinding {
  @NonNull
  private final PostDetailsContainerView rootView;

  /**
   * Nested binding for the child with ID bottom_sheet, built by PostDetailsViewBinding.bind from
   * that child view.
   */
  @NonNull
  public final PostDetailsViewBinding bottomSheet;

  private PostDetailsContainerViewBinding(@NonNull PostDetailsContainerView rootView,
      @NonNull PostDetailsViewBinding bottomSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public PostDetailsContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The found child becomes the root of the nested binding, and any checks on its own views
      // happen inside this call, before the outer binding is built.
      PostDetailsViewBinding binding_bottomSheet = PostDetailsViewBinding.bind(bottomSheet);

      // The root is cast to PostDetailsContainerView only after the child lookup, so a missing
      // bottom_sheet is reported before a wrong root type would be.
      return new PostDetailsContainerViewBinding((PostDetailsContainerView) rootView, binding_bottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
