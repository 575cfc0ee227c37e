/*
 * Holds the MKTextView that roots the option_quantity_return layout; inflate builds it and
 * optionally adds it to a parent, and bind validates and wraps it for getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class OptionQuantityReturnBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityReturnBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_quantity_return, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException here, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityReturnBinding bind(@NonNull View rootView) {
    // The explicit null check runs because @NonNull is only an annotation and does not stop a null
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OptionQuantityReturnBinding((MKTextView) rootView);
  }
}
