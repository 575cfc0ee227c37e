/*
 * Wraps the post_details_bottom_view layout, whose root is a ConstraintLayout and which exposes no
 * child views. inflate builds the view tree and hands it to bind, which only checks the root for
 * null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class PostDetailsBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PostDetailsBottomViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only for layout params; attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PostDetailsBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsBottomViewBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument; a non-null root of another type
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostDetailsBottomViewBinding((ConstraintLayout) rootView);
  }
}
