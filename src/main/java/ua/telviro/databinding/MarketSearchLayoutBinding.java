/*
 * Binds the search bar layout, rooted at a RelativeLayout, to its back and clear buttons, the
 * query edit text and the root itself as searchTopBar. bind looks up the three children in order
 * and fails on the first one absent, then reuses the root for the fourth field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;

public final class MarketSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout searchBackButton;

  @NonNull
  public final LinearLayout searchClearButton;

  @NonNull
  public final MKEditText searchQuery;

  /**
   * Refers to the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchTopBar;

  private MarketSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout searchBackButton, @NonNull LinearLayout searchClearButton,
      @NonNull MKEditText searchQuery, @NonNull RelativeLayout searchTopBar) {
    this.rootView = rootView;
    this.searchBackButton = searchBackButton;
    this.searchClearButton = searchClearButton;
    this.searchQuery = searchQuery;
    this.searchTopBar = searchTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching is left to the block below. That block
    // fails at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.market_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If search_back_button exists but search_clear_button does not, the block exits with id set
    // to search_clear_button, and search_query is never looked up.
    missingId: {
      id = R.id.search_back_button;
      LinearLayout searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.search_clear_button;
      LinearLayout searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.search_query;
      MKEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById does not match the
      // root itself. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout searchTopBar = (RelativeLayout) rootView;

      return new MarketSearchLayoutBinding((RelativeLayout) rootView, searchBackButton,
          searchClearButton, searchQuery, searchTopBar);
    }
    // getResourceName yields the full resource name of the failing id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
