/*
 * Wraps a layout whose root is itself a RecyclerView. No child lookup happens: bind casts the root
 * and stores it twice, as rootView and as blackInfoListAdvantageList, so both fields and getRoot
 * refer to one view. inflate creates the tree and passes it straight to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ItemProductBlackInfoAdvantagesChildBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView blackInfoListAdvantageList;

  private ItemProductBlackInfoAdvantagesChildBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView blackInfoListAdvantageList) {
    this.rootView = rootView;
    this.blackInfoListAdvantageList = blackInfoListAdvantageList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBlackInfoAdvantagesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBlackInfoAdvantagesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_black_info_advantages_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBlackInfoAdvantagesChildBinding bind(@NonNull View rootView) {
    // An explicit guard is needed because no child lookup follows that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself. The cast requires the inflated layout's root to be a
    // RecyclerView, or a ClassCastException is thrown.
    RecyclerView blackInfoListAdvantageList = (RecyclerView) rootView;

    return new ItemProductBlackInfoAdvantagesChildBinding((RecyclerView) rootView,
        blackInfoListAdvantageList);
  }
}
