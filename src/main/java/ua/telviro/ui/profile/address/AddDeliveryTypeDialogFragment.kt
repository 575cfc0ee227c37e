/*
 * Shows a bottom sheet that lists the delivery options passed in through newInstance and reports
 * the chosen one to a caller-supplied listener. newInstance stores the options as a parcelable
 * argument. onCreateDialog inflates the binding, onCreateView hands its root to the fragment, and
 * onViewCreated reads the options back and attaches the adapter. Tapping a row calls the listener
 * and dismisses the sheet. The listener and contentController are public lateinit fields that the
 * caller sets; neither is needed for the list to appear.
 */
package ua.telviro.ui.profile.address

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.address.AvailableDelivery
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions
import ua.telviro.databinding.AddDeliveryDialogFragmentBinding
import ua.telviro.ui.view.MKImageView

@StabilityInferred(parameters = 0)
class AddDeliveryTypeDialogFragment : BottomSheetDialogFragment() {

    interface IDeliveryTypeClick{
        fun click(addDeliveryType: AvailableDelivery)
    }

    /**
     * If left unset, taps on rows are ignored and the sheet stays open.
     */
    lateinit var iDeliveryTypeClick: IDeliveryTypeClick

    companion object {
        const val DELIVERY_OPTIONS = "delivery_options"
        val TAG = Companion::class.simpleName

        fun newInstance(availableDeliveryOptions: AvailableDeliveryOptions): AddDeliveryTypeDialogFragment {
            val dialog = AddDeliveryTypeDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(DELIVERY_OPTIONS, availableDeliveryOptions)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The field is only tested for initialization; row icons load only after it has been assigned.
     */
    lateinit var contentController: ContentController

    lateinit var binding: AddDeliveryDialogFragmentBinding

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so the binding must exist here; onCreateView
        // returns its root and would throw if it were still uninitialized.
        binding = AddDeliveryDialogFragmentBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to the full screen width while the height still wraps the list; with
        // no dialog or window the default size remains.
        if (dialog != null && dialog!!.getWindow() != null)
            dialog!!.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            // Missing arguments or a missing or null options entry leave the list without an
            // adapter, so the sheet opens empty.
            if (requireArguments().getParcelable<Parcelable>(DELIVERY_OPTIONS) != null) {
                val availableDeliveryOptions = requireArguments().getParcelable<AvailableDeliveryOptions>(DELIVERY_OPTIONS)
                if(availableDeliveryOptions != null) {
                    val adapter = AddDeliveryTypeItemAdapter(availableDeliveryOptions)
                    binding.addressList.layoutManager = LinearLayoutManager(context)
                    binding.addressList.adapter = adapter
                }
            }
        }
    }

    /**
     * Holds the options object itself; the item count and every row come from its items list by
     * position.
     */
    inner class AddDeliveryTypeItemAdapter constructor(private val availableDeliveryOptions: AvailableDeliveryOptions) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = availableDeliveryOptions.items[position]
            holder.addressTitleTextView.text = data.label
            if (this@AddDeliveryTypeDialogFragment::contentController.isInitialized) {
                // Without contentController the icon view keeps whatever image it already had, and
                // only the label is set.
                holder.addressIcon.setImageUrl(data.icon.png)
            }
            holder.itemView.setOnClickListener(View.OnClickListener {
                // The dismiss happens only after the listener has been called, so an unset
                // listener keeps the sheet open.
                if (this@AddDeliveryTypeDialogFragment::iDeliveryTypeClick.isInitialized) {
                    iDeliveryTypeClick.click(data)
                    this@AddDeliveryTypeDialogFragment.dismiss()
                }
            })
        }

        override fun getItemCount(): Int {
            return availableDeliveryOptions.items.size
        }
    }

    /**
     * The item layout is inflated with attachToRoot false because RecyclerView attaches the row
     * view itself.
     */
    inner class ViewHolder constructor(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.add_delivery_type_dialog_item, parent, false)) {
        val addressTitleTextView: TextView = itemView.findViewById(R.id.address_title_text_view)
        val addressIcon: MKImageView = itemView.findViewById(R.id.address_icon)
    }
}
