/*
 * Binds a layout whose root is a FrameLayout holding a coordinator container and an included
 * progress view. The static bind method looks up each required child and wraps the progress view
 * in its own binding. If any child is absent, it fails with that view's resource name.
 */
package com.bank;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBinding progressContainer;

  public FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBinding progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clPersonalInfoFragmentContainer;
      // The coordinator is only checked for presence; the binding does not keep a reference to it.
      CoordinatorLayout clPersonalInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included progress layout is a single FrameLayout acting as its own root
      FrameLayout progressLayout = (FrameLayout) progress;
      ProgressBinding binding_progress = new ProgressBinding(progressLayout, progressLayout);

      // The view passed in must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentContainerBinding((FrameLayout) rootView, binding_progress);
    }
    // This is reached only through a break, when id still holds the view that was not found, so
    // the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
