/*
 * Wraps a layout whose root is itself an MKTextView with no child views to find, so the binding
 * holds only that root. bind checks the root for null and casts it. The inflate overloads create
 * the view detached and add it to parent first when asked.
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

public final class NewProfileBankcardsOtherLabelBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private NewProfileBankcardsOtherLabelBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileBankcardsOtherLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileBankcardsOtherLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the label itself rather than parent.
    View root = inflater.inflate(R.layout.new_profile_bankcards_other_label, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileBankcardsOtherLabelBinding bind(@NonNull View rootView) {
    // With no id lookups to fail on, a null root is caught explicitly and reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than MKTextView throws ClassCastException.
    return new NewProfileBankcardsOtherLabelBinding((MKTextView) rootView);
  }
}
