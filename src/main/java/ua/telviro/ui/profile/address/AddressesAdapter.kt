/*
 * Shows Address records in a RecyclerView as editable rows, each with its label and a more-actions
 * button. The owner supplies the whole list through setAddresses. Each bound holder remembers its
 * Address, so a row tap or the popup's edit and delete choices post OnItemClickEvent or
 * OnItemRemoveEvent on the EventBus, and listeners there do the actual work.
 */
package ua.telviro.ui.profile.address

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.SimplePopupHelper

class AddressesAdapter :
    RecyclerView.Adapter<AddressesAdapter.AddressesViewHolder>() {

    private var mAddresses: List<Address> = ArrayList()

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    fun getItem(position: Int): Address {
        return mAddresses[position]
    }

    override fun getItemCount() = mAddresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carrier_address_editable, parent, false)
        return AddressesViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: AddressesViewHolder, position: Int) {
        val address = mAddresses[position]
        // Holders are reused across positions, so the listeners set once in init read this field
        // to report the address currently bound.
        viewHolder.mAddress = address
        viewHolder.mAddressView?.text = address.address_label
    }

    /**
     * Only swaps the list reference and sends no notify call, so rows redraw only after the caller
     * notifies the adapter.
     */
    fun setAddresses(addresses: List<Address>) {
        mAddresses = addresses
    }

    class AddressesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mAddressView: TextView? = null
        var mAddress: Address? = null
        private val mMoreMenu: View

        init {
            mAddressView = itemView.findViewById<View>(R.id.address) as TextView
            mMoreMenu = itemView.findViewById(R.id.action_more)
            itemView.setOnClickListener { v -> onItemClick(v) }
            mMoreMenu.setOnClickListener { v -> onMoreButtonClick(v) }
        }

        private fun onItemClick(view: View) {
            EventBus.post(OnItemClickEvent(mAddress))
        }

        private fun onMoreButtonClick(view: View) {
            onMoreClick()
        }

        /**
         * Edit posts the same event as a row tap; a null item or any other id returns false,
         * leaving the click unconsumed.
         */
        private fun onMoreMenuItemClick(item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.menu_edit -> {
                    EventBus.post(OnItemClickEvent(mAddress))
                    true
                }

                R.id.menu_delete -> {
                    EventBus.post(OnItemRemoveEvent(mAddress))
                    true
                }

                else -> false
            }
        }

        private fun onMoreClick() {
            SimplePopupHelper.showPopupMenu(
                mMoreMenu,
                R.menu.actions_more
            ) { item -> onMoreMenuItemClick(item) }
        }
    }

    class OnItemClickEvent(address: Address?) : EventBus.Event<Address?>(address)

    class OnItemRemoveEvent(address: Address?) : EventBus.Event<Address?>(address)
}
