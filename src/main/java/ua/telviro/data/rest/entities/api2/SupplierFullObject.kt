/*
 * Pairs a supplier landing with its delivery info; the delivery info is reachable only through the
 * getDeliveryContentDescription and setDeliveryContentDescription accessors.
 */
package ua.telviro.data.rest.entities.api2

import ua.telviro.data.rest.entities.api2.delivery.DeliveryInfoV3

class SupplierFullObject(@JvmField var supplierLanding: SupplierLanding?, private var deliveryInfoV3: DeliveryInfoV3?) {

    fun getDeliveryContentDescription(): DeliveryInfoV3? {
        return deliveryInfoV3
    }

    fun setDeliveryContentDescription(deliveryContentDescription: DeliveryInfoV3?) {
        deliveryInfoV3 = deliveryContentDescription
    }
}
