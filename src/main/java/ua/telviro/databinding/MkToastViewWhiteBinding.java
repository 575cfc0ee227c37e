/*
 * Binds the mk_toast_view_white layout: bind finds the toast_text_message MKTextView under the
 * LinearLayout root and throws a NullPointerException naming the id when it is missing. A binding
 * that is returned therefore always holds both views.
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

public final class MkToastViewWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView toastTextMessage;

  private MkToastViewWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView toastTextMessage) {
    this.rootView = rootView;
    this.toastTextMessage = toastTextMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkToastViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkToastViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The root is attached afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mk_toast_view_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkToastViewWhiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.toast_text_message;
      MKTextView toastTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastTextMessage == null) {
        break missingId;
      }

      return new MkToastViewWhiteBinding((LinearLayout) rootView, toastTextMessage);
    }
    // A layout lacking the view yields a message ending in id/toast_text_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
