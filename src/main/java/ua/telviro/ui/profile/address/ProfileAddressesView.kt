/*
 * Shows the user's saved delivery addresses in a list, with a button for adding a new one, and
 * reacts to events from the event bus. After inflation it looks up its child views, gets its
 * dependencies through ViewScope, and creates the list adapter. While attached to a window it
 * listens for item edit and remove requests, errors, info dialogs, profile reloads and fragment
 * show or hide. Removing an address and finishing a profile reload both go through
 * ProfileController, and each completed reload refills the list. The progress view is shown at the
 * end of inflation and hidden by the reload, error and dialog handlers.
 */
package ua.telviro.ui.profile.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.content.ContentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.address.AvailableDelivery
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.choose.ChooseDeliveryTypeFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.ProgressView

class ProfileAddressesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Held weakly and read only by the show/hide handler, which checks whether the fragment is
     * still hidden.
     */
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var contentController: ContentController

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * These views and the adapter are set in initViews and onFinishInflate, so reading them before
     * inflation finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var list: RecyclerView
    private lateinit var emptyView: View
    private lateinit var addAddressFab: FloatingActionButton

    private lateinit var progressView: ProgressView

    private lateinit var adapter: BindableRecyclerAdapter<Address>


    /**
     * Looks children up in the inflated layout, so it can only run once inflation is done.
     */
    private fun initViews() {
        progressView = findViewById(R.id.progress_view)
        list = findViewById(R.id.list)
        emptyView = findViewById(R.id.empty_view)
        addAddressFab = findViewById(R.id.add_address_fab)
    }

    /**
     * The new address carries only the chosen delivery subtype; every other field is left at the
     * Address defaults.
     */
    internal fun onDeliveryTypeClickedNew(availableDelivery: AvailableDelivery) {
        val address = Address()
        address.ds_subtype = availableDelivery.delivery_subtype
        AddressEditFragment.show(context, address)
    }

    /**
     * If getAddresses returns null, the list and the empty view keep their current state.
     */
    private fun refresh() {
        val addresses = profileController.getAddresses()

        if (addresses != null) {
            adapter.replaceWith(addresses)
            // With zero addresses the empty view is shown and the list hidden; with three, the
            // reverse.
            UiUtils.setVisible(adapter.isEmpty(), emptyView)
            UiUtils.setVisible(!adapter.isEmpty(), list)
        }
    }

    @Subscribe
    fun editAddress(editEvent: AddressItem.OnItemEditEvent) {
        val address = editEvent.get()

        // A "carrier" address always opens the plain editor, even when the map flag is on.
        if (FirebaseHelper.abMap() && address.ds_subtype != "carrier") {
            AddressProfileMapEditFragment.show(context, address)
        } else {
            AddressEditFragment.show(context, address)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach means the handlers below run only while the
        // view is attached.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    @Subscribe
    fun onError(errorEvent: InfoView.ErrorEvent) {
        val info = errorEvent.get()
        // A null message gets the generic connection error and closes the screen through back
        // navigation, without checking whether the activity is destroyed.
        if (info == null) {
            ConnectionErrorHandler.show(context, null)
            UiUtils.hide(progressView)
            baseActivity.onBackPressed()
            return
        }
        // On a destroyed activity this returns before the progress view is hidden.
        if (BaseActivity.isActivityDestroyed(context)) return

        MaterialDialog.Builder(context)
                .title(R.string.error_title)
                .content(info)
                .positiveText(R.string.button_ok)
                .show()

        UiUtils.hide(progressView)
    }

    @Subscribe
    fun onFragmentShowHideEvent(event: BaseFragment.OnFragmentShowHideEvent) {
        // Reloads only on a show event, and only when the fragment is still referenced and not
        // hidden.
        if (event.isShow) {
            val fragment = fragment.get()
            if (fragment != null && !fragment.isHidden) {
                profileController.reloadProfile()
            }
        }
    }

    @Subscribe
    fun onInfoDialog(event: InfoView.DialogEvent) {
        if (BaseActivity.isActivityDestroyed(context)) return

        MaterialDialog.Builder(context)
                .title(event.title)
                .content(event.get())
                .positiveText(R.string.button_ok)
                .show()

        UiUtils.hide(progressView)
    }

    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted?) {
        UiUtils.hide(progressView)
        refresh()
    }

    @Subscribe
    fun removeAddress(removeEvent: AddressItem.OnItemRemoveEvent) {
        // Within this view, the progress view is hidden again only by the reload, error and dialog
        // handlers.
        UiUtils.show(progressView)
        profileController.removeAddress(removeEvent.get())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
        // Injection must come before the click listener can run, because that path uses the
        // injected controllers and activity.
        ViewScope.viewScope(context).inject(this)
        list.setLayoutManager(LinearLayoutManager(context))
        adapter = BindableRecyclerAdapter<Address>(R.layout.profile_address_item)
        list.setAdapter(adapter)
        // The map flow or the delivery type dialog, depending on the remote flag
        addAddressFab.setOnClickListener {
            if (FirebaseHelper.abMap()) {
                ChooseDeliveryTypeFragment.show(context)
            } else {
                showAddDeliveryTypeDialogFragment()
            }
        }
        // Visible from the start until the first reload, error or dialog event hides it.
        UiUtils.show(progressView)
    }

    private fun showAddDeliveryTypeDialogFragment() {
        // If the options come back null, the progress view is hidden and no dialog appears.
        UiUtils.show(progressView)
        profileController.getAvailableDeliveryOptions(object : ProfileController.IAvailableDeliveryOptions {
            override fun setDeliveryOptions(availableDeliveryOptions: AvailableDeliveryOptions?) {
                UiUtils.hide(progressView)
                if (availableDeliveryOptions != null) {
                    val fragment = AddDeliveryTypeDialogFragment.newInstance(availableDeliveryOptions)
                    fragment.iDeliveryTypeClick = (object : AddDeliveryTypeDialogFragment.IDeliveryTypeClick {
                        override fun click(addDeliveryType: AvailableDelivery) {
                            onDeliveryTypeClickedNew(addDeliveryType)
                        }
                    })
                    // The click callback and the content controller are set on the dialog before
                    // it is shown.
                    fragment.contentController = contentController
                    fragment.show(baseActivity.supportFragmentManager, AddDeliveryTypeDialogFragment.TAG)
                }
            }
        })
    }
}
