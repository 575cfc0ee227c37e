/*
 * Binds the root market menu layout, whose root is a MarketRootList with an error view, a
 * RecyclerView and a progress view beneath it. All three are required, and the first one missing
 * aborts bind with a NullPointerException naming its id. Unlike the category menu binding, the
 * root is held only in the private field returned by getRoot.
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
import ua.telviro.ui.market.MarketRootList;
import ua.telviro.ui.view.NewErrorView;
import ua.telviro.ui.view.ProgressView;

public final class NewMarketMenuRootBinding implements ViewBinding {
  @NonNull
  private final MarketRootList rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progressView;

  private NewMarketMenuRootBinding(@NonNull MarketRootList rootView,
      @NonNull NewErrorView errorView, @NonNull RecyclerView list,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public MarketRootList getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMarketMenuRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMarketMenuRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.new_market_menu_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMarketMenuRootBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in the order error view, list, progress view, and only the first missing one
      // is reported.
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

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view exception.
      return new NewMarketMenuRootBinding((MarketRootList) rootView, errorView, list, progressView);
    }
    // id still holds the failed lookup. For example, a missing list leaves R.id.list, whose full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
