/*
 * Binds the search screen layout to its top bar, query field, back and clear buttons, suggestion
 * list, progress indicator and empty-state views. inflate builds the tree and bind checks ten
 * children in a fixed order, stopping at the first missing one and throwing an exception that
 * names it. The root must be a RelativeLayout, and it is stored both as the root and in the
 * container field, so those two are one object. All fields are final, so a new view tree needs a
 * new bind call.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself rather than a child found by id, so getRoot and container return
   * the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final MKTextView emptyMessage;

  @NonNull
  public final FrameLayout emptySuggestView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout searchBackButton;

  @NonNull
  public final LinearLayout searchClearButton;

  @NonNull
  public final MKEditText searchQuery;

  @NonNull
  public final RelativeLayout searchTopBar;

  @NonNull
  public final RecyclerView suggestsResultRecyclerView;

  @NonNull
  public final AppBarLayout toolbar;

  private SearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout emptyListLayout,
      @NonNull MKTextView emptyMessage, @NonNull FrameLayout emptySuggestView,
      @NonNull ProgressView progressView, @NonNull LinearLayout searchBackButton,
      @NonNull LinearLayout searchClearButton, @NonNull MKEditText searchQuery,
      @NonNull RelativeLayout searchTopBar, @NonNull RecyclerView suggestsResultRecyclerView,
      @NonNull AppBarLayout toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.emptyListLayout = emptyListLayout;
    this.emptyMessage = emptyMessage;
    this.emptySuggestView = emptySuggestView;
    this.progressView = progressView;
    this.searchBackButton = searchBackButton;
    this.searchClearButton = searchClearButton;
    this.searchQuery = searchQuery;
    this.searchTopBar = searchTopBar;
    this.suggestsResultRecyclerView = suggestsResultRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // When attaching, the view is added after inflation and keeps the layout params computed from
    // parent above; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no id assignment happen for the container. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Each step sets id before searching, so a null result breaks out with id naming that view.
      // For example, if every view up to search_query exists but search_top_bar is absent, the
      // exception reports search_top_bar and the later views are never looked up.
      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      MKTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_suggest_view;
      FrameLayout emptySuggestView = ViewBindings.findChildViewById(rootView, id);
      if (emptySuggestView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_back_button;
      LinearLayout searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      id = R.id.search_clear_button;
      LinearLayout searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.search_query;
      MKEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.search_top_bar;
      RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBar == null) {
        break missingId;
      }

      id = R.id.suggests_result_recycler_view;
      RecyclerView suggestsResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestsResultRecyclerView == null) {
        break missingId;
      }

      // This is the last lookup. The binding is built only after it succeeds, so no partially
      // filled binding is ever returned.
      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in container.
      return new SearchFragmentBinding((RelativeLayout) rootView, container, emptyListLayout,
          emptyMessage, emptySuggestView, progressView, searchBackButton, searchClearButton,
          searchQuery, searchTopBar, suggestsResultRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
