package com.bank;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.foundation.lazy.LazyListScope;

import com.bank.domain.model.Result;
import com.bank.domain.model.card.Card;
import com.bank.domain.model.design.Design;
import com.bank.domain.model.notification.MarketingNotificationDetails;
import com.bank.domain.model.topupphone.PaymentItem;
import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.orders.details.compose.MainOrderViewKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;

/**
 * One Function1 serves several call sites. id picks the branch, and first and second hold that
 * branch's captured values, whose types depend on id.
 */
public final class DispatchLambda2 implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchLambda2(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts first, second and the argument to its own types, so an id paired with
        // the wrong objects throws ClassCastException.
        switch (this.id) {
            case 1:
                // Stores the flag before redrawing, since setAmountText reads it back from the
                // fragment.
                boolean balanceHidden = ((Boolean) obj).booleanValue();
                CardItemFragment.Companion companion = CardItemFragment.Companion;
                CardItemFragment cardItemFragment = (CardItemFragment) this.first;
                cardItemFragment.isBalanceHidden = balanceHidden;
                Card card = cardItemFragment.card;
                // With no card loaded, only the flag changes and nothing is redrawn.
                if (card != null) {
                    AppCompatTextView textView = ((CardItemBinding) this.second).tvCardBalance;
                    BalanceFormatter2.setAmountText(textView, card.getBalances().getCurrentCardAmount(), card.getDisplayedInfo().getCurrencySymbol(), card.getDisplayedInfo().isShowCoins(), true, null, cardItemFragment.isBalanceHidden, 240);
                    cardItemFragment.updateCardInfo(card);
                }
                return Unit.INSTANCE;
            case 4:
                return MainOrderViewKt.populateOrderDetailsItems((OrderDetails) this.first, (NewOrderDetailsViewModel) this.second, (LazyListScope) obj);
            case 5:
                Result result = (Result) obj;
                MarketingNotificationDetailsFragment.Companion companion2 = MarketingNotificationDetailsFragment.Companion;
                // The result must be non-null. LOADING shows the progress, and the other statuses
                // hide it.
                Intrinsics.checkNotNull(result);
                CashCreditBinding cashCreditBinding = (CashCreditBinding) this.first;
                if (result.getStatus() == Result.Status.LOADING) {
                    MarketingNotificationDetails marketingNotificationDetails = (MarketingNotificationDetails) result.getData();
                    FrameLayout flProgress = cashCreditBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress, "flProgress");
                    ViewUtils.show(flProgress);
                }
                // SUCCESS requires non-null data; a null payload throws instead of showing empty
                // details.
                if (result.getStatus() == Result.Status.SUCCESS) {
                    Object data = result.getData();
                    Intrinsics.checkNotNull(data);
                    MarketingNotificationDetails marketingNotificationDetails2 = (MarketingNotificationDetails) data;
                    FrameLayout flProgress2 = cashCreditBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress2, "flProgress");
                    ViewUtils.hide(flProgress2);
                    ((MarketingNotificationDetailsFragment) this.second).showDetails(marketingNotificationDetails2);
                }
                // After an error message is shown, the hosting activity is finished.
                if (result.getStatus() == Result.Status.ERROR) {
                    Result.Error error = result.getError();
                    Intrinsics.checkNotNull(error);
                    Result.Error th = error;
                    FrameLayout flProgress3 = cashCreditBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress3, "flProgress");
                    ViewUtils.hide(flProgress3);
                    ((MarketingNotificationDetailsFragment) this.second).showError(th);
                    ((MarketingNotificationDetailsFragment) this.second).requireActivity().finish();
                }
                return Unit.INSTANCE;
            case 6:
                // The pair holds a reset flag as first and the Result as second.
                Pair pair = (Pair) obj;
                NotificationsFragment.Companion companion3 = NotificationsFragment.Companion;
                Result result2 = (Result) pair.getSecond();
                MarketingNotificationBinding marketingNotificationBinding = (MarketingNotificationBinding) this.first;
                if (result2.getStatus() == Result.Status.LOADING) {
                    List list = (List) result2.getData();
                    FrameLayout flProgress4 = marketingNotificationBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress4, "flProgress");
                    ViewUtils.show(flProgress4);
                }
                if (result2.getStatus() == Result.Status.SUCCESS) {
                    Object data2 = result2.getData();
                    Intrinsics.checkNotNull(data2);
                    List list2 = (List) data2;
                    // When the flag is true the accumulated list is replaced before appending, so
                    // the page starts fresh. Otherwise the new items are added to the old ones.
                    if (((Boolean) pair.getFirst()).booleanValue()) {
                        ((NotificationsFragment) this.second).items = new ArrayList();
                    }
                    ArrayList list3 = ((NotificationsFragment) this.second).items;
                    list3.addAll(list2);
                    // Keep only the first notification for each message id
                    HashSet seenIds = new HashSet();
                    ArrayList distinctItems = new ArrayList();
                    // The HashSet keeps the first item for each message id in list order. For
                    // example, ids 1, 2, 1 keep items 0 and 1.
                    Iterator iterator = list3.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (seenIds.add(((MarketingNotificationDetails) item).getMessageId())) {
                            distinctItems.add(item);
                        }
                    }
                    // The deduplicated list replaces the stored items, so later pages are
                    // deduplicated against it too.
                    ArrayList uniqueItems = ((NotificationsFragment) this.second).items = CollectionUtils2.toArrayList(distinctItems);
                    MarketingNotificationAdapter marketingNotificationAdapter = ((NotificationsFragment) this.second).adapter;
                    // With no adapter yet the items are still stored but nothing is displayed.
                    if (marketingNotificationAdapter != null) {
                        marketingNotificationAdapter.submitList(CollectionUtils2.toList(uniqueItems));
                    }
                    FrameLayout flProgress5 = marketingNotificationBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress5, "flProgress");
                    ViewUtils.hide(flProgress5);
                }
                if (result2.getStatus() == Result.Status.ERROR) {
                    Result.Error error2 = result2.getError();
                    Intrinsics.checkNotNull(error2);
                    Result.Error th2 = error2;
                    FrameLayout flProgress6 = marketingNotificationBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress6, "flProgress");
                    ViewUtils.hide(flProgress6);
                    ((NotificationsFragment) this.second).showError(th2);
                }
                return Unit.INSTANCE;
            case 7:
                DepositServiceViewModel.DepositSourceItem depositSourceItem = (DepositServiceViewModel.DepositSourceItem) obj;
                OpenedDepositReplenishFragment.Companion companion4 = OpenedDepositReplenishFragment.Companion;
                // A header item means the amount is valid, so the button is enabled and the error
                // is cleared.
                boolean z = depositSourceItem instanceof DepositServiceViewModel.DepositSourceItem.HeaderItem;
                OpenedDepositReplenishFragment openedDepositReplenishFragment = (OpenedDepositReplenishFragment) this.first;
                DepositReplenishBinding depositReplenishBinding = (DepositReplenishBinding) this.second;
                if (z) {
                    MaterialButton btnDepositReplenish = depositReplenishBinding.btnDepositReplenish;
                    Intrinsics.checkNotNullExpressionValue(btnDepositReplenish, "btnDepositReplenish");
                    Design design = openedDepositReplenishFragment.getDesign();
                    openedDepositReplenishFragment.applyButtonState(true, btnDepositReplenish, null, BankUtils.Companion.parseColorOrNull(design != null ? design.getButtonColor() : null));
                    openedDepositReplenishFragment.setAmountError(null);
                } else if (depositSourceItem instanceof DepositServiceViewModel.DepositSourceItem.CurrencyAmountItem) {
                    MaterialButton btnDepositReplenish2 = depositReplenishBinding.btnDepositReplenish;
                    Intrinsics.checkNotNullExpressionValue(btnDepositReplenish2, "btnDepositReplenish");
                    Design minAmountDesign = openedDepositReplenishFragment.getDesign();
                    openedDepositReplenishFragment.applyButtonState(false, btnDepositReplenish2, null, BankUtils.Companion.parseColorOrNull(minAmountDesign != null ? minAmountDesign.getButtonColor() : null));
                    DepositServiceViewModel.DepositSourceItem.CurrencyAmountItem currencyAmountItem = (DepositServiceViewModel.DepositSourceItem.CurrencyAmountItem) depositSourceItem;
                    openedDepositReplenishFragment.setAmountError(openedDepositReplenishFragment.getString(R.string.deposits_min_amount_error, AmountFormatter.format(currencyAmountItem.getAmount()) + " " + currencyAmountItem.getCurrencyCode()));
                } else {
                    // The item must be one of the three known subtypes; anything else throws
                    // NoWhenBranchMatchedException.
                    if (!(depositSourceItem instanceof DepositServiceViewModel.DepositSourceItem.CurrencyBalanceItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MaterialButton btnDepositReplenish3 = depositReplenishBinding.btnDepositReplenish;
                    Intrinsics.checkNotNullExpressionValue(btnDepositReplenish3, "btnDepositReplenish");
                    Design maxAmountDesign = openedDepositReplenishFragment.getDesign();
                    openedDepositReplenishFragment.applyButtonState(false, btnDepositReplenish3, null, BankUtils.Companion.parseColorOrNull(maxAmountDesign != null ? maxAmountDesign.getButtonColor() : null));
                    DepositServiceViewModel.DepositSourceItem.CurrencyBalanceItem currencyBalanceItem = (DepositServiceViewModel.DepositSourceItem.CurrencyBalanceItem) depositSourceItem;
                    openedDepositReplenishFragment.setAmountError(openedDepositReplenishFragment.getString(R.string.deposits_max_amount_error, AmountFormatter.format(currencyBalanceItem.getAmount()) + " " + currencyBalanceItem.getCurrencyCode()));
                }
                return Unit.INSTANCE;
            default:
                // Every id not listed above reaches this branch. It fills the argument bundle with
                // the contact and the screen design.
                Bundle bundle = (Bundle) obj;
                Intrinsics.checkNotNullParameter(bundle, "$this$putArguments");
                bundle.putParcelable("contact", (PaymentItem.PaymentContact) this.first);
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", (Design) this.second);
                return Unit.INSTANCE;
        }
    }
}
