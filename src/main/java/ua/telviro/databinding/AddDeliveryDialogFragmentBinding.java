/*
 * Binds the add_delivery_dialog_fragment layout, a LinearLayout root holding a RecyclerView. bind
 * looks up address_list among the root's children and reuses the root itself as
 * tryBlackDialogView, so getRoot and that field return the same LinearLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class AddDeliveryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout tryBlackDialogView;

  private AddDeliveryDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList, @NonNull LinearLayout tryBlackDialogView) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.tryBlackDialogView = tryBlackDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeliveryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeliveryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.add_delivery_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeliveryDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // address_list is the only child looked up. If it is missing, id stays R.id.address_list for
      // the error message.
      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // No lookup for this field: it is the root itself, and a root of another class throws
      // ClassCastException here.
      LinearLayout tryBlackDialogView = (LinearLayout) rootView;

      return new AddDeliveryDialogFragmentBinding((LinearLayout) rootView, addressList,
          tryBlackDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
