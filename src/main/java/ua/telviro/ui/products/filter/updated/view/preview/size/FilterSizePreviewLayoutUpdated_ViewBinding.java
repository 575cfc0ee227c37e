/*
 * Binds the size filter preview. On top of the base preview fields it adds the table type label,
 * its container and the open-all control, all required ids. It follows the same order as the price
 * binding: subclass fields after super in the constructor, and before super in unbind.
 */
package ua.telviro.ui.products.filter.updated.view.preview.size;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.FilterPreviewLayoutUpdated_ViewBinding;

public class FilterSizePreviewLayoutUpdated_ViewBinding extends FilterPreviewLayoutUpdated_ViewBinding {
  private FilterSizePreviewLayoutUpdated target;

  @UiThread
  public FilterSizePreviewLayoutUpdated_ViewBinding(FilterSizePreviewLayoutUpdated target) {
    this(target, target);
  }

  @UiThread
  public FilterSizePreviewLayoutUpdated_ViewBinding(FilterSizePreviewLayoutUpdated target, View source) {
    super(target, source);

    this.target = target;

    target.tableTypeName = Utils.findRequiredViewAsType(source, R.id.table_type_name, "field 'tableTypeName'", TextView.class);
    // Bound as a plain View, so no type check is made on the container.
    target.tableTypeNameContainer = Utils.findRequiredView(source, R.id.table_type_container, "field 'tableTypeNameContainer'");
    target.openAllTypeFilter = Utils.findRequiredView(source, R.id.open_all_type_filter, "field 'openAllTypeFilter'");
  }

  @Override
  public void unbind() {
    FilterSizePreviewLayoutUpdated target = this.target;
    // Checks only this subclass's reference; the base class repeats the check on its own copy
    // inside super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableTypeName = null;
    target.tableTypeNameContainer = null;
    target.openAllTypeFilter = null;

    super.unbind();
  }
}
