/*
 * Binds the search query section layout, a CardView root that holds a text input, a left action, a
 * clear button, a progress bar and a menu view, so callers get typed references in one step.
 * Either inflate overload builds the layout without attaching it, adds it to the parent if asked,
 * and passes the new root to bind. bind looks up each child by ID and fails fast with the name of
 * the first one that is absent. The root view and the searchQuerySection field end up as the same
 * object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.util.view.MenuView;
import com.arlib.floatingsearchview.util.view.SearchInputView;

import ua.telviro.R;

public final class SearchQuerySectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final FrameLayout searchBarLeftActionContainer;

  @NonNull
  public final ProgressBar searchBarSearchProgress;

  @NonNull
  public final SearchInputView searchBarText;

  @NonNull
  public final FrameLayout searchInputParent;

  /**
   * This is the same object as rootView, because bind fills it by casting the root to CardView.
   */
  @NonNull
  public final CardView searchQuerySection;

  private SearchQuerySectionBinding(@NonNull CardView rootView, @NonNull ImageView clearBtn,
      @NonNull ImageView leftAction, @NonNull MenuView menuView,
      @NonNull FrameLayout searchBarLeftActionContainer,
      @NonNull ProgressBar searchBarSearchProgress, @NonNull SearchInputView searchBarText,
      @NonNull FrameLayout searchInputParent, @NonNull CardView searchQuerySection) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.leftAction = leftAction;
    this.menuView = menuView;
    this.searchBarLeftActionContainer = searchBarLeftActionContainer;
    this.searchBarSearchProgress = searchBarSearchProgress;
    this.searchBarText = searchBarText;
    this.searchInputParent = searchInputParent;
    this.searchQuerySection = searchQuerySection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static SearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params for the root, while attachment is
    // left to the explicit addView below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_query_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchQuerySectionBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each search, so a null result breaks out with id naming the first
    // missing child. The lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.left_action;
      ImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.menu_view;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.search_bar_left_action_container;
      FrameLayout searchBarLeftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLeftActionContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_search_progress;
      ProgressBar searchBarSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchProgress == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      SearchInputView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_input_parent;
      FrameLayout searchInputParent = ViewBindings.findChildViewById(rootView, id);
      if (searchInputParent == null) {
        break missingId;
      }

      // This field needs no lookup because the layout's root is the section itself. A root that is
      // not a CardView throws ClassCastException here.
      CardView searchQuerySection = (CardView) rootView;

      return new SearchQuerySectionBinding((CardView) rootView, clearBtn, leftAction, menuView,
          searchBarLeftActionContainer, searchBarSearchProgress, searchBarText, searchInputParent,
          searchQuerySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
