package com.bank;

import android.view.View;

import ua.telviro.databinding.ReturnProductItemViewBinding;
import ua.telviro.ui.basket.OrderAllPane;
import ua.telviro.ui.bnpl.registration.diia.BnplGoToDiiaFragment;
import ua.telviro.ui.campaigns.baner.BannerVideoView;
import ua.telviro.ui.landing.sections.main.subscribe.SubscribeSectionView;
import ua.telviro.ui.market.PhoneMarketView;
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem;
import ua.telviro.ui.payment.try_black.TryBlackPromotionFragment;
import ua.telviro.ui.products.NewProductFiltersView;
import ua.telviro.ui.products.filter.updated.view.FilterDialogViewUpdated;

/**
 * One click listener shared by many screens. type picks the handler, and recoveryLayout is the
 * object that handler receives.
 */
public final class CloseChatPreviewListener implements View.OnClickListener {
    public final int type;
    public final Object recoveryLayout;

    /**
     * type and obj must agree. Each case casts recoveryLayout to one class, so a mismatched pair
     * throws ClassCastException on the first click, not here.
     */
    public CloseChatPreviewListener(Object obj, int type) {
        this.type = type;
        this.recoveryLayout = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BannerVideoView.onBannerLinkTap((BannerVideoView) this.recoveryLayout, view);
                return;
            case 1:
                BnplGoToDiiaFragment.onRefreshDiaClick((BnplGoToDiiaFragment) this.recoveryLayout, view);
                return;
            case 5:
                FilterDialogViewUpdated.forwardCloseClick((FilterDialogViewUpdated) this.recoveryLayout, view);
                return;
            case 6:
                NewProductFiltersView.clickColumnTwo((NewProductFiltersView) this.recoveryLayout, view);
                return;
            case 7:
                OrderAllPane.handleNortazoCardClick((OrderAllPane) this.recoveryLayout, view);
                return;
            case 8:
                PhoneMarketView.handleMarketClick((PhoneMarketView) this.recoveryLayout, view);
                return;
            case 9:
                // This case casts to the item's binding, not to ReturnProductViewItem itself.
                ReturnProductViewItem.handleItemClick((ReturnProductItemViewBinding) this.recoveryLayout, view);
                return;
            case 10:
                SubscribeSectionView.scrollToTopOnClick((SubscribeSectionView) this.recoveryLayout, view);
                return;
            case 11:
                TryBlackPromotionFragment.onRemindLaterClick((TryBlackPromotionFragment) this.recoveryLayout, view);
                return;
        }
    }
}
