/*
 * Holds the dialog_select_carrier layout's root LinearLayout and its single RecyclerView,
 * addressesList. Both inflate overloads inflate the layout detached and hand the root to bind.
 * bind finds addressesList by id and throws NullPointerException naming the id if it is absent.
 * Attaching to a parent happens afterwards in inflate.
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

public final class DialogSelectCarrierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressesList;

  private DialogSelectCarrierBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressesList) {
    this.rootView = rootView;
    this.addressesList = addressesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_select_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCarrierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addresses_list;
      RecyclerView addressesList = ViewBindings.findChildViewById(rootView, id);
      if (addressesList == null) {
        break missingId;
      }

      return new DialogSelectCarrierBinding((LinearLayout) rootView, addressesList);
    }
    // Reached only by the break, so id still holds the lookup that failed, turned here into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
