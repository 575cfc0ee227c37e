/*
 * Describes the ViewScope module to the Dagger 1 runtime as plain data: the injectable member
 * keys, no static injections, no includes, and a factory for the module instance. The keys in
 * INJECTS match the classes in ViewScope's injects attribute in the same order. A view added to or
 * removed from one list needs the same change in the other.
 */
package ua.telviro.ui.address

import dagger.internal.ModuleAdapter

public class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(
    ViewScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    false,
) {
    /**
     * ViewScope has no fields, so every new instance behaves the same.
     */
    override fun newModule(): ViewScope = ViewScope()

    private companion object {
        // Each entry is "members/" followed by a fully qualified class name, which is the key form
        // Dagger 1 uses for members-injection bindings.
        private val INJECTS = arrayOf<String>(
            "members/ua.telviro.ui.address.delivery.carrier.CarrierEditView",
            "members/ua.telviro.ui.address.PersonView",
            "members/ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView",
            "members/ua.telviro.ui.address.delivery.warehouse.WarehouseGeoEditView",
            "members/ua.telviro.ui.address.delivery.warehouse.WarehouseMapEditView",
            "members/ua.telviro.ui.address.delivery.warehouse.view.WarehouseView",
            "members/ua.telviro.ui.address.offices.details.PostDetailsView",
            "members/ua.telviro.ui.address.delivery.carrier_pl.CarrierPlEditView",
            "members/ua.telviro.ui.address.delivery.justin.JustinEditView",
            "members/ua.telviro.ui.address.delivery.meest.MeestExpressEditView",
            "members/ua.telviro.ui.address.delivery.novaposhta.NovaPoshtaEditView",
            "members/ua.telviro.ui.address.delivery.ukrposhta.UkrposhtaEditView",
            "members/ua.telviro.ui.address.delivery.warehouse.WarehouseEditView",
        )

        // Both arrays are empty because the module requests no static injection and includes no
        // other modules.
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()

        private val INCLUDES = emptyArray<Class<*>>()
    }
}
