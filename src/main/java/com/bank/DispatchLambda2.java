/*
 * Implements Function1 with behaviour chosen by id. With id 6 it takes a Pair of a reset flag and
 * a Result holding a list of marketing notifications, then updates the progress overlay, the
 * fragment's items, its adapter and the error display. With any other id it writes a payment
 * contact and a screen design into a Bundle. The types of first and second depend on id, so a
 * wrong pairing fails with a ClassCastException only when invoke runs.
 */
package com.bank;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bank.domain.model.Result;
import com.bank.domain.model.design.Design;
import com.bank.domain.model.notification.MarketingNotificationDetails;
import com.bank.domain.model.topupphone.PaymentItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda2 implements Function1 {
    /**
     * Selects the branch in invoke; only 6 has its own case, and every other value falls to the
     * Bundle branch.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchLambda2(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 6:
                Pair pair = (Pair) obj;
                NotificationsFragment.Companion companion3 = NotificationsFragment.Companion;
                Result result2 = (Result) pair.getSecond();
                MarketingNotificationBinding marketingNotificationBinding = (MarketingNotificationBinding) this.first;
                // The three status checks are separate ifs, and a Result carries one status, so at
                // most one branch runs per emission.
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
                    // A true first element clears the stored items before the new page is
                    // appended, so the list is replaced instead of extended.
                    if (((Boolean) pair.getFirst()).booleanValue()) {
                        ((NotificationsFragment) this.second).setItems(new ArrayList());
                    }
                    ArrayList list3 = ((NotificationsFragment) this.second).getItems();
                    list3.addAll(list2);
                    // Keep only the first notification for each message id
                    HashSet seenIds = new HashSet();
                    ArrayList distinctItems = new ArrayList();
                    Iterator iterator = list3.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // HashSet.add returns false for an id already seen, so later duplicates
                        // drop out while order is kept; for example, stored [A(1), B(2)] plus new
                        // [B'(2), C(3)] gives [A, B, C].
                        if (seenIds.add(((MarketingNotificationDetails) item).getMessageId())) {
                            distinctItems.add(item);
                        }
                    }
                    ArrayList uniqueItems = new ArrayList(distinctItems);
                    ((NotificationsFragment) this.second).setItems(uniqueItems);
                    MarketingNotificationAdapter marketingNotificationAdapter = ((NotificationsFragment) this.second).getAdapter();
                    if (marketingNotificationAdapter != null) {
                        // The adapter gets its own copy, so the fragment's stored list and the
                        // adapter's list are separate instances; when there is no adapter yet,
                        // only the stored items change.
                        marketingNotificationAdapter.submitList(new ArrayList(uniqueItems));
                    }
                    FrameLayout flProgress5 = marketingNotificationBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress5, "flProgress");
                    ViewUtils.hide(flProgress5);
                }
                if (result2.getStatus() == Result.Status.ERROR) {
                    Result.Error error2 = result2.getError();
                    // An ERROR result without an error object throws here, before the overlay is
                    // hidden.
                    Intrinsics.checkNotNull(error2);
                    FrameLayout flProgress6 = marketingNotificationBinding.progressLayout.flProgress;
                    Intrinsics.checkNotNullExpressionValue(flProgress6, "flProgress");
                    ViewUtils.hide(flProgress6);
                    ((NotificationsFragment) this.second).showError(error2);
                }
                return Unit.INSTANCE;
            default:
                Bundle bundle = (Bundle) obj;
                // The bundle is the receiver of a putArguments block, and a null bundle throws
                // here.
                Intrinsics.checkNotNullParameter(bundle, "$this$putArguments");
                // These casts fail unless first is a PaymentContact and second is a Design.
                bundle.putParcelable("contact", (PaymentItem.PaymentContact) this.first);
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", (Design) this.second);
                return Unit.INSTANCE;
        }
    }
}
