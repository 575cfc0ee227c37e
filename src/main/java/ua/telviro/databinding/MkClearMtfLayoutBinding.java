/*
 * Binds the mk_clear_mtf_layout layout by finding its image_clear ImageView under the LinearLayout
 * root and storing both. A missing image_clear therefore fails at bind time instead of at first
 * use.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class MkClearMtfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClear;

  private MkClearMtfLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClear) {
    this.rootView = rootView;
    this.imageClear = imageClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root: no parent, no layout params from a container,
   * nothing added.
   */
  @NonNull
  public static MkClearMtfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkClearMtfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is still inflated unattached and then added with addView,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.mk_clear_mtf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkClearMtfLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_clear;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches, which leads to the exception below.
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      return new MkClearMtfLayoutBinding((LinearLayout) rootView, imageClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
