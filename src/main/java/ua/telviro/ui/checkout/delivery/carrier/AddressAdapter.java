/*
 * RecyclerView adapter that lists the user's saved addresses. It reads the list straight from the
 * shared CheckoutState on every call and keeps no copy of its own, so every method returns
 * nothing, or 0, while there is no checkout info. Tapping a row makes that address the carrier
 * address and posts a dismiss event for the host dialog. A long press or the edit button opens the
 * address editor. A swipe dismissal, through ItemTouchHelperAdapter, removes the entry from the
 * shared list, updates the rows, and then asks the server to delete it. When the server call
 * completes, a checkout-changed event is posted.
 */
package ua.telviro.ui.checkout.delivery.carrier;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.PopupMenu;
import android.widget.TextView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.Address;
import ua.telviro.data.rest.entities.api2.UserAddressList;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.address.EditAddressActivity;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.tools.SimpleItemTouchHelperCallback;
import ua.telviro.ui.tools.SimplePopupHelper;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressesViewHolder> implements  SimpleItemTouchHelperCallback.ItemTouchHelperAdapter{
    private final RestApi mRestApi;
    private final CheckoutState mCheckoutState;
    /**
     * Text that replaces the fixed street suffix in district names before they are displayed.
     */
    private final String mStreetPrefix;

    public AddressAdapter(final Context c, final CheckoutState checkoutState, final RestApi restApi) {
        mRestApi = restApi;
        mCheckoutState = checkoutState;
        mStreetPrefix = c.getString(R.string.str);
    }

    /**
     * Uses the district when it is non-blank, otherwise the hand-written district, otherwise an
     * empty string. For example, district "  " with hand-written "Main" gives "Main".
     */
    private String getStreet(Address address) {
        String street = "";
        if(address.district != null && !address.district.trim().isEmpty()) {
            street = address.district.replace(" (вул.)", mStreetPrefix);
        } else if (address.hand_written_district != null) {
            street = address.hand_written_district.replace(" (вул.)", mStreetPrefix);
        }
        return street;
    }

    private void onStartEditAddress(final View v, Address address) {
        EditAddressActivity.startEditAddress(v.getContext(), address);
    }

    public Address getItem(final int position) {
        if(mCheckoutState.getCheckoutInfo() == null) {
            return null;
        }
        // Returns null when there is no checkout info. An index outside the list is passed
        // straight to the list's get.
        return mCheckoutState.getCheckoutInfo().userAddresses.get(position);
    }

    @Override
    public int getItemCount() {
        if(mCheckoutState.getCheckoutInfo() == null) {
            return 0;
        }
        return mCheckoutState.getCheckoutInfo().userAddresses.size();
    }

    @Override
    public void onBindViewHolder(final AddressesViewHolder holder, int position) {
        if(mCheckoutState.getCheckoutInfo() == null) {
            return;
        }
        // The position is assumed to be in range of the current shared list, which getItemCount
        // also reads.
        final Address address = mCheckoutState.getCheckoutInfo().userAddresses.get(position);
        String city = address.township;
        String street = getStreet(address);
        String house = address.house;
        String flat = address.flat;

        // The holder keeps the bound address so its click listeners act on the row's current item
        // rather than a captured position.
        holder.mAddress = address;
        // String concatenation prints any null part as "null". For example, a missing flat gives
        // "City, Street, 5, null".
        holder.mAddressView.setText(city + ", " + street + ", " + house + ", " + flat);
    }

    @Override
    public AddressesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carrier_address, parent, false);

        final AddressesViewHolder addressesViewHolder = new AddressesViewHolder(itemView);
        // One listener object serves both tap and long press for the row. It is created once per
        // holder and reads the holder's address at click time.
        final OnItemClickListener listener = new OnItemClickListener(addressesViewHolder);
        addressesViewHolder.itemView.setOnClickListener(listener);
        addressesViewHolder.itemView.setOnLongClickListener(listener);
        addressesViewHolder.mEdit.setOnClickListener(new OnEditClickListener(addressesViewHolder));

        return addressesViewHolder;
    }

    @Override
    public void onItemDismiss(int position) {
        if(mCheckoutState.getCheckoutInfo() == null) {
            return;
        }
        // The address is read before the list changes so that its id is still available for the
        // server request.
        final Address address = mCheckoutState.getCheckoutInfo().userAddresses.get(position);
        mCheckoutState.getCheckoutInfo().userAddresses.remove(position);
        mCheckoutState.getCheckoutInfo().userAddresses.remove(address);
        // The removal notice animates the row away. The range change makes the rows after it
        // rebind with their new positions.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        // The delete request runs on the io scheduler, and its callbacks are delivered on the
        // Android main thread.
        mRestApi.removeAddress(address.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveAddressObserver(mCheckoutState));
    }

    /**
     * Only completion has an effect: it posts a checkout-changed event so that subscribers redraw.
     * The emitted list and any error are not acted on.
     */
    private static class RemoveAddressObserver implements Observer<UserAddressList> {
        private final CheckoutState mCheckoutState;

        private RemoveAddressObserver(CheckoutState checkoutState) {
            mCheckoutState = checkoutState;
        }

        @Override
        public void onCompleted() {
            EventBus.post(new CheckoutState.EventCheckoutChanged());
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(UserAddressList userAddressList) {
        }
    }

    private class OnMoreMenuClickListener implements View.OnClickListener {
        private final AddressesViewHolder mHolder;
        private OnMoreMenuClickListener(final AddressesViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            SimplePopupHelper.showPopupMenu(v, R.menu.actions_more, new OnPopupMenuItemClickListener(v, mHolder));
        }
    }

    private class OnPopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        private final AddressesViewHolder mHolder;
        private final View mView;

        private OnPopupMenuItemClickListener(final View view, final AddressesViewHolder holder) {
            mHolder = holder;
            mView = view;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    onItemDismiss(mHolder.getAdapterPosition());
                    return true;
                case R.id.menu_edit:
                    return true;
            }
            return false;
        }
    }

    private class OnEditClickListener implements View.OnClickListener {
        private final AddressesViewHolder mHolder;
        private OnEditClickListener(final AddressesViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            onStartEditAddress(v, mHolder.mAddress);
        }
    }

    private class OnItemClickListener implements View.OnClickListener, View.OnLongClickListener {
        private final AddressesViewHolder mHolder;

        private OnItemClickListener(AddressesViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            // The selected address is written to the shared state before the dismiss event closes
            // the dialog.
            mCheckoutState.setCarrierAddress(mHolder.mAddress);
            EventBus.post(new CheckoutFragment.EventDismissDialog());
        }

        @Override
        public boolean onLongClick(View v) {
            onStartEditAddress(v, mHolder.mAddress);
            EventBus.post(new CheckoutFragment.EventDismissDialog());
            // Returning true consumes the long press, so the normal click does not also fire and
            // select the address.
            return true;
        }
    }

    /**
     * Holds the row's text and edit views. The address is filled in on each bind and is null until
     * the first one.
     */
    public static class AddressesViewHolder extends RecyclerView.ViewHolder {
        private TextView mAddressView;
        private View mEdit;
        private Address mAddress;

        public AddressesViewHolder(View view) {
            super(view);
            mAddressView = view.findViewById(R.id.address);
            mEdit = view.findViewById(R.id.edit_address);
        }
    }
}
