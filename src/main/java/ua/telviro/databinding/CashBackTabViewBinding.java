/*
 * Binds the cash_back_tab_view layout, a LinearLayout root with three required text views. Both
 * inflate overloads funnel into bind, which looks up the three IDs in order, records the first
 * missing one and throws a single NullPointerException naming it; otherwise it returns a binding
 * with every field set.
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

public final class CashBackTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView cashTextCurrency;

  @NonNull
  public final MKTextView cashTextView;

  @NonNull
  public final MKTextView nameTextView;

  private CashBackTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView cashTextCurrency, @NonNull MKTextView cashTextView,
      @NonNull MKTextView nameTextView) {
    this.rootView = rootView;
    this.cashTextCurrency = cashTextCurrency;
    this.cashTextView = cashTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing-view check share one throw; every break assigns id
    // first, so id is always set when the throw runs.
    missingId: {
      MKTextView cashTextCurrency = ViewBindings.findChildViewById(rootView, R.id.cash_text_currency);
      if (cashTextCurrency == null) {
        id = R.id.cash_text_currency;
        break missingId;
      }

      // Example: a layout lacking both cash_text_view and name_text_view reports only
      // cash_text_view, because the break stops further lookups.
      MKTextView cashTextView = ViewBindings.findChildViewById(rootView, R.id.cash_text_view);
      if (cashTextView == null) {
        id = R.id.cash_text_view;
        break missingId;
      }

      MKTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name_text_view);
      if (nameTextView == null) {
        id = R.id.name_text_view;
        break missingId;
      }

      // Only reachable when all three lookups found a view; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new CashBackTabViewBinding((LinearLayout) rootView, cashTextCurrency, cashTextView,
          nameTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
