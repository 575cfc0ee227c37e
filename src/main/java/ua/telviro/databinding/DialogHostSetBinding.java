/*
 * Binds the host-setting dialog layout, rooted at a HostSetDialog, to its HostAutoComplete field
 * customHost. inflate builds the tree and passes it to bind, which requires that one child before
 * returning a binding.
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
import ua.telviro.ui.help.HostSetDialog;
import ua.telviro.ui.view.HostAutoComplete;

public final class DialogHostSetBinding implements ViewBinding {
  @NonNull
  private final HostSetDialog rootView;

  /**
   * Final and non-null after bind, looked up under R.id.custom_host below the root.
   */
  @NonNull
  public final HostAutoComplete customHost;

  private DialogHostSetBinding(@NonNull HostSetDialog rootView,
      @NonNull HostAutoComplete customHost) {
    this.rootView = rootView;
    this.customHost = customHost;
  }

  @Override
  @NonNull
  public HostSetDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching happens
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_host_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_host;
      HostAutoComplete customHost = ViewBindings.findChildViewById(rootView, id);
      if (customHost == null) {
        break missingId;
      }

      return new DialogHostSetBinding((HostSetDialog) rootView, customHost);
    }
    // Reached only when custom_host is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
