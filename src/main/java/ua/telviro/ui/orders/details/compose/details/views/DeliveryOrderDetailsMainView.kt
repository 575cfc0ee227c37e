/*
 * Lays out the delivery section of an order's details from two sources. The OrderDetails gives the
 * method, recipient and address, and the optional view model's addressViewState gives the
 * warehouse block. A line is skipped when its value is null, or empty for the icon and the
 * recipient, so a sparse order simply shows fewer lines. The map is a MapView that is kept across
 * recompositions and driven by the current lifecycle owner's events. Its setup on each update is
 * passed to OrderMapSetup.
 */
package ua.telviro.ui.orders.details.compose.details.views

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.compose.MkImage
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel

/**
 * Delivery block of the order details: the delivery method (icon and name), the recipient and
 * address, and for a warehouse delivery the warehouse (from the view model's address state) with
 * its schedule and a map; tapping the map opens the point in a maps app.
 */
@Composable
fun DeliveryOrderDetailsMainView(orderDetails: OrderDetails, model: NewOrderDetailsViewModel?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OrderTitleView(title = stringResource(id = R.string.delivery))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // An empty icon url draws nothing rather than an empty image.
            orderDetails.deliveryMethodIcon?.takeIf { it.isNotEmpty() }?.let {
                MkImage(width = 24.dp, url = it)
            }
            orderDetails.delivery_type?.let {
                Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
        orderDetails.address?.let { address ->
            val recipient = listOfNotNull(address.last_name, address.first_name, address.middle_name)
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            // Parts go last, first, middle, and null or empty ones are dropped: last "A", first
            // "B" and a null middle give "A B". When every part is missing, the line is omitted.
            if (recipient.isNotEmpty()) {
                Text(text = recipient, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp))
            }
            address.phone?.let {
                Text(text = it, fontSize = 13.sp, color = Color.Gray, modifier = Modifier.padding(horizontal = 16.dp))
            }
            address.address_label?.let {
                Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
        }
        // A null model or an empty state skips the whole warehouse block.
        val warehouse = model?.addressViewState?.value
        warehouse?.let {
            warehouse.name?.let {
                Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            val info = warehouse.info
            info?.schedule?.let {
                Text(text = it, fontSize = 13.sp, color = Color.Gray, modifier = Modifier.padding(horizontal = 16.dp))
            }
            // Exactly 0,0 counts as no coordinates, so no map is drawn; lat 0 with lon 30 still
            // gets a map.
            if (info != null && (info.lat != 0f || info.lon != 0f)) {
                // The label passed on is the warehouse name, else the address label, else an empty
                // string.
                WarehouseMap(LatLng(info.lat.toDouble(), info.lon.toDouble()), warehouse.name ?: orderDetails.address?.address_label ?: "")
            }
        }
    }
}

@Composable
private fun WarehouseMap(latLng: LatLng, addressLabelSearch: String) {
    val context = LocalContext.current
    // remember keeps one MapView for as long as this composable stays composed, so recomposition
    // does not recreate it.
    val mapView = remember { MapView(context) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The map view follows the screen's lifecycle while it is composed.
    DisposableEffect(lifecycle, mapView) {
        // Each lifecycle event is forwarded to the matching MapView call; other events such as
        // ON_ANY are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // An empty Bundle is passed, so no saved map state is restored.
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> Unit
            }
        }
        // An observer added to a lifecycle that is already started or resumed first receives the
        // missed events up to that state, so the map catches up.
        lifecycle.addObserver(observer)
        // The result serves as the effect's disposal and is built from the same lifecycle and
        // observer. A new lifecycle or map view disposes it and runs the effect again.
        MapViewLifecycleDisposable(lifecycle, observer)
    }
    // factory only hands over the remembered MapView. update runs after creation and on later
    // recompositions, building an OrderMapSetup for the map and calling it at once.
    AndroidView(
        factory = { mapView },
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        update = { OrderMapSetup(it, latLng, context, addressLabelSearch)() }
    )
}
