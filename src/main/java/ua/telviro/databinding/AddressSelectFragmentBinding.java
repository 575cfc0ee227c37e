/*
 * Wraps the address_select_fragment layout, a FrameLayout root with an add-address text view, an
 * address RecyclerView and a progress view, in one object with typed fields. inflate creates the
 * layout and passes its root to bind, which looks up the three children by id. bind throws
 * NullPointerException with the resource name of the first id it cannot find, so nothing is
 * returned for an incomplete layout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class AddressSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView addAddress;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ProgressView progressView;

  private AddressSelectFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView addAddress, @NonNull RecyclerView addressList,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressList = addressList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root, then attaches it only on
    // request; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.address_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checked in order add_address, address_list, progress_view; with add_address and
      // progress_view both absent, add_address is reported.
      id = R.id.add_address;
      MKTextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new AddressSelectFragmentBinding((FrameLayout) rootView, addAddress, addressList,
          progressView);
    }
    // id still equals the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
