/*
 * Binds the market category menu layout, whose root is a MarketCategoryList with an error view, a
 * RecyclerView and a progress view beneath it. All three children are required, and the first one
 * missing aborts bind with a NullPointerException naming its id. The root is cast and exposed both
 * through getRoot and through marketList.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.market.MarketCategoryList;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class NewMarketMenuBinding implements ViewBinding {
  @NonNull
  private final MarketCategoryList rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView marketCategoryProgressView;

  /**
   * Holds the same object that getRoot returns, since bind casts the root once and stores it
   * twice.
   */
  @NonNull
  public final MarketCategoryList marketList;

  private NewMarketMenuBinding(@NonNull MarketCategoryList rootView,
      @NonNull NewErrorView errorView, @NonNull RecyclerView list,
      @NonNull ProgressView marketCategoryProgressView, @NonNull MarketCategoryList marketList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.marketCategoryProgressView = marketCategoryProgressView;
    this.marketList = marketList;
  }

  @Override
  @NonNull
  public MarketCategoryList getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMarketMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_market_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.market_category_progress_view;
      ProgressView marketCategoryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (marketCategoryProgressView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // throws ClassCastException only after the missing-view checks pass.
      MarketCategoryList marketList = (MarketCategoryList) rootView;

      return new NewMarketMenuBinding((MarketCategoryList) rootView, errorView, list,
          marketCategoryProgressView, marketList);
    }
    // id is left at the lookup that failed, so a missing progress view, for example, reports the
    // full resource name of R.id.market_category_progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
