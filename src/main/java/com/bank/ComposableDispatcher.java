/*
 * Packs one of four composable calls into a single Function2 that Compose invokes with a Composer
 * and changed flags. The selector picks the call, first and second carry its two arguments, and
 * modifier supplies the flags passed on. Selectors 0, 1 and 2 each have their own branch, and any
 * other value runs UserInfoView.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.MainActivityKt;
import ua.telviro.data.rest.entities.api2.OrderDetails;
import ua.telviro.ui.bnpl.registration.onboarding.BnplOnboardingViewsKt;
import ua.telviro.ui.orders.details.compose.StatusOrderViewsKt;
import ua.telviro.ui.orders.details.compose.UserInfoOrderViewsKt;
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel;

public final class ComposableDispatcher implements Function2 {
    /**
     * Must agree with the types stored in first and second, because each branch casts them and a
     * mismatch throws ClassCastException.
     */
    public final int selector;
    public final Object first;
    public final int modifier;
    public final Object second;

    /**
     * Parameters arrive as modifier, selector, first, second, unlike the field order, so
     * positional call sites must follow this order.
     */
    public ComposableDispatcher(int modifier, int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Unboxing throws NullPointerException if b is null.
        int changedInt = (Integer) b;
        switch (this.selector) {
            case 0:
                String buttonText = (String) this.first;
                Function0<Unit> function0 = (Function0) this.second;
                BnplOnboardingViewsKt.NextBnplFragmentButton(
                        buttonText,
                        function0,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1)
                );
                return Unit.INSTANCE;
            case 1:
                Set<String> set = MainActivityKt.getBottomBarRoutes();
                NavHostController navHostController = (NavHostController) this.first;
                Function0<Unit> function02 = (Function0) this.second;
                // Like every branch, this one ignores the incoming flags and derives new ones from
                // modifier. OR-ing 1 sets the lowest bit before updateChangedFlags runs, so a modifier of 6
                // becomes 7.
                int updatedI = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1);
                MainActivityKt.HubApp(navHostController, function02, composer, updatedI);
                // The composables return nothing, so every branch returns Unit itself.
                return Unit.INSTANCE;
            case 2:
                // Selector 2 expects an OrderDetails first and its NewOrderDetailsViewModel
                // second.
                OrderDetails orderDetails = (OrderDetails) this.first;
                NewOrderDetailsViewModel newOrderDetailsViewModel = (NewOrderDetailsViewModel) this.second;
                StatusOrderViewsKt.ProlongOrderView(
                        orderDetails,
                        newOrderDetailsViewModel,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1)
                );
                return Unit.INSTANCE;
            default:
                // Reached for selector 3 or any value outside 0 to 2, and both stored arguments
                // must then be strings.
                String person = (String) this.first;
                String phoneNumber = (String) this.second;
                UserInfoOrderViewsKt.UserInfoView(
                        person,
                        phoneNumber,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.modifier | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
