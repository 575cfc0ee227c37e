/*
 * Holds a two-level map from nullable string keys to string lists, plus a Miniprofiler.
 */
package ua.telviro.data.rest.entities.api2.order

import ua.telviro.data.rest.entities.api2.Miniprofiler
import java.util.HashMap

data class OrderStatusDetailsList(
    var items: HashMap<String?, HashMap<String?, List<String?>?>?>? = null,
    var miniprofiler: Miniprofiler? = null
)
