/*
 * Binds DescriptionInfoPane's expandable text view and expand control to views under a source
 * view. Debounced clicks on the control go to onExpandViewFullTextClicked, and clicks on the
 * optional expandable_text view go to onViewFullTextClicked. unbind clears the fields and detaches
 * both listeners, and may be called only once.
 */
package ua.telviro.ui.product.pane;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ExpandableTextView;

public class DescriptionInfoPane_ViewBinding implements Unbinder {
  private DescriptionInfoPane target;

  private View expandCollapseView;

  private View expandableTextClickView;

  @UiThread
  public DescriptionInfoPane_ViewBinding(DescriptionInfoPane target) {
    this(target, target);
  }

  @UiThread
  public DescriptionInfoPane_ViewBinding(final DescriptionInfoPane target, View source) {
    this.target = target;

    View view;
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.expand_collapse, "field 'expandBtn'");
    target.expandBtn = view;
    // The view is kept separately so unbind can remove its listener after the target field is
    // cleared.
    expandCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandViewFullTextClicked();
      }
    });
    // The text view is looked up with plain findViewById because it is optional. When it is
    // absent, no listener is set and unbind skips it.
    view = source.findViewById(R.id.expandable_text);
    if (view != null) {
      expandableTextClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewFullTextClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionInfoPane target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableTextView = null;
    target.expandBtn = null;

    expandCollapseView.setOnClickListener(null);
    expandCollapseView = null;
    if (expandableTextClickView != null) {
      expandableTextClickView.setOnClickListener(null);
      expandableTextClickView = null;
    }
  }
}
