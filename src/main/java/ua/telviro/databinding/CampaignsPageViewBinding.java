/*
 * Binds the campaigns_page_view layout to a CampaignsPageView root and four children: an error
 * view, an image, a recycler list and a swipe-to-refresh container. All four are required. bind
 * resolves them by id in that order and throws on the first one absent, reporting its resource
 * name. inflate is the usual entry point and ends in bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.CampaignsPageView;
import ua.telviro.ui.view.MKRecyclerView;
import ua.telviro.ui.view.NewErrorView;

public final class CampaignsPageViewBinding implements ViewBinding {
  @NonNull
  private final CampaignsPageView rootView;

  @NonNull
  public final NewErrorView errorView;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final MKRecyclerView listCampaign;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private CampaignsPageViewBinding(@NonNull CampaignsPageView rootView,
      @NonNull NewErrorView errorView, @NonNull ImageView imageUp,
      @NonNull MKRecyclerView listCampaign, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.imageUp = imageUp;
    this.listCampaign = listCampaign;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public CampaignsPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CampaignsPageView as the returned view; attaching, when
    // requested, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.campaigns_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsPageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id at the failed lookup. If error_view and image_up are found but
    // list_campaign is not, the exception names list_campaign and swipe_to_refresh is never looked
    // up.
    missingId: {
      id = R.id.error_view;
      NewErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.list_campaign;
      MKRecyclerView listCampaign = ViewBindings.findChildViewById(rootView, id);
      if (listCampaign == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the layout root is another type.
      return new CampaignsPageViewBinding((CampaignsPageView) rootView, errorView, imageUp,
          listCampaign, swipeToRefresh);
    }
    // Resolves the numeric id to its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
