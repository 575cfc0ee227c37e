/*
 * Inflates or binds the post_details_view layout and exposes its required child views as typed
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The address and schedule sections are bound through
 * PostOfficeDetailsAddressBinding and PostOfficeDetailsScheduleBinding, so a view missing inside
 * those sections fails from their bind methods instead. The root must be a PostDetailsView, and
 * postDetails and getRoot return that same object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ua.telviro.R;
import ua.telviro.ui.address.offices.details.PostDetailsView;
import ua.telviro.ui.view.MKTextView;

public final class PostDetailsViewBinding implements ViewBinding {
  @NonNull
  private final PostDetailsView rootView;

  @NonNull
  public final PostOfficeDetailsAddressBinding address;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomPadding;

  @NonNull
  public final LinearLayout closeDialog;

  @NonNull
  public final NestedScrollView detailsDialogContainer;

  @NonNull
  public final AppBarLayout officeDetailsAppbar;

  @NonNull
  public final PostDetailsView postDetails;

  @NonNull
  public final FrameLayout postOfficesGalleryContainer;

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
  public final MKTextView postTitle;

  @NonNull
  public final MKTextView saveAddress;

  @NonNull
  public final PostOfficeDetailsScheduleBinding schedule;

  /**
   * Private, so only bind creates instances, and only after every required view has been found;
   * that is what keeps each field non-null.
   */
  private PostDetailsViewBinding(@NonNull PostDetailsView rootView,
      @NonNull PostOfficeDetailsAddressBinding address, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout bottomPadding, @NonNull LinearLayout closeDialog,
      @NonNull NestedScrollView detailsDialogContainer, @NonNull AppBarLayout officeDetailsAppbar,
      @NonNull PostDetailsView postDetails, @NonNull FrameLayout postOfficesGalleryContainer,
      @NonNull ViewPager2 postOfficesGalleryRecyclerView,
      @NonNull TabLayout postOfficesGalleryTab,
      @NonNull RecyclerView postOfficesHintsRecyclerView,
      @NonNull RecyclerView postOfficesRulesRecyclerView,
      @NonNull RecyclerView postOfficesServicesRecyclerView, @NonNull MKTextView postTitle,
      @NonNull MKTextView saveAddress, @NonNull PostOfficeDetailsScheduleBinding schedule) {
    this.rootView = rootView;
    this.address = address;
    this.bottomLayout = bottomLayout;
    this.bottomPadding = bottomPadding;
    this.closeDialog = closeDialog;
    this.detailsDialogContainer = detailsDialogContainer;
    this.officeDetailsAppbar = officeDetailsAppbar;
    this.postDetails = postDetails;
    this.postOfficesGalleryContainer = postOfficesGalleryContainer;
    this.postOfficesGalleryRecyclerView = postOfficesGalleryRecyclerView;
    this.postOfficesGalleryTab = postOfficesGalleryTab;
    this.postOfficesHintsRecyclerView = postOfficesHintsRecyclerView;
    this.postOfficesRulesRecyclerView = postOfficesRulesRecyclerView;
    this.postOfficesServicesRecyclerView = postOfficesServicesRecyclerView;
    this.postTitle = postTitle;
    this.saveAddress = saveAddress;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public PostDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it. Because attachToRoot is
    // false, inflate returns the layout root rather than parent, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.post_details_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and success returns from
    // inside. id is set before every lookup, so it always holds the id tried last.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // If the address child exists but lacks one of its own views, this call throws with that
      // inner id before bottom_layout is checked.
      PostOfficeDetailsAddressBinding binding_address = PostOfficeDetailsAddressBinding.bind(address);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      FrameLayout bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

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

      // The cast runs after six lookups have succeeded and leaves id unchanged. A root that is not
      // a PostDetailsView throws ClassCastException here rather than the missing-view exception.
      PostDetailsView postDetails = (PostDetailsView) rootView;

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

      id = R.id.post_title;
      MKTextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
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
      // A view missing inside the schedule section throws from this nested bind, naming the inner
      // id rather than schedule.
      PostOfficeDetailsScheduleBinding binding_schedule = PostOfficeDetailsScheduleBinding.bind(schedule);

      // Reached only after all fifteen lookups succeed. The root is passed twice, once as rootView
      // and once as postDetails.
      return new PostDetailsViewBinding((PostDetailsView) rootView, binding_address, bottomLayout,
          bottomPadding, closeDialog, detailsDialogContainer, officeDetailsAppbar, postDetails,
          postOfficesGalleryContainer, postOfficesGalleryRecyclerView, postOfficesGalleryTab,
          postOfficesHintsRecyclerView, postOfficesRulesRecyclerView,
          postOfficesServicesRecyclerView, postTitle, saveAddress, binding_schedule);
    }
    // getResourceName gives the full "package:id/name" form. For example, if save_address is the
    // first view missing, id holds R.id.save_address and the message ends in ":id/save_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
