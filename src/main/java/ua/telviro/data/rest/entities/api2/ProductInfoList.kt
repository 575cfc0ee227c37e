/*
 * Holds a list of ProductInfo and returns its items reordered to follow a given list of uuids.
 */
package ua.telviro.data.rest.entities.api2

data class ProductInfoList (
    var items: List<ProductInfo>? = null
) {
    fun sortById(productIds: List<String>) : List<ProductInfo>{
        val pInfoMap = mutableMapOf<String, ProductInfo>()
        // Throws if items is null. If two items share a uuid, the later one wins.
        items!!.forEach {
            pInfoMap[it.uuid] = it
        }

        val sortedList = mutableListOf<ProductInfo>()
        // Ids with no matching item are skipped, and repeated ids repeat the item. Example: items
        // a, b, c with ids [c, x, a] give [c, a].
        productIds.forEach {
            pInfoMap[it]?.let {pInfo->
                sortedList.add(pInfo)
            }
        }

        return sortedList
    }
}
