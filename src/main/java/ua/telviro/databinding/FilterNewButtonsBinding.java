/*
 * Wraps the new filter buttons layout, a FrameLayout root containing an MKButton. bind casts the
 * root, then finds the button. If the button is absent, it fails with NullPointerException naming
 * the button's ID.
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
import ua.telviro.ui.view.MKButton;

public final class FilterNewButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as getRoot(), not a child.
   */
  @NonNull
  public final FrameLayout layoutDone;

  @NonNull
  public final MKButton ok;

  private FilterNewButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutDone, @NonNull MKButton ok) {
    this.rootView = rootView;
    this.layoutDone = layoutDone;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNewButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_new_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNewButtonsBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a wrong root type surfaces as ClassCastException
    // ahead of any missing-view error.
    FrameLayout layoutDone = (FrameLayout) rootView;

    int id;
    missingId: {
      // The ID is stored before the lookup so that, if the button is absent, the message built
      // after the block can name it.
      id = R.id.ok;
      MKButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new FilterNewButtonsBinding((FrameLayout) rootView, layoutDone, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
