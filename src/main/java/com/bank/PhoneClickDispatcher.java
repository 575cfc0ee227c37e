/*
 * One click listener class serves several screens: it stores a target object and a case number,
 * and onClick calls the static handler that case selects with the target and the clicked view.
 * Each branch casts the target to its own screen type, so a mismatched pair throws
 * ClassCastException on click. Case 0 leaves the switch and reaches the AddressSelectFragment
 * handler after it. Any number outside 0 to 10 lands in the default branch for
 * UploadStoryFragment.
 */
package com.bank;

import android.view.View;

import ua.telviro.ui.campaigns.landing.CampaignItemView;
import ua.telviro.ui.chat.transfer.SupplierTransferFragment;
import ua.telviro.ui.checkout.AddressSelectFragment;
import ua.telviro.ui.freebank.onboard.user.BankUserPhoneFragment;
import ua.telviro.ui.friends.RegistrationFriendView;
import ua.telviro.ui.market.PhoneMarketView;
import ua.telviro.ui.products.NewProductFiltersView;
import ua.telviro.ui.products.filter.view.dialog.FilterDialogView;
import ua.telviro.ui.profile.ProfileMenuListView;
import ua.telviro.ui.profile.cards.NewBankCardsSettingsView;
import ua.telviro.ui.reviews.ReviewsFragment;
import ua.telviro.ui.srories.fragments.UploadStoryFragment;

public final class PhoneClickDispatcher
        implements View.OnClickListener {
    /**
     * Selects the handler and is fixed at construction.
     */
    public final int caseId;
    /**
     * Typed as Object because each case expects a different screen class.
     */
    public final Object target;

    public PhoneClickDispatcher(Object object, int caseId) {
        this.caseId = caseId;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            default: {
                UploadStoryFragment.onRetakeClick((UploadStoryFragment) this.target, view);
                return;
            }
            case 10: {
                SupplierTransferFragment.onFlagAsNewClick((SupplierTransferFragment) this.target, view);
                return;
            }
            case 9: {
                ReviewsFragment.onTitleNavigationClick((ReviewsFragment) this.target, view);
                return;
            }
            case 8: {
                RegistrationFriendView.invokeReferralSignUpClick((RegistrationFriendView) this.target, view);
                return;
            }
            case 7: {
                ProfileMenuListView.onAddressesClick((ProfileMenuListView) this.target, view);
                return;
            }
            case 6: {
                PhoneMarketView.onPhoneClick((PhoneMarketView) this.target, view);
                return;
            }
            case 5: {
                NewProductFiltersView.clickSortPopularity((NewProductFiltersView) this.target, view);
                return;
            }
            case 4: {
                NewBankCardsSettingsView.dispatchPhoneClick((NewBankCardsSettingsView) this.target, view);
                return;
            }
            case 3: {
                FilterDialogView.forwardCloseClick((FilterDialogView) this.target, view);
                return;
            }
            case 2: {
                CampaignItemView.handleLayoutClick((CampaignItemView) this.target, view);
                return;
            }
            case 1: {
                BankUserPhoneFragment.onAcceptUserDataClicked((BankUserPhoneFragment) this.target, view);
                return;
            }
            // Empty case that drops out of the switch to the handler below.
            case 0:
        }
        AddressSelectFragment.onAddAddressButtonClick((AddressSelectFragment) this.target, view);
    }
}
