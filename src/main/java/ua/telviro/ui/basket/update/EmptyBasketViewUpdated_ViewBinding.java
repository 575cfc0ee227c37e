/*
 * Binds an EmptyBasketViewUpdated. It assigns the label, description, go-to button and two content
 * layouts to the view's fields, and sends go-to button clicks to onEmptyBasketClicked. The button
 * serves as both a field and a click source, so it is looked up once and then cast. unbind nulls
 * every field, then detaches the listener through the kept gotoButton reference.
 */
package ua.telviro.ui.basket.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public final class EmptyBasketViewUpdated_ViewBinding implements Unbinder {
  private EmptyBasketViewUpdated target;

  private View gotoButton;

  @UiThread
  public EmptyBasketViewUpdated_ViewBinding(final EmptyBasketViewUpdated target) {
    this(target, target);
  }

  @UiThread
  public EmptyBasketViewUpdated_ViewBinding(final EmptyBasketViewUpdated target, View source) {
    this.target = target;

    View view;
    target.mEmptyTextLabel = Utils.findRequiredViewAsType(source, R.id.empty_basket_label, "field 'mEmptyTextLabel'", TextView.class);
    target.mEmptyTextDescription = Utils.findRequiredViewAsType(source, R.id.empty_basket_description, "field 'mEmptyTextDescription'", TextView.class);
    // The description names both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.empty_basket_goto_button, "field 'mTextGoto' and method 'onEmptyBasketClicked'");
    // castView checks that the same view is a TextView before it is stored in mTextGoto.
    target.mTextGoto = Utils.castView(view, R.id.empty_basket_goto_button, "field 'mTextGoto'", TextView.class);
    gotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyBasketClicked();
      }
    });
    target.emptyBasketContent = Utils.findRequiredViewAsType(source, R.id.empty_basket_content, "field 'emptyBasketContent'", LinearLayout.class);
    target.emptyBasketContentLayout = Utils.findRequiredViewAsType(source, R.id.empty_basket_content_layout, "field 'emptyBasketContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the view's fields are reset.
    EmptyBasketViewUpdated target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTextLabel = null;
    target.mEmptyTextDescription = null;
    target.mTextGoto = null;
    target.emptyBasketContent = null;
    target.emptyBasketContentLayout = null;

    gotoButton.setOnClickListener(null);
    gotoButton = null;
  }
}
