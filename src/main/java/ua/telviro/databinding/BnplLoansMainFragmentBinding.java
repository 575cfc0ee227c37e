/*
 * Binds the bnpl_loans_main_fragment layout, rooted at a CoordinatorLayout, to its
 * account-not-exist view, app bar, tabs and view pager. It also binds the included list header,
 * which is wrapped in a BnplLoansListHeaderViewBinding. bind looks up the five child ids in order
 * and stops with a NullPointerException naming the first one that is absent. The container field
 * needs no lookup because it is the root itself.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.lists.view.empty.BnplAccountNotExistView;

public final class BnplLoansMainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BnplAccountNotExistView bnplAccountNotExistView;

  @NonNull
  public final AppBarLayout bnplAppbar;

  /**
   * A nested binding rather than a view; it is built during this class's bind, so the header's
   * views are resolved at the same time.
   */
  @NonNull
  public final BnplLoansListHeaderViewBinding bnplLoansListHeaderView;

  @NonNull
  public final TabLayout bnplTabLayout;

  @NonNull
  public final ViewPager2 bnplViewpager;

  /**
   * Same object that getRoot returns, since bind sets both from rootView.
   */
  @NonNull
  public final CoordinatorLayout container;

  private BnplLoansMainFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BnplAccountNotExistView bnplAccountNotExistView,
      @NonNull AppBarLayout bnplAppbar,
      @NonNull BnplLoansListHeaderViewBinding bnplLoansListHeaderView,
      @NonNull TabLayout bnplTabLayout, @NonNull ViewPager2 bnplViewpager,
      @NonNull CoordinatorLayout container) {
    this.rootView = rootView;
    this.bnplAccountNotExistView = bnplAccountNotExistView;
    this.bnplAppbar = bnplAppbar;
    this.bnplLoansListHeaderView = bnplLoansListHeaderView;
    this.bnplTabLayout = bnplTabLayout;
    this.bnplViewpager = bnplViewpager;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplLoansMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplLoansMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bnpl_loans_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplLoansMainFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.bnpl_account_not_exist_view;
      BnplAccountNotExistView bnplAccountNotExistView = ViewBindings.findChildViewById(rootView, id);
      if (bnplAccountNotExistView == null) {
        break missingId;
      }

      id = R.id.bnpl_appbar;
      AppBarLayout bnplAppbar = ViewBindings.findChildViewById(rootView, id);
      if (bnplAppbar == null) {
        break missingId;
      }

      // The header is found as a plain View and passed to BnplLoansListHeaderViewBinding.bind,
      // which looks up that layout's nine views under it. A view missing inside the header
      // therefore surfaces as that bind's NullPointerException, naming the header's inner id, not
      // this one.
      id = R.id.bnpl_loans_list_header_view;
      View bnplLoansListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (bnplLoansListHeaderView == null) {
        break missingId;
      }
      BnplLoansListHeaderViewBinding binding_bnplLoansListHeaderView = BnplLoansListHeaderViewBinding.bind(bnplLoansListHeaderView);

      id = R.id.bnpl_tab_layout;
      TabLayout bnplTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bnplTabLayout == null) {
        break missingId;
      }

      id = R.id.bnpl_viewpager;
      ViewPager2 bnplViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bnplViewpager == null) {
        break missingId;
      }

      // No lookup here: container is rootView cast to CoordinatorLayout, so a root of another type
      // throws ClassCastException only after the five lookups have succeeded.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new BnplLoansMainFragmentBinding((CoordinatorLayout) rootView,
          bnplAccountNotExistView, bnplAppbar, binding_bnplLoansListHeaderView, bnplTabLayout,
          bnplViewpager, container);
    }
    // For example, a layout lacking bnpl_tab_layout leaves id at R.id.bnpl_tab_layout, so the
    // message names that id and bnpl_viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
