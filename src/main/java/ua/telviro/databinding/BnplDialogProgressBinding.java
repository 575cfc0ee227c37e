/*
 * Wraps the root of the bnpl_dialog_progress layout, a BnplProgressDialog, and looks up no child
 * views. inflate builds the tree and hands its root to bind, which only checks the root and casts
 * it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.bnpl.dialogs.BnplProgressDialog;

public final class BnplDialogProgressBinding implements ViewBinding {
  @NonNull
  private final BnplProgressDialog rootView;

  private BnplDialogProgressBinding(@NonNull BnplProgressDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BnplProgressDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bnpl_dialog_progress, parent, false);
    // addView is called directly on parent, so a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplDialogProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored silently instead of
    // failing with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BnplDialogProgressBinding((BnplProgressDialog) rootView);
  }
}
