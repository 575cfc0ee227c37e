/*
 * Maps the supplier_transfer_fragment layout to fields: a flag text, a progress view and the
 * suppliers RecyclerView, all under a FrameLayout root. Either inflate overload ends in bind. bind
 * finds the three children in a fixed order and builds the binding only when all of them are
 * present. References are final, so a binding stays tied to the view tree it was built from.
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

public final class SupplierTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView flagAsNew;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView suppliersList;

  private SupplierTransferFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView flagAsNew, @NonNull ProgressView progressView,
      @NonNull RecyclerView suppliersList) {
    this.rootView = rootView;
    this.flagAsNew = flagAsNew;
    this.progressView = progressView;
    this.suppliersList = suppliersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching; only the explicit addView below adds the root, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.supplier_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierTransferFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order, so if both progress_view and suppliers_list are absent, the
    // error names progress_view, the first one checked.
    missingId: {
      id = R.id.flag_as_new;
      MKTextView flagAsNew = ViewBindings.findChildViewById(rootView, id);
      if (flagAsNew == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.suppliers_list;
      RecyclerView suppliersList = ViewBindings.findChildViewById(rootView, id);
      if (suppliersList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must receive a FrameLayout that contains these
      // three children.
      return new SupplierTransferFragmentBinding((FrameLayout) rootView, flagAsNew, progressView,
          suppliersList);
    }
    // Reached only through a break; getResourceName maps the failed numeric id back to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
