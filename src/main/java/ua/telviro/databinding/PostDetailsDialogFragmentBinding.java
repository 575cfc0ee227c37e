/*
 * Binds the post_details_dialog_fragment layout. Its CoordinatorLayout root holds an app bar, a
 * ViewPager2 with a TabLayout, three RecyclerViews, a NestedScrollView, a CardView, a close
 * control, a save_address text and two child sections that get their own bindings. bind walks the
 * required IDs one by one and turns the address and schedule children into nested bindings as soon
 * as each is found. It builds the binding only when all thirteen lookups succeed. The first absent
 * ID stops the walk and is named in a NullPointerException, and the root itself fills bottomSheet.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class PostDetailsDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the address child, created by PostOfficeDetailsAddressBinding.bind from
   * that view.
   */
  @NonNull
  public final PostOfficeDetailsAddressBinding address;

  @NonNull
  public final CardView bottomLayout;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final LinearLayout closeDialog;

  @NonNull
  public final NestedScrollView detailsDialogContainer;

  @NonNull
  public final AppBarLayout officeDetailsAppbar;

  @NonNull
  public final FrameLayout postOfficesGalleryContainer;

  /**
   * This field is typed as ViewPager2 even though its name ends in RecyclerView; go by the
   * declared type when using it.
   */
  @NonNull
  public final ViewPager2 postOfficesGalleryRecyclerView;

  @NonNull
  public final TabLayout postOfficesGalleryTab;

  @NonNull
  public final RecyclerView postOfficesHintsRecyclerView;

  @NonNull
  public final RecyclerView postOfficesRulesRecyclerView;

  @NonNull
  public final RecyclerView postOfficesServicesRecyclerView;

  @NonNull
  public final MKTextView saveAddress;

  /**
   * Nested binding over the schedule child, built by PostOfficeDetailsScheduleBinding.bind.
   */
  @NonNull
  public final PostOfficeDetailsScheduleBinding schedule;

  /**
   * The parameters follow field order, and bind passes its arguments in this same order. Adding a
   * view therefore means updating the fields, this signature and the call in bind together.
   */
  private PostDetailsDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PostOfficeDetailsAddressBinding address, @NonNull CardView bottomLayout,
      @NonNull CoordinatorLayout bottomSheet, @NonNull LinearLayout closeDialog,
      @NonNull NestedScrollView detailsDialogContainer, @NonNull AppBarLayout officeDetailsAppbar,
      @NonNull FrameLayout postOfficesGalleryContainer,
      @NonNull ViewPager2 postOfficesGalleryRecyclerView,
      @NonNull TabLayout postOfficesGalleryTab,
      @NonNull RecyclerView postOfficesHintsRecyclerView,
      @NonNull RecyclerView postOfficesRulesRecyclerView,
      @NonNull RecyclerView postOfficesServicesRecyclerView, @NonNull MKTextView saveAddress,
      @NonNull PostOfficeDetailsScheduleBinding schedule) {
    this.rootView = rootView;
    this.address = address;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.closeDialog = closeDialog;
    this.detailsDialogContainer = detailsDialogContainer;
    this.officeDetailsAppbar = officeDetailsAppbar;
    this.postOfficesGalleryContainer = postOfficesGalleryContainer;
    this.postOfficesGalleryRecyclerView = postOfficesGalleryRecyclerView;
    this.postOfficesGalleryTab = postOfficesGalleryTab;
    this.postOfficesHintsRecyclerView = postOfficesHintsRecyclerView;
    this.postOfficesRulesRecyclerView = postOfficesRulesRecyclerView;
    this.postOfficesServicesRecyclerView = postOfficesServicesRecyclerView;
    this.saveAddress = saveAddress;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params. Attaching happens through addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PostDetailsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_details_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup assigns its ID here first, so the value left after a break is the one that
    // failed. For example, if only close_dialog is missing, address and bottom_layout pass and the
    // block breaks with id equal to R.id.close_dialog.
    int id;
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // The nested binding is created immediately, before bottom_layout and the later IDs are
      // checked, so whatever its bind does with the address subtree runs first.
      PostOfficeDetailsAddressBinding binding_address = PostOfficeDetailsAddressBinding.bind(address);

      id = R.id.bottom_layout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a missing address or bottom_layout is
      // reported ahead of a wrong root type, which would throw ClassCastException here.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.close_dialog;
      LinearLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.details_dialog_container;
      NestedScrollView detailsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsDialogContainer == null) {
        break missingId;
      }

      id = R.id.office_details_appbar;
      AppBarLayout officeDetailsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsAppbar == null) {
        break missingId;
      }

      id = R.id.post_offices_gallery_container;
      FrameLayout postOfficesGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesGalleryContainer == null) {
        break missingId;
      }

      id = R.id.post_offices_gallery_recycler_view;
      ViewPager2 postOfficesGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_offices_gallery_tab;
      TabLayout postOfficesGalleryTab = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesGalleryTab == null) {
        break missingId;
      }

      id = R.id.post_offices_hints_recycler_view;
      RecyclerView postOfficesHintsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesHintsRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_offices_rules_recycler_view;
      RecyclerView postOfficesRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesRulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_offices_services_recycler_view;
      RecyclerView postOfficesServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_address;
      MKTextView saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.schedule;
      View schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }
      // This is the last step: the schedule child is bound only after all eleven plain views
      // before it were found.
      PostOfficeDetailsScheduleBinding binding_schedule = PostOfficeDetailsScheduleBinding.bind(schedule);

      // Arguments must follow the constructor's order. The three RecyclerView parameters share a
      // type, so swapping any two still compiles but stores the lists in the wrong fields.
      return new PostDetailsDialogFragmentBinding((CoordinatorLayout) rootView, binding_address,
          bottomLayout, bottomSheet, closeDialog, detailsDialogContainer, officeDetailsAppbar,
          postOfficesGalleryContainer, postOfficesGalleryRecyclerView, postOfficesGalleryTab,
          postOfficesHintsRecyclerView, postOfficesRulesRecyclerView,
          postOfficesServicesRecyclerView, saveAddress, binding_schedule);
    }
    // This line is reached only through a break, and id has been set by the failing step. The
    // resulting name, for example package:id/schedule, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
