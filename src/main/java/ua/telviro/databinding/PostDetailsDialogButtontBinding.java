/*
 * Binds the post_details_dialog_buttont layout, a FrameLayout root with one required MKTextView,
 * save_address. inflate passes the new tree to bind, which returns the binding or throws a
 * NullPointerException naming the missing ID.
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
import ua.telviro.ui.view.MKTextView;

public final class PostDetailsDialogButtontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView saveAddress;

  private PostDetailsDialogButtontBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView saveAddress) {
    this.rootView = rootView;
    this.saveAddress = saveAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsDialogButtontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsDialogButtontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details_dialog_buttont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsDialogButtontBinding bind(@NonNull View rootView) {
    // Unlike the int-based variant, this resolves the resource name inside the block just before
    // the break, so the code after the block only has to throw.
    String missingId;
    missingId: {
      // findChildViewById searches below the root, so save_address must be a descendant and not
      // the root itself.
      MKTextView saveAddress = ViewBindings.findChildViewById(rootView, R.id.save_address);
      if (saveAddress == null) {
        missingId = rootView.getResources().getResourceName(R.id.save_address);
        break missingId;
      }
      // The root is cast to FrameLayout only once save_address has been found; a root of another
      // type then fails with ClassCastException.
      return new PostDetailsDialogButtontBinding((FrameLayout) rootView, saveAddress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
