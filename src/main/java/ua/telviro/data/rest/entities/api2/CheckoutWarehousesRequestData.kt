/*
 * Extends CheckoutConfirmData into a request that also carries a warehouse filter for a delivery
 * subtype. The init block copies payment, products and promocode into the inherited fields and
 * stores the filter under "warehouses-for-subtype".
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CheckoutWarehousesRequestData(payment: CheckoutConfirmPayment?, products: List<CheckoutSkuItem>?, promocode: String?, warehousesForSubtype: WarehousesForSubtype?) : CheckoutConfirmData() {

    @SerializedName("warehouses-for-subtype")
    var warehousesForSubtype: WarehousesForSubtype? = null

    init {
        super.payment = payment
        // The products are copied into a new mutable list, so later changes to the caller's list
        // do not reach skus; a null products leaves skus null.
        super.skus = products?.toMutableList()
        super.promocode = promocode

        this.warehousesForSubtype = warehousesForSubtype
    }

    /**
     * A subtype filter whose fields are all nullable, so the caller sets only the parts it needs.
     */
    @StabilityInferred(parameters = 0)
    data class WarehousesForSubtype(
            var ds_subtype: String? = null,
            var ds_subtypes: ArrayList<String>? = null,
            var township_id: Int? = null
    )
}
