/*
 * Injects the single CheckoutState field of UkrposhtaView. attach resolves the binding,
 * getDependencies reports it for linking, and injectMembers assigns it; there is no superclass
 * binding to call.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;

public final class UkrposhtaView$$InjectAdapter extends Binding<UkrposhtaView>
        implements MembersInjector<UkrposhtaView> {
    private Binding<CheckoutState> checkoutState;

    public UkrposhtaView$$InjectAdapter() {
        // This is a members-only binding with no provide key and no singleton flag, so it fills an
        // existing view rather than creating one.
        super(null, "members/ua.telviro.ui.checkout.delivery.ukrposhta.UkrposhtaView", false, UkrposhtaView.class);
    }

    @Override public void attach(Linker linker) {
        checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", UkrposhtaView.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAdapters) {
        injectedAdapters.add(checkoutState);
    }

    @Override public void injectMembers(UkrposhtaView object) {
        object.checkoutState = checkoutState.get();
    }

}
