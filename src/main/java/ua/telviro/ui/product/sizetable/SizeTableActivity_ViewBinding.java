/*
 * Binds the size table activity's table, progress view and error view. It also makes the whole
 * size-table content view a click target that calls onCloseClicked. All four ids are required, so
 * a layout missing any of them makes the constructor throw IllegalStateException. unbind clears
 * the three fields and the content view's listener.
 */
package ua.telviro.ui.product.sizetable;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inqbarna.tablefixheaders.TableFixHeaders;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class SizeTableActivity_ViewBinding implements Unbinder {
  private SizeTableActivity target;

  /**
   * This view is not stored on the activity; it is held only so unbind can detach its listener.
   */
  private View sizeTableContentView;

  @UiThread
  public SizeTableActivity_ViewBinding(SizeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SizeTableActivity_ViewBinding(final SizeTableActivity target, View source) {
    this.target = target;

    View view;
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", TableFixHeaders.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    // The error view is kept as a plain View, with no type check.
    target.mErrorView = Utils.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    // The description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.size_table_content, "method 'onCloseClicked'");
    sizeTableContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTable = null;
    target.mProgress = null;
    target.mErrorView = null;

    sizeTableContentView.setOnClickListener(null);
    sizeTableContentView = null;
  }
}
