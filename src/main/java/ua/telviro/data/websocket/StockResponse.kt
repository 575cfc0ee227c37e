/*
 * Stock snapshot for one product: the id, exposed again as productUuid, plus per-bpi stock counts
 * and reserved flags.
 */
package ua.telviro.data.websocket

class StockResponse {
    @JvmField
    var id: String? = null

    @JvmField
    var stock: List<StockSku>? = null

    val productUuid: String?
        get() = id

    class StockSku {
        @JvmField
        var bpi: Long = 0
        @JvmField
        var reserved = false
        @JvmField
        var stock = 0
    }
}
