/*
 * Wraps the mk_abc_action_mode_close_item_material layout, whose root is itself the ImageView.
 * bind therefore does no child lookup, and rootView and actionModeCloseButton refer to the same
 * object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class MkAbcActionModeCloseItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView actionModeCloseButton;

  private MkAbcActionModeCloseItemMaterialBinding(@NonNull ImageView rootView,
      @NonNull ImageView actionModeCloseButton) {
    this.rootView = rootView;
    this.actionModeCloseButton = actionModeCloseButton;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MkAbcActionModeCloseItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkAbcActionModeCloseItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the ImageView root; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.mk_abc_action_mode_close_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkAbcActionModeCloseItemMaterialBinding bind(@NonNull View rootView) {
    // A null would otherwise pass through both casts unchanged and be stored, so this check is
    // what rejects it, with a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; the same reference is then used
    // for both fields.
    ImageView actionModeCloseButton = (ImageView) rootView;

    return new MkAbcActionModeCloseItemMaterialBinding((ImageView) rootView,
        actionModeCloseButton);
  }
}
