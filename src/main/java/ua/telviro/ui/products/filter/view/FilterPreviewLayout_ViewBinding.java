/*
 * Binds a FilterPreviewLayout's name, details and count text views plus an arrow view. All four
 * are required, so a layout missing any of these ids fails at construction with an exception
 * naming the field. unbind clears the four fields and the target reference, and a second call
 * throws IllegalStateException.
 */
package ua.telviro.ui.products.filter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class FilterPreviewLayout_ViewBinding implements Unbinder {
  private FilterPreviewLayout target;

  @UiThread
  public FilterPreviewLayout_ViewBinding(FilterPreviewLayout target) {
    this(target, target);
  }

  @UiThread
  public FilterPreviewLayout_ViewBinding(FilterPreviewLayout target, View source) {
    this.target = target;

    // Same filter_preview_name id as the updated preview binding, here stored in mTextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.filter_preview_name, "field 'mTextView'", TextView.class);
    target.mTextDetailsView = Utils.findRequiredViewAsType(source, R.id.filter_preview_details, "field 'mTextDetailsView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.filter_preview_count, "field 'countView'", TextView.class);
    // Untyped lookup: arrow is a plain View, so no cast check is made.
    target.arrow = Utils.findRequiredView(source, R.id.filter_preview_arrow, "field 'arrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPreviewLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTextDetailsView = null;
    target.countView = null;
    target.arrow = null;
  }
}
