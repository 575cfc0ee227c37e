/*
 * Binds a PriceDialogView's title and its min and max text inputs, and wires the OK and cancel
 * buttons to the dialog's handlers. Every view here is required, so construction throws if any id
 * is missing and all stored references are non-null until unbind. unbind clears the fields, then
 * detaches both listeners, and may be called only once.
 */
package ua.telviro.ui.products.filter.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class PriceDialogView_ViewBinding implements Unbinder {
  private PriceDialogView target;

  /**
   * The OK view is not stored on the dialog, only the click is bound, so this reference is the
   * only way unbind can reach it.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public PriceDialogView_ViewBinding(PriceDialogView target) {
    this(target, target);
  }

  @UiThread
  public PriceDialogView_ViewBinding(final PriceDialogView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", EditText.class);
    target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", EditText.class);
    // The description string names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    // Required here, unlike cancel in the filter and size dialogs, so a price layout must contain
    // a cancel view.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PriceDialogView target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.min = null;
    target.max = null;

    // Both listeners can be detached without checks because both views were required lookups.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
