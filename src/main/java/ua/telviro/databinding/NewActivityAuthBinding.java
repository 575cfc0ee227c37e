/*
 * Binds the new_activity_auth layout, a FrameLayout root that must hold a ProgressView with ID
 * progress_view. The root serves twice, as getRoot and as mainContent, so only the progress view
 * needs a lookup; both inflate overloads end in bind.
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
import ua.telviro.ui.view.ProgressView;

public final class NewActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressView progressView;

  private NewActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContent,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContent is the root itself, taken by cast rather than lookup, so a root that is not a
      // FrameLayout throws ClassCastException before any ID is checked.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new NewActivityAuthBinding((FrameLayout) rootView, mainContent, progressView);
    }
    // Reached only when the lookup above returned null, so id still holds R.id.progress_view and
    // the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
