/*
 * Binds new_black_buy_view, whose root must be a BlackBuyView, to a SmartTabLayout header and to a
 * nested item binding. bind finds the included black_buy_item view and delegates to
 * NewBlackBuyItemViewBinding.bind, which checks that view's own eight children. Only after that
 * does it look for header_list. A missing ID at either level throws a NullPointerException that
 * names that ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.black.BlackBuyView;

public final class NewBlackBuyViewBinding implements ViewBinding {
  @NonNull
  private final BlackBuyView rootView;

  @NonNull
  public final NewBlackBuyItemViewBinding blackBuyItem;

  @NonNull
  public final SmartTabLayout headerList;

  private NewBlackBuyViewBinding(@NonNull BlackBuyView rootView,
      @NonNull NewBlackBuyItemViewBinding blackBuyItem, @NonNull SmartTabLayout headerList) {
    this.rootView = rootView;
    this.blackBuyItem = blackBuyItem;
    this.headerList = headerList;
  }

  @Override
  @NonNull
  public BlackBuyView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_black_buy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackBuyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black_buy_item;
      // The included item is first found as a plain View, because its typed children are resolved
      // by the nested binding rather than here.
      View blackBuyItem = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyItem == null) {
        break missingId;
      }
      // If any child of the included item is missing, the nested bind throws its own
      // NullPointerException, and that exception propagates before header_list is ever checked.
      NewBlackBuyItemViewBinding binding_blackBuyItem = NewBlackBuyItemViewBinding.bind(blackBuyItem);

      id = R.id.header_list;
      // The label is not used for a failure inside the nested bind, so this lookup and its break
      // cover only IDs owned by this layout.
      SmartTabLayout headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BlackBuyView.
      return new NewBlackBuyViewBinding((BlackBuyView) rootView, binding_blackBuyItem, headerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
