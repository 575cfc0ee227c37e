/*
 * Binds the bnpl_fragment_loan_info layout, whose binding holds only the ConstraintLayout root and
 * no child references. inflate builds the tree and passes its root to bind, which wraps it with no
 * lookups.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class BnplFragmentLoanInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BnplFragmentLoanInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_fragment_loan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentLoanInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check is what rejects a null root,
    // with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new BnplFragmentLoanInfoBinding((ConstraintLayout) rootView);
  }
}
