/*
 * Single click listener reused for several screens. The kind fixed at construction selects which
 * static handler receives the stored target, the stored argument and the clicked view. Because
 * target and argument are plain Objects, a wrong pairing of kind and types fails with
 * ClassCastException only when the view is clicked.
 */
package com.bank;

import android.view.View;

import ua.telviro.data.rest.entities.api2.basket.BasketButton;
import ua.telviro.data.rest.entities.api2.bnpl.profile.lists.BnplListItem;
import ua.telviro.data.rest.entities.api2.product.sections.properties.ProductLandingSectionProperties;
import ua.telviro.data.wishlist.suppliers.FavSupplier;
import ua.telviro.ui.basket.update.BasketItemUpdated;
import ua.telviro.ui.bnpl.profile.details.BnplDetailsFragment;
import ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties;
import ua.telviro.ui.supplier.info.SupplierInfoFragment;
import ua.telviro.ui.wishlist.supplier.SubSupplierHolderItem;

public final class DepositClickListener3 implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int kind;
    /**
     * Cast to the owner type of the handler chosen by kind.
     */
    public final Object target;
    /**
     * Cast to the handler's payload type, which differs per kind.
     */
    public final Object argument;

    public DepositClickListener3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the basket item, 1 to the BNPL details screen, 2 to the product
        // properties view, 3 to the supplier holder item.
        switch (this.kind) {
            case 0:
                BasketItemUpdated.onSecondaryBasketButtonClick((BasketItemUpdated) this.target, (BasketButton) this.argument, view);
                return;
            case 1:
                BnplListItem item = (BnplListItem) this.argument;
                BnplDetailsFragment fragment = (BnplDetailsFragment) this.target;
                // This handler takes the list item first and the fragment second, the reverse of
                // the other cases.
                BnplDetailsFragment.onListItemClick(item, fragment, view);
                return;
            case 2:
                ProductSectionViewProperties.onToggleClick((ProductSectionViewProperties) this.target, (ProductLandingSectionProperties) this.argument, view);
                return;
            case 3:
                SubSupplierHolderItem.onSupplierClick((SubSupplierHolderItem) this.target, (FavSupplier) this.argument, view);
                return;
            // Catches every kind other than 0 to 3, so for example kind 4 or 9 both treat argument
            // as a String.
            default:
                SupplierInfoFragment.onChatButtonClicked((SupplierInfoFragment) this.target, (String) this.argument, view);
                return;
        }
    }
}
