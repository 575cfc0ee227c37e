/*
 * Binds the campaign_landing_fragment layout, a CoordinatorLayout root holding a
 * FloatingActionButton, a FrameLayout, a CollapsingToolbarLayout, a SmartTabLayout, a ViewPager, a
 * ProgressView, a SearchLayout, a LinearLayout and a SwipeRefreshLayout. inflate builds the tree,
 * and bind looks up these nine children by id in alphabetical order of their ids. The binding is
 * built only if all nine are found. The first missing id is thrown as a NullPointerException with
 * its resource name. The CoordinatorLayout cast is applied last, in the constructor call.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.search.SearchLayout;
import ua.telviro.ui.view.ProgressView;

public final class CampaignLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton chatButton;

  /**
   * Looked up by collapse_appbar but typed as a FrameLayout, so the view declared with that id
   * must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout collapseAppbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SmartTabLayout headerList;

  @NonNull
  public final ViewPager landingViewPager;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final SearchLayout search;

  @NonNull
  public final LinearLayout selectedHeaderContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, which has null-checked every child before calling
   * it.
   */
  private CampaignLandingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton chatButton, @NonNull FrameLayout collapseAppbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull SmartTabLayout headerList,
      @NonNull ViewPager landingViewPager, @NonNull ProgressView progressView,
      @NonNull SearchLayout search, @NonNull LinearLayout selectedHeaderContainer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.collapseAppbar = collapseAppbar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerList = headerList;
    this.landingViewPager = landingViewPager;
    this.progressView = progressView;
    this.search = search;
    this.selectedHeaderContainer = selectedHeaderContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the CoordinatorLayout root itself instead of the
    // parent, and the cast in bind depends on that. The parent only shapes its layout params, and
    // attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.campaign_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignLandingFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.chat_button;
      FloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.collapse_appbar;
      FrameLayout collapseAppbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseAppbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header_list;
      SmartTabLayout headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.landing_view_pager;
      ViewPager landingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (landingViewPager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Example: if the layout lacks search, the six earlier lookups succeed and id is left as
      // R.id.search. selected_header_container and swipe_container are then never checked.
      id = R.id.search;
      SearchLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selected_header_container;
      LinearLayout selectedHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedHeaderContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new CampaignLandingFragmentBinding((CoordinatorLayout) rootView, chatButton,
          collapseAppbar, collapsingToolbar, headerList, landingViewPager, progressView, search,
          selectedHeaderContainer, swipeContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
