/*
 * Binds the supplier_unfollow_button layout, whose only exposed view is its CardView root. bind
 * performs no lookups: it casts the root and stores it twice, so getRoot and
 * buttonChatViewUnfollow return the same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class SupplierUnfollowButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same instance as rootView, so a listener or state set through either field affects
   * the one card.
   */
  @NonNull
  public final CardView buttonChatViewUnfollow;

  private SupplierUnfollowButtonBinding(@NonNull CardView rootView,
      @NonNull CardView buttonChatViewUnfollow) {
    this.rootView = rootView;
    this.buttonChatViewUnfollow = buttonChatViewUnfollow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierUnfollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierUnfollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_unfollow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierUnfollowButtonBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation alone does not stop a null from reaching this
    // method at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a CardView.
    CardView buttonChatViewUnfollow = (CardView) rootView;

    return new SupplierUnfollowButtonBinding((CardView) rootView, buttonChatViewUnfollow);
  }
}
