/*
 * Binds R.layout.new_item_product_content_selector, whose only named view is its root. bind makes
 * no child lookups and passes the same View as both rootView and itemProductContentLayout, so a
 * root of any view class is accepted. inflate builds the tree detached and attaches it to parent
 * only when asked.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class NewItemProductContentSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as the root that getRoot returns.
   */
  @NonNull
  public final View itemProductContentLayout;

  private NewItemProductContentSelectorBinding(@NonNull View rootView,
      @NonNull View itemProductContentLayout) {
    this.rootView = rootView;
    this.itemProductContentLayout = itemProductContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductContentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductContentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_content_selector, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductContentSelectorBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, so this check is what
    // rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewItemProductContentSelectorBinding(rootView, rootView);
  }
}
