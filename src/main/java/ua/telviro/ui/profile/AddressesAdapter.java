/*
 * Shows a list of Address entries in a RecyclerView, one row per address with a text summary and a
 * more menu. Rows do not call back into their owner; taps and menu choices are posted as events on
 * the shared event bus and carry the row's address. The list comes from setAddresses and is read
 * by position for binding and for getItem.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.SimplePopupHelper;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressesViewHolder> {

    private final Context mContext;
    private final String  mStreetPrefix;

    private List<Address> mAddresses = new ArrayList<>();

    AddressesAdapter(Context context) {
        mContext = context;
        // Loaded once so that each bind reuses the same string.
        mStreetPrefix = mContext.getString(R.string.str);
    }

    /**
     * Prefers district. A null or blank district falls back to hand_written_district, and when
     * both are missing the street part is empty. For example, a district of two spaces trims to
     * empty, so the hand-written value is used. The literal marker in either value is replaced
     * with the prefix.
     */
    private String getStreet(Address address) {
        if (address.district == null || address.district.trim().isEmpty()) {
            if (address.hand_written_district == null) {
                return "";
            } else {
                return address.hand_written_district.replace(" (вул.)", mStreetPrefix);
            }
        }

        return address.district.replace(" (вул.)", mStreetPrefix);
    }

    public Address getItem(int position) {
        return mAddresses.get(position);
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    @Override
    public void onBindViewHolder(AddressesViewHolder holder, int position) {

        Address address = mAddresses.get(position);

        String city = address.city;
        String street = getStreet(address);
        String house = address.house;
        String flat = address.flat;

        // Stored so that the listeners, set up once in the holder's constructor, post whichever
        // address the holder currently shows.
        holder.mAddress = address;

        holder.mAddressView.setText(city + "\n" + street + ", " + house + ", " + flat);
    }

    @Override
    public AddressesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_carrier_address_editable, parent, false);

        return new AddressesViewHolder(view);
    }

    public void setAddresses(List<Address> addresses) {
        // Keeps the given list itself rather than a copy, so later changes to it show up in the
        // item count and in binding.
        mAddresses = addresses;
    }

    public static class OnItemRemoveEvent extends EventBus.Event<Address> {
        /**
         * Private constructors leave the posting of these events to the view holder.
         */
        private OnItemRemoveEvent(Address address) {
            super(address);
        }
    }

    public static class OnItemClickEvent extends EventBus.Event<Address> {
        private OnItemClickEvent(Address address) {
            super(address);
        }
    }

    public static class AddressesViewHolder extends RecyclerView.ViewHolder {

        private Address mAddress;

        private TextView mAddressView;
        private View     mMoreMenu;

        public AddressesViewHolder(View view) {
            super(view);

            mAddressView = view.findViewById(R.id.address);
            mMoreMenu = view.findViewById(R.id.action_more);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.post(new OnItemClickEvent(mAddress));
                }
            });

            mMoreMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMoreClick();
                }
            });
        }

        private void onMoreClick() {
            SimplePopupHelper.showPopupMenu(mMoreMenu, R.menu.actions_more, new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // Delete posts a remove event, while edit posts the same event as tapping
                        // the row.
                        case R.id.menu_delete : {
                            EventBus.post(new OnItemRemoveEvent(mAddress));
                            return true;
                        }
                        case R.id.menu_edit : {
                            EventBus.post(new OnItemClickEvent(mAddress));
                            return true;
                        }
                    }

                    // Any other item is reported as not handled.
                    return false;
                }
            });
        }
    }
}
