/*
 * Binds a ParagraphSectionView to three TextViews for its title, subtitle and body, looking each
 * up in turn under the source view. A missing or mistyped view throws and stops binding, leaving
 * any earlier fields already assigned. unbind sets all three back to null and throws if called
 * after a previous unbind.
 */
package ua.telviro.ui.landing.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ParagraphSectionView_ViewBinding implements Unbinder {
  private ParagraphSectionView target;

  @UiThread
  public ParagraphSectionView_ViewBinding(ParagraphSectionView target) {
    this(target, target);
  }

  @UiThread
  public ParagraphSectionView_ViewBinding(ParagraphSectionView target, View source) {
    this.target = target;

    // The expected type is TextView, so any TextView subclass in the layout passes the type check.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.landing_supplier_paragraph_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.landing_supplier_paragraph_subtitle, "field 'mSubTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.landing_supplier_paragraph_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParagraphSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mText = null;
  }
}
