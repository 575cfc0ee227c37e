/*
 * Performs member injection for CarrierPlEditView through dagger.internal bindings. attach asks
 * the Linker for the RestApi binding by its key, getDependencies reports it as a members-injection
 * dependency, and injectMembers writes its value into the view's mRestApi field.
 */
package ua.telviro.ui.address.delivery.carrier_pl

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.RestApi

class `CarrierPlEditView$$InjectAdapter` : Binding<CarrierPlEditView>(null,
        "members/ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView",
        false, CarrierPlEditView::class.java), MembersInjector<CarrierPlEditView> {

    private lateinit var mRestApi: Binding<RestApi>

    override fun attach(l: Linker) {
        // If the cast to Binding<RestApi> gives null, attach returns and mRestApi stays unset.
        mRestApi = l.requestBinding("ua.telviro.data.rest.RestApi", CarrierPlEditView::class.java, javaClass.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mRestApi)
    }

    override fun injectMembers(`object`: CarrierPlEditView) {
        `object`.mRestApi = mRestApi.get()
    }
}
