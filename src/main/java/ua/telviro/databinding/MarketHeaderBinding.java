/*
 * Binds the market header: a WidthBasedLinearLayout root that must contain a ViewPager with id
 * market_header_view_pager. inflate builds market_header and passes the root to bind. bind finds
 * the pager, casts the root while building the binding, and throws with the pager's resource name
 * if the pager is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedLinearLayout;

public final class MarketHeaderBinding implements ViewBinding {
  @NonNull
  private final WidthBasedLinearLayout rootView;

  @NonNull
  public final ViewPager marketHeaderViewPager;

  private MarketHeaderBinding(@NonNull WidthBasedLinearLayout rootView,
      @NonNull ViewPager marketHeaderViewPager) {
    this.rootView = rootView;
    this.marketHeaderViewPager = marketHeaderViewPager;
  }

  @Override
  @NonNull
  public WidthBasedLinearLayout getRoot() {
    // The WidthBasedLinearLayout return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static MarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the addView below attaches, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.market_header_view_pager;
      // Returns null rather than throwing when no view below rootView has this id, which sends
      // control to the missing-view exception.
      ViewPager marketHeaderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderViewPager == null) {
        break missingId;
      }

      // The root is cast only here, so a missing pager is reported before a root of the wrong
      // type.
      return new MarketHeaderBinding((WidthBasedLinearLayout) rootView, marketHeaderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
