/*
 * Builds fixed sample objects for Compose previews. createOrderDetails assembles an
 * OrdersDetailsPreview from the basket item, supplier, status, delivery address, tracking,
 * receipt, voucher and price helpers, and createAddress builds the warehouse that is paired with
 * it in OrderDeliveryPreviewProvider. Each create function constructs new objects on every call,
 * so no instance is shared between calls. Inside createOrderDetails the apply block runs after the
 * constructor, so its assignments replace or add to what the constructor set.
 */
@file:JvmName("OrderDeliveryPreviewProviderKt")

package ua.telviro.ui.orders.details.compose.details.views.preview

import java.util.ArrayList

import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.Correction
import ua.telviro.data.rest.entities.api2.OrderData
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.OrderStatus
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.TrackingData
import ua.telviro.data.rest.entities.api2.Voucher
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo
import ua.telviro.data.rest.entities.api2.order.ParcelTtl
import ua.telviro.data.rest.entities.api2.order.RroListItem
import ua.telviro.data.rest.entities.api2.warehouse.Icon
import ua.telviro.data.rest.entities.api2.warehouse.ServiceLabel
import ua.telviro.ui.orders.compose.views.preview.OrdersDetailsPreview

/**
 * Builds the warehouse side of the preview state, with coordinates and a schedule set through a
 * nested apply on its info object.
 */
fun createAddress(): WarehouseAddress {
    return WarehouseAddress().apply {
        info = WarehouseAddress.WarehouseInfo().apply {
            lat = 8.93794f
            lon = 39.37948f
            schedule = "schedule"
        }
        // Two labels that differ only in their text, each with an Icon built from two empty
        // strings.
        service_labels = listOf(
            ServiceLabel(
                Icon("", ""),
                "serviceLabel1"
            ),
            ServiceLabel(
                Icon("", ""),
                "serviceLabel2"
            )
        )
    }
}

/**
 * Sample delivery recipient, assigned to address inside createOrderDetails before that block
 * writes ds_subtype through it.
 */
fun createDeliveryAddress(): Address {
    return Address().apply {
        address_label = "address_label"
        first_name = "first_name"
        last_name = "last_name"
        middle_name = "middle_name"
        phone = "+380991234567"
    }
}

/**
 * Only the tracking label and href are set, and every other field keeps the value OrderData()
 * gives it.
 */
fun createOrderData(): OrderData {
    return OrderData().apply {
        tracking = TrackingData().apply {
            label = "tracking.label"
            href = "tracking.href"
        }
    }
}

/**
 * The arguments are positional, so each one's meaning follows the OrdersDetailsPreview parameter
 * order. The two basket items are separate instances from two calls, and the status list holds two
 * entries that differ in their second text and in state, DONE versus PASSIVE.
 */
fun createOrderDetails() =
    OrdersDetailsPreview(
        "MT5D45",
        arrayListOf(createOrderHistoryBasketItem(), createOrderHistoryBasketItem()),
        126f,
        createOrderSupplierInfo(),
        "2022-07-13T12:03:04.346Z",
        OrderStatus(
            "Заказ получен1",
            "Заказ получен",
            "2022-07-13T12:03:04.346Z",
            OrderStatus.OrderStatusState.DONE,
            OrderStatus.OrderStatusKind.IN_PROGRESS,
            ParcelTtl(
                true,
                "last_day_label",
                "prolongation_button_label",
                "prolongation_hint",
                10,
                2
            )
        ),
        listOf(
            OrderStatus(
                "Заказ получен1",
                "Заказ получен 1",
                "2022-07-13T12:03:04.346Z",
                OrderStatus.OrderStatusState.DONE,
                OrderStatus.OrderStatusKind.IN_PROGRESS,
                ParcelTtl(
                    true,
                    "last_day_label",
                    "prolongation_button_label",
                    "prolongation_hint",
                    10,
                    2
                )
            ),
            OrderStatus(
                "Заказ получен1",
                "Заказ получен 2",
                "2022-07-13T12:03:04.346Z",
                OrderStatus.OrderStatusState.PASSIVE,
                OrderStatus.OrderStatusKind.IN_PROGRESS,
                ParcelTtl(
                    true,
                    "last_day_label",
                    "prolongation_button_label",
                    "prolongation_hint",
                    10,
                    2
                )
            )
        ),
        true,
        "DeliveryMethod.NOVAPOSHTA",
        true
    ).apply {
        // Assigned first so that the address?.ds_subtype write at the end of this block reaches a
        // non-null address.
        address = createDeliveryAddress()
        deliveryMethodIcon = ""
        data = createOrderData()
        // setPrice mutates this same instance, filling in processing costs, fee, corrections and
        // the total, and it returns nothing.
        setPrice(this)
        returnsContentKey = "returnsContentKey"
        cancellable = true
        receipts = createRro()
        vouchers = createVouchers()
        total_amount_user_will_pay
        current_status.status_label = "current_status"
        address?.ds_subtype ="ds_subtype"

    }

/**
 * A single-unit item with no cancelled units. ProductInfo is created anew on each call, so the two
 * items in the order share no objects.
 */
fun createOrderHistoryBasketItem(): OrderHistoryBasketItem {
    val info = ProductInfo().apply {
        images = arrayListOf("/uploads/product_image/2022/02/329/a2894547e2407e43ceb6abfd24c8e61a.jpeg")
        full_name = "name"
    }
    return OrderHistoryBasketItem().apply {
        size = "XS"
        quantity = 1
        cancelled = 0
        paidPrice = 200f
        mProductInfo = info
    }
}

/**
 * The email and phone lists are empty mutable lists rather than null.
 */
fun createOrderSupplierInfo(): OrderSupplierInfo {
    return OrderSupplierInfo().apply {
        name = "Megasport1"
        emails = ArrayList()
        logo = "Megasport1"
        slug = "111"
        phones = ArrayList()
    }
}

/**
 * Returns a one-element mutable list. RroListItem takes five positional string values.
 */
fun createRro(): ArrayList<RroListItem> {
    return arrayListOf<RroListItem>().apply {
        add(RroListItem("12345554", "cash_register_label", "receipt_label", "1234567", "url"))
    }
}

/**
 * One voucher with an amount of 168f.
 */
fun createVouchers(): ArrayList<Voucher> {
    return arrayListOf<Voucher>().apply {
        add(Voucher().apply {
            description = "Оплата Кешбеком"
            amount = 168f
        })
    }
}

/**
 * Fills the price fields of the given preview in place.
 */
fun setPrice(ordersDetailsPreview: OrdersDetailsPreview) {
    ordersDetailsPreview.apply {
        processing_costs = 120f
        estimated_cod_fee = 10f
        // Three corrections of 12f each, differing only by type 1, 2 and 3, for a sum of 36f.
        corrections =
            arrayListOf<Correction>().apply {
                add(
                    Correction().apply {
                        type = 1
                        amount = 12f
                    }
                )

                add(
                    Correction().apply {
                        type = 2
                        amount = 12f
                    }
                )

                add(
                    Correction().apply {
                        type = 3
                        amount = 12f
                    }
                )
            }
        // The total is a literal, not computed from the processing costs, the fee or the
        // corrections above.
        total_amount_user_will_pay = 999f
    }
}
