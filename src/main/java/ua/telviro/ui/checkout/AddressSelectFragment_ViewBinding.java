/*
 * Binds an address picker fragment's list, progress view and add button, with a debounced click
 * that calls onAddClicked. Only the two-argument constructor exists, so the caller must pass the
 * fragment's inflated root view. Field lookups run before the listener is attached, and unbind
 * clears the fields and the listener in that same order.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class AddressSelectFragment_ViewBinding implements Unbinder {
  private AddressSelectFragment target;

  private View addAddressView;

  @UiThread
  public AddressSelectFragment_ViewBinding(final AddressSelectFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener; field-only lookups assign straight to the
    // target.
    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'list'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onAddClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the binding has already been marked cleared.
    AddressSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mProgress = null;

    // The listener captures the fragment, so detaching it stops the button from holding the
    // fragment after its views go away.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
