/*
 * Extends the empty-list binding for the market product view: the parent wires the click handler,
 * then this class fills the description and button text fields, and unbind clears them before
 * handing over to the parent.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ua.telviro.R;

public class EmptyMarketProductListView_ViewBinding extends EmptyListView_ViewBinding {
    /**
     * Kept separately because the parent's target field is private and typed as the base view.
     */
    private EmptyMarketProductListView target;

    @UiThread
    public EmptyMarketProductListView_ViewBinding(EmptyMarketProductListView target) {
        this(target, target);
    }

    @UiThread
    public EmptyMarketProductListView_ViewBinding(EmptyMarketProductListView target, View source) {
        super(target, source);
        this.target = target;

        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.empty_products_list_description, "field 'mDescriptionText'", TextView.class);
        // mTextBtn is the same text_empty_list view the parent already attached its click listener
        // to.
        target.mTextBtn = Utils.findRequiredViewAsType(source, R.id.text_empty_list, "field 'mTextBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyMarketProductListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescriptionText = null;
        target.mTextBtn = null;
        super.unbind();
    }
}
