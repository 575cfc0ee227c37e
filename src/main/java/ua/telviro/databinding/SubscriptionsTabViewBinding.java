/*
 * Binds the subscriptions_tab_view layout, a LinearLayout root with one required MKTextView child
 * that bind finds by id; both inflate overloads build the tree and delegate to bind.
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

public final class SubscriptionsTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView favouritesTabTextView;

  private SubscriptionsTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView favouritesTabTextView) {
    this.rootView = rootView;
    this.favouritesTabTextView = favouritesTabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent. addView
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscriptions_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsTabViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favourites_tab_text_view;
      // Only descendants of the root are searched. A root that is not a ViewGroup yields null here
      // and ends in the exception below.
      MKTextView favouritesTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouritesTabTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new SubscriptionsTabViewBinding((LinearLayout) rootView, favouritesTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
