/*
 * Wraps one of five recompose calls as a Function2, each taking one target object and an int
 * argument. The selector picks the call, and invoke passes the Composer and the incoming changed
 * flags to it unchanged, returning whatever that call returns. Selectors 0 to 3 each have a
 * branch, and any other value treats target as OrderDetails.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent.ReturnInfo;
import ua.telviro.data.rest.entities.api2.preonboarding.PreOnboardingStep;
import ua.telviro.data.rest.entities.kvc.KvcHorizontalListSection;
import ua.telviro.ui.auth.gdpr.GetOffersFragment;
import ua.telviro.ui.campaigns.landing.kvc.sections.KvcHorizontalListSectionViewKt;
import ua.telviro.ui.orders.details.compose.StatusOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.views.ReturnOrderViewsKt;
import ua.telviro.ui.preonbording.PreOnboardingFragmentKt;

public final class ComposableInvoker implements Function2 {
    public final int selector;

    public final Object target;
    public final int argument;

    /**
     * The third parameter becomes selector, after target and argument, so positional calls must
     * put it last.
     */
    public ComposableInvoker(Object target, int argument, int i) {
        this.selector = i;
        this.target = target;
        this.argument = argument;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object a, Object b) {

        // Unlike ComposableDispatcher, this class passes these flags through instead of rebuilding
        // them from a stored value.
        int changedInt = (Integer) b;
        Composer composer = (Composer) a;
        switch (this.selector) {
            case 0:
                GetOffersFragment this$0 = (GetOffersFragment) this.target;
                // The cast needs target to be a GetOffersFragment whenever selector is 0; argument
                // goes to the call untouched.
                return GetOffersFragment.recomposeContent(this$0, this.argument, composer, changedInt);
            case 1:
                KvcHorizontalListSection orderDetails = (KvcHorizontalListSection) this.target;
                return KvcHorizontalListSectionViewKt.recomposeHorizontalListSection(orderDetails, this.argument, composer, changedInt);
            case 2:
                PreOnboardingStep item = (PreOnboardingStep) this.target;
                return PreOnboardingFragmentKt.recomposeStepView(item, this.argument, composer, changedInt);
            case 3:
                ReturnInfo returnInfo = (ReturnInfo) this.target;
                return ReturnOrderViewsKt.recomposeReturnInfoView(returnInfo, this.argument, composer, changedInt);
            default:
                OrderDetails orderDetails2 = (OrderDetails) this.target;
                return StatusOrderViewsKt.recomposeStatusOrderView(orderDetails2, this.argument, composer, changedInt);
        }
    }
}
