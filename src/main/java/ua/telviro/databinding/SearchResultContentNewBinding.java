/*
 * Wraps a layout whose root is itself a BaseSearchViewNew and which has no child lookups, so
 * binding only checks the root for null and casts it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.tabs.BaseSearchViewNew;

public final class SearchResultContentNewBinding implements ViewBinding {
  @NonNull
  private final BaseSearchViewNew rootView;

  /**
   * This is the same instance as rootView; both come from the cast in bind.
   */
  @NonNull
  public final BaseSearchViewNew searchListView;

  private SearchResultContentNewBinding(@NonNull BaseSearchViewNew rootView,
      @NonNull BaseSearchViewNew searchListView) {
    this.rootView = rootView;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public BaseSearchViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultContentNewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave the binding with a null root, so null is rejected here
    // with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    BaseSearchViewNew searchListView = (BaseSearchViewNew) rootView;

    return new SearchResultContentNewBinding((BaseSearchViewNew) rootView, searchListView);
  }
}
