/*
 * Binds the cash_back_empty_state layout, whose LinearLayout root is the only view exposed.
 * inflate builds the tree and passes it to bind, which checks for null and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class CashBackEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout cashBackEmptyView;

  private CashBackEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashBackEmptyView) {
    this.rootView = rootView;
    this.cashBackEmptyView = cashBackEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackEmptyStateBinding bind(@NonNull View rootView) {
    // No child lookup here touches rootView, and a cast would let null through, so null is
    // rejected explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CashBackEmptyStateBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
