/*
 * Adds the top line, product name and go-to-product views of a SupplierReviewView to the fields
 * bound by AbstractReviewView_ViewBinding and BaseReviewView_ViewBinding. Construction runs the
 * base lookups, then the abstract ones, then these three.
 */
package ua.telviro.ui.reviews;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SupplierReviewView_ViewBinding extends AbstractReviewView_ViewBinding {
  private SupplierReviewView target;

  @UiThread
  public SupplierReviewView_ViewBinding(SupplierReviewView target) {
    this(target, target);
  }

  @UiThread
  public SupplierReviewView_ViewBinding(SupplierReviewView target, View source) {
    super(target, source);

    this.target = target;

    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name_text_view, "field 'productNameTextView'", MKTextView.class);
    target.goToProductLayout = Utils.findRequiredView(source, R.id.go_to_product_layout, "field 'goToProductLayout'");
  }

  @Override
  public void unbind() {
    SupplierReviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.productNameTextView = null;
    target.goToProductLayout = null;

    // Runs after these three fields are cleared, so teardown passes to
    // AbstractReviewView_ViewBinding and then to BaseReviewView_ViewBinding, in the reverse order
    // of binding.
    super.unbind();
  }
}
