/*
 * Shows a set of warehouse addresses as map markers, with a details panel for the selected one.
 * start packs the address list and a selected address id into an Intent. onCreate unpacks them,
 * closes the screen if the list is missing, and asks for the map asynchronously. onMapReady adds
 * one marker per address, tagged with its id, then calls refresh. A marker tap updates current and
 * calls refresh again, which highlights the matching marker and shows its panel.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.data.rest.entities.api2.WarehouseAddressList;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.TitleView;

public class WarehouseMapActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String WAREHOUSE_LIST = "WAREHOUSE_LIST";
    private static final String CURRENT = "CURRENT";

    @BindView(R.id.warehouse_item)
    WarehouseDetails details;

    @Inject
    TitleView titleView;

    private WarehouseAddressList warehouseAddressList;

    /**
     * Integer.MIN_VALUE means nothing is selected, so refresh leaves the panel alone and gives
     * every marker the small icon, unless some address id is MIN_VALUE.
     */
    private int current = Integer.MIN_VALUE;

    private GoogleMap googleMap;

    /**
     * Filled in onMapReady in the order of warehouseAddressList.items; each tag holds that address
     * id for refresh to compare with current.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private BitmapDescriptor icon;

    private BitmapDescriptor bigIcon;

    /**
     * current is an address id, not a list position; it is matched against item.id and the marker
     * tags.
     */
    public static void start(Context context, WarehouseAddressList wal, int current) {
        Intent intent = new Intent(context, WarehouseMapActivity.class);
        intent.putExtra(WAREHOUSE_LIST, Parcels.wrap(wal));
        intent.putExtra(CURRENT, current);
        context.startActivity(intent);
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_map);
        ButterKnife.bind(this);

        titleView.setTitle(R.string.departments_title);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);

        // The panel stays hidden until refresh finds an address whose id equals current.
        UiUtils.hide(details);

        // The small icon is for ordinary markers and the large one for the selected marker; both
        // must exist before refresh runs from onMapReady.
        icon = BitmapDescriptorFactory.fromResource(R.drawable.place_map);
        bigIcon = BitmapDescriptorFactory.fromResource(R.drawable.place_map2x);

        warehouseAddressList = Parcels.unwrap(getIntent().getParcelableExtra(WAREHOUSE_LIST));
        // If the extra is absent, this yields MIN_VALUE, the no-selection value.
        current = getIntent().getIntExtra(CURRENT, Integer.MIN_VALUE);

        // Returning before getMapAsync means onMapReady, which walks the list, is never called
        // with a null list.
        if (warehouseAddressList == null) {
            finish();
            return;
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A tap makes the tapped marker's id the selection; returning false lets the map also run
        // its default marker handling.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                current = (int) marker.getTag();
                refresh();
                return false;
            }
        });

        // This fixed view at zoom 13 is where the camera starts; refresh then recenters on the
        // selected address if one matches.
        LatLng latLng = new LatLng(50.44205856323242, 30.522113800048828);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        googleMap.moveCamera(update);

        for (WarehouseAddress item : warehouseAddressList.items) {
            LatLng position = new LatLng(item.info.lat, item.info.lon);
            Marker marker = googleMap.addMarker(new MarkerOptions().position(position));
            // The id is stored boxed so the int casts in the click listener and refresh can unbox
            // it.
            marker.setTag(new Integer(item.id));
            markers.add(marker);
        }
        refresh();
    }

    /**
     * Two passes: first, for each address whose id equals current, show and bind the panel and
     * center on it; then enlarge the matching marker and shrink the rest. Example: ids 3, 7, 9
     * with current 7 gives panel on 7, big icon on 7.
     */
    private void refresh() {
        for (WarehouseAddress item : warehouseAddressList.items) {

            LatLng position = new LatLng(item.info.lat, item.info.lon);
            if (item.id == current) {
                UiUtils.show(details);
                details.bind(item);
                CameraUpdate update = CameraUpdateFactory.newLatLng(position);
                // newLatLng moves the center but keeps the zoom the user or onMapReady set.
                googleMap.moveCamera(update);
            }
        }

        for (Marker marker : markers) {
            if (current == ((int) marker.getTag())) {
                marker.setIcon(bigIcon);
            } else {
                marker.setIcon(icon);
            }
        }
    }
}
