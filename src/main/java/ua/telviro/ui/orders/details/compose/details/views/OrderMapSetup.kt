/*
 * Turns a MapView into a static preview centred on one point with a marker, and makes a tap hand
 * that point to an external maps app. invoke asks for the GoogleMap asynchronously; setupMap runs
 * once it is ready, disabling all gestures and the toolbar, moving the camera to zoom 13 and
 * adding the marker. The click listener then calls openMap with the same point and label.
 */
package ua.telviro.ui.orders.details.compose.details.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.RemoteException

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

class OrderMapSetup(private val mapView: MapView, private val latLng: LatLng, private val context: Context, private val addressLabelSearch: String) {

    operator fun invoke() {
        // Setup happens later in the callback, not during invoke, so the map is still unconfigured
        // when invoke returns.
        mapView.getMapAsync { map -> setupMap(latLng, context, addressLabelSearch, map) }
    }

    companion object {
        private fun setupMap(latLng: LatLng, context: Context, addressLabelSearch: String, map: GoogleMap) {
            val options = MarkerOptions()
            val adBalloonView = options.position(latLng)
            val settings = map.uiSettings
            try {
                settings.setAllGesturesEnabled(false)
            } catch (e: RemoteException) {
                // Wrapping turns the checked RemoteException into an unchecked one that propagates
                // out of the map callback.
                throw RuntimeRemoteException(e)
            }
            val settings1 = map.uiSettings
            try {
                settings1.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
            map.addMarker(adBalloonView)
            // With gestures off, a tap is the only interaction left and it always opens the
            // external app.
            map.setOnMapClickListener { openMap(context, latLng, addressLabelSearch) }
        }

        /**
         * Hands the point to an external maps app, searching for the address label around it.
         */
        private fun openMap(context: Context, latLng: LatLng, addressLabelSearch: String) {
            // The label is percent-encoded, so point 50.45,30.52 with label "Depot 5" becomes
            // geo:50.45,30.52?q=Depot%205.
            val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}?q=" + Uri.encode(addressLabelSearch))
            // NEW_TASK allows starting the activity from a context that is not an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
