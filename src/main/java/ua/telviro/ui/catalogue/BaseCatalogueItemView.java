/*
 * Keeps the product and list position last given to bindTo for a catalogue row, and binds the
 * row's ButterKnife views once inflation finishes.
 */
package ua.telviro.ui.catalogue;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ua.telviro.data.rest.entities.api2.CatalogueProduct;

/**
 * Row of the catalogue grid; subclasses show the fields of the bound product.
 */
public class BaseCatalogueItemView extends FrameLayout {

    protected CatalogueProduct mItem;
    /**
     * -1 means no item has been bound yet.
     */
    protected int mPosition = -1;

    public BaseCatalogueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(CatalogueProduct item, int position) {
        mItem = item;
        mPosition = position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor, where no views are bound.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }
}
