/*
 * Binds the future campaigns list layout, whose root is a FutureCampaignsView, to typed fields for
 * its error view, campaign list and pull-to-refresh container. inflate builds
 * R.layout.future_campaign_list_view_new and calls bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first one absent. All three are required, so a
 * returned binding never holds a null field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.future.FutureCampaignsView;
import ua.telviro.ui.view.NewErrorView;

public final class FutureCampaignListViewNewBinding implements ViewBinding {
  @NonNull
  private final FutureCampaignsView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final RecyclerView listCampaign;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FutureCampaignListViewNewBinding(@NonNull FutureCampaignsView rootView,
      @NonNull NewErrorView errorView, @NonNull RecyclerView listCampaign,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.listCampaign = listCampaign;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FutureCampaignsView getRoot() {
    // Returns the root typed as FutureCampaignsView, so callers can use its own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FutureCampaignListViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureCampaignListViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but left unattached so the parent supplies layout params. Attaching
    // happens next only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.future_campaign_list_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureCampaignListViewNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Reached only once error_view exists; id is updated before each lookup so the error after
      // the block reports the right name.
      id = R.id.list_campaign;
      RecyclerView listCampaign = ViewBindings.findChildViewById(rootView, id);
      if (listCampaign == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is some other view type; it
      // runs after all three children were found.
      return new FutureCampaignListViewNewBinding((FutureCampaignsView) rootView, errorView, listCampaign, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
