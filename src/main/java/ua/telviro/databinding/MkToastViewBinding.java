/*
 * Binds the mk_toast_view layout by looking up its toast_text_message MKTextView under a
 * LinearLayout root. It throws with the resource name if that view is absent, so the field can be
 * used without null checks.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class MkToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView toastTextMessage;

  private MkToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView toastTextMessage) {
    this.rootView = rootView;
    this.toastTextMessage = toastTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, no container layout params, nothing added.
   */
  @NonNull
  public static MkToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means inflate returns the root rather than the parent, which is the object bind
    // expects.
    View root = inflater.inflate(R.layout.mk_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkToastViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toast_text_message;
      // The search covers all descendants of rootView and returns null when no view has the id.
      MKTextView toastTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastTextMessage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup and throws ClassCastException for another
      // root type.
      return new MkToastViewBinding((LinearLayout) rootView, toastTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
