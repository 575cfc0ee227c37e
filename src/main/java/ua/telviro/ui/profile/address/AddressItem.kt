/*
 * Shows one saved delivery address as a list row inflated from layout XML, and turns its overflow
 * menu into edit and remove events on the app's EventBus. onFinishInflate looks up the child
 * views, wires the menu button and then injects contentController. onBind is called by the
 * recycler adapter afterwards; it stores the address and fills the row. The popup reads the stored
 * address at click time, so it acts on the row's latest binding.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.SimplePopupHelper
import ua.telviro.ui.view.MKImageView

class AddressItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableRecyclerAdapter.BindableAdapterItem<Address?> {
    /**
     * These lateinit views are set in initViews, and reading any of them before onFinishInflate
     * has run throws.
     */
    private lateinit var descriptionContent: LinearLayout
    private var currentAddress: Address? = null
    private lateinit var icon: MKImageView
    private lateinit var address: TextView
    private lateinit var name: TextView
    private lateinit var more: View
    /**
     * This field stays null until injection in onFinishInflate, and onBind skips loading the icon
     * while it is null.
     */
    @Inject
    @JvmField
    var contentController: ContentController? = null

    private fun initViews() {
        icon = findViewById(R.id.delivery_icon)
        address = findViewById(R.id.address)
        name = findViewById(R.id.name)
        more = findViewById(R.id.more)
        descriptionContent = findViewById(R.id.address_description_content)
        setClickListeners()
    }

    /**
     * Both menu entries return true, so the click is consumed even when no address is bound; in
     * that case nothing is posted.
     */
    private fun onMoreClicked() {
        SimplePopupHelper.showPopupMenu(more, R.menu.actions_profile_address_more) { item: MenuItem? ->
            val menuId = item?.itemId
            when (menuId) {
                R.id.menu_edit -> {
                    currentAddress?.let {
                        EventBus.post(
                            OnItemEditEvent(
                                it
                            )
                        )
                    }
                    true
                }
                R.id.menu_delete -> {
                    currentAddress?.let {
                        EventBus.post(
                            OnItemRemoveEvent(
                                it
                            )
                        )
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun setClickListeners() {
        more.setOnClickListener { onMoreClicked() }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        ViewScope.viewScope(getContext()).inject(this)
    }

    override fun onBind(item: Address?, position: Int) {
        currentAddress = item
        // A null item clears the stored address but leaves the previous texts and icon on screen.
        if (item == null) return
        address.setText(item.address_label)
        name.setText(item.personalInfo)
        descriptionContent.setEnabled(item.isAvailable())
        // The value is copied to a local so the null check can smart-cast it, which the mutable
        // injected property does not allow.
        val contentController = this.contentController
        if (contentController != null) {
            val dsSubtype = item.ds_subtype
            if (dsSubtype != null) {
                icon.setImageUrl(contentController.getDeliveryIconUrl(dsSubtype))
            }
        }
    }

    class OnItemEditEvent(address: Address) : EventBus.Event<Address>(address)

    class OnItemRemoveEvent(address: Address) : EventBus.Event<Address>(address)
}
