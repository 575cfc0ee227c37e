/*
 * Binds the bnpl_loans_tab_view layout, a LinearLayout root holding one text view, so callers get
 * that text view as loansTabTextView without an id lookup.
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

public final class BnplLoansTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView loansTabTextView;

  private BnplLoansTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView loansTabTextView) {
    this.rootView = rootView;
    this.loansTabTextView = loansTabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplLoansTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplLoansTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens in the next
    // step and then requires a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_loans_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplLoansTabViewBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if loans_tab_text_view is absent, the throw below can name
    // it.
    int id;
    missingId: {
      id = R.id.loans_tab_text_view;
      MKTextView loansTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (loansTabTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the text view has been found.
      return new BnplLoansTabViewBinding((LinearLayout) rootView, loansTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
