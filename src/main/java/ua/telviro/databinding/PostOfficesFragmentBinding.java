/*
 * Binds the post_offices_fragment layout, whose root is a FrameLayout, to typed references for its
 * app bar, toolbar, city chooser, type list, progress view and four included sub-layouts. bind
 * checks the ids in a fixed order. Each included layout is found as a plain View and wrapped at
 * once by its own binding class's bind, so the returned object exposes nested bindings rather than
 * raw views. inflate builds the tree and delegates to bind, and any missing id aborts with a
 * NullPointerException naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class PostOfficesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included bottom_sheet_container layout. Its own children are resolved
   * by PostDetailsContainerViewBinding.bind while this class's bind runs.
   */
  @NonNull
  public final PostDetailsContainerViewBinding bottomSheetContainer;

  @NonNull
  public final MKTextView chosenCityTextView;

  @NonNull
  public final LinearLayout chosenCityView;

  @NonNull
  public final LinearLayout departmentsTitle;

  @NonNull
  public final CoordinatorLayout dsvdvdv;

  @NonNull
  public final PostOfficeFloatingButtonsBinding postOfficeFloatingButtons;

  @NonNull
  public final PostOfficeMapBinding postOfficeMap;

  @NonNull
  public final RecyclerView postOfficeTypesRecyclerView;

  @NonNull
  public final FrameLayout postOfficesBackButton;

  @NonNull
  public final ConstraintLayout postOfficesToolbar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final PostOfficeSearchListBinding searchList;

  private PostOfficesFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull PostDetailsContainerViewBinding bottomSheetContainer,
      @NonNull MKTextView chosenCityTextView, @NonNull LinearLayout chosenCityView,
      @NonNull LinearLayout departmentsTitle, @NonNull CoordinatorLayout dsvdvdv,
      @NonNull PostOfficeFloatingButtonsBinding postOfficeFloatingButtons,
      @NonNull PostOfficeMapBinding postOfficeMap,
      @NonNull RecyclerView postOfficeTypesRecyclerView,
      @NonNull FrameLayout postOfficesBackButton, @NonNull ConstraintLayout postOfficesToolbar,
      @NonNull ProgressView progressView, @NonNull PostOfficeSearchListBinding searchList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheetContainer = bottomSheetContainer;
    this.chosenCityTextView = chosenCityTextView;
    this.chosenCityView = chosenCityView;
    this.departmentsTitle = departmentsTitle;
    this.dsvdvdv = dsvdvdv;
    this.postOfficeFloatingButtons = postOfficeFloatingButtons;
    this.postOfficeMap = postOfficeMap;
    this.postOfficeTypesRecyclerView = postOfficeTypesRecyclerView;
    this.postOfficesBackButton = postOfficesBackButton;
    this.postOfficesToolbar = postOfficesToolbar;
    this.progressView = progressView;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view itself. The addView below attaches
    // it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.post_offices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficesFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the first one
      // reached, starting with app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      View bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }
      // The included layout is wrapped right after its lookup, so the nested bind runs before
      // later ids are checked. If the included layout lacks one of its own children, that inner
      // bind throws first and the outer missing-id path is never reached.
      PostDetailsContainerViewBinding bindingBottomSheetContainer = PostDetailsContainerViewBinding.bind(bottomSheetContainer);

      id = R.id.chosen_city_text_view;
      MKTextView chosenCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (chosenCityTextView == null) {
        break missingId;
      }

      id = R.id.chosen_city_view;
      LinearLayout chosenCityView = ViewBindings.findChildViewById(rootView, id);
      if (chosenCityView == null) {
        break missingId;
      }

      id = R.id.departments_title;
      LinearLayout departmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentsTitle == null) {
        break missingId;
      }

      id = R.id.dsvdvdv;
      CoordinatorLayout dsvdvdv = ViewBindings.findChildViewById(rootView, id);
      if (dsvdvdv == null) {
        break missingId;
      }

      id = R.id.post_office_floating_buttons;
      View postOfficeFloatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeFloatingButtons == null) {
        break missingId;
      }
      // Same pattern as the bottom sheet: PostOfficeFloatingButtonsBinding.bind checks the
      // included layout's own children before post_office_map is looked up.
      PostOfficeFloatingButtonsBinding bindingPostOfficeFloatingButtons = PostOfficeFloatingButtonsBinding.bind(postOfficeFloatingButtons);

      id = R.id.post_office_map;
      View postOfficeMap = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeMap == null) {
        break missingId;
      }
      PostOfficeMapBinding bindingPostOfficeMap = PostOfficeMapBinding.bind(postOfficeMap);

      id = R.id.post_office_types_recycler_view;
      RecyclerView postOfficeTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_offices_back_button;
      FrameLayout postOfficesBackButton = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesBackButton == null) {
        break missingId;
      }

      id = R.id.post_offices_toolbar;
      ConstraintLayout postOfficesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postOfficesToolbar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_list;
      View searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }
      // search_list is the last of the thirteen lookups. Reaching the next statement means every
      // child and all four nested bindings were resolved.
      PostOfficeSearchListBinding bindingSearchList = PostOfficeSearchListBinding.bind(searchList);

      // The root is cast to FrameLayout only after every child lookup. A root of another type
      // therefore fails with ClassCastException, and only once all ids have been found.
      return new PostOfficesFragmentBinding((FrameLayout) rootView, appBar,
          bindingBottomSheetContainer, chosenCityTextView, chosenCityView, departmentsTitle,
          dsvdvdv, bindingPostOfficeFloatingButtons, bindingPostOfficeMap,
          postOfficeTypesRecyclerView, postOfficesBackButton, postOfficesToolbar, progressView,
          bindingSearchList);
    }
    // Example: if only progress_view is absent, id still holds R.id.progress_view from its
    // assignment. getResourceName renders it as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
