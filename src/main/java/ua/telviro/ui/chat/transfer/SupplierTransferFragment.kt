/*
 * Screen for handing a chat topic to a chosen support agent or to ALL. show stores the finish
 * callback in the companion and opens the fragment with the supplier id and topic name as
 * arguments. onCreate builds the binding and view model, and onViewCreated asks for that
 * supplier's agents and observes the results. Tapping an agent or the flagAsNew button opens a
 * yes/no dialog whose yes calls transferChat. When the view model reports the transfer, the stored
 * callback finishes the chat and the fragment removes itself.
 */
package ua.telviro.ui.chat.transfer

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tinode.tinodesdk.ComTopic
import com.afollestad.materialdialogs.MaterialDialog
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.chat.MkChat
import ua.telviro.data.chat.VxCard
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgentItem
import ua.telviro.databinding.SupplierTransferFragmentBinding
import ua.telviro.ui.chat.ChatsTitleToolbar
import ua.telviro.ui.chat.FragmentScope
import ua.telviro.ui.chat.MessagesView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.utils.RestUtils

class SupplierTransferFragment : BaseFragment() {
    @Inject
    lateinit var titleView: ChatsTitleToolbar
    @Inject
    lateinit var mRestApi: RestApi
    @Inject
    lateinit var mChat: MkChat

    lateinit var binding: SupplierTransferFragmentBinding
    private lateinit var supplierTransferViewModel: SupplierTransferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SupplierTransferFragmentBinding.inflate(layoutInflater)
        // The view model is scoped to this fragment and gets the injected RestApi through init
        // before onViewCreated uses it.
        supplierTransferViewModel = ViewModelProvider(this).get(SupplierTransferViewModel::class.java)
        supplierTransferViewModel.init(mRestApi)
    }

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing SUPPLIER_ID argument is passed on as null.
        supplierTransferViewModel.getSupplierTransferList(arguments?.getString(SUPPLIER_ID))
        supplierTransferViewModel.geChatSupportAgents().observe(viewLifecycleOwner, this::showSupportAgents)
        // Null emissions are ignored; otherwise the progress view's visibility follows the flag.
        supplierTransferViewModel.isShowProgressView().observe(viewLifecycleOwner) { show -> show?.let { UiUtils.setVisible(it, binding.progressView) } }
        supplierTransferViewModel.getNotifyError().observe(viewLifecycleOwner) { throwable -> throwable?.let { RestUtils.showError(context, throwable) } }
        // On each transfer result, the shared callback, if still set, finishes the chat, and then
        // this fragment is removed.
        supplierTransferViewModel.getTransferChatListener().observe(viewLifecycleOwner) {
            mIFinishChat?.finish()
            removeFragment(context)
        }
        // Passes no agent id, so the dialog's default ALL is sent to transferChat.
        binding.flagAsNew.setOnClickListener { showTransferDialog(context, dialogContent = getString(R.string.move_to_new) + '?') }
    }

    private fun showSupportAgents(items: List<ChatSupportAgentItem>?) {
        // A null or empty list leaves the RecyclerView as it was.
        if (!items.isNullOrEmpty()) {

            // The topic named in the arguments supplies the subscriptions the adapter reads for
            // each agent's online state.
            val topic = mChat.getTopic(arguments?.getString(TOPIC_NAME)) as ComTopic<VxCard>

            val adapter = SupplierTransferAdapterNew(items, topic.subscriptions)

            binding.suppliersList.layoutManager = LinearLayoutManager(context)
            binding.suppliersList.adapter = adapter
            adapter.setOnItemClickListener(object : ItemClickListener {
                override fun onClick(chatSupportAgentItem: ChatSupportAgentItem, position: Int) {
                    // Confirming sends this agent's user_id as the transfer target.
                    showTransferDialog(context, chatSupportAgentItem.user_id, resources.getString(R.string.transfer_chat_dialog, chatSupportAgentItem.nickname))
                }
            })
        }
    }

    override fun onDestroy() {
        // Clears the companion-held callback so it is not kept past this fragment.
        mIFinishChat = null
        super.onDestroy()
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getCustomPaddingRect(): Rect {
        // The bottom navigation bar height is used as both the top and bottom padding.
        val padding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, padding, 0, padding)
    }

    override fun onProvideTitleToolbar(toolbar: BaseTitleToolbar) {
        // Only a ChatsTitleToolbar is passed to the base class; other toolbars are ignored.
        if (toolbar is ChatsTitleToolbar) super.onProvideTitleToolbar(toolbar)
    }

    override fun onSetupTitle() {
        // Skips setup when the injected titleView has not been assigned yet.
        if (::titleView.isInitialized) {
            titleView.setShowUp(true)
            titleView.setToolbarTitle(R.string.transfer_chat)
            titleView.hideAvatar()
        }
    }

    /**
     * Without a context no dialog appears. The negative button only closes the dialog, and the
     * positive one transfers the argument topic to chatSupportAgentItemId.
     */
    private fun showTransferDialog(context: Context?, chatSupportAgentItemId: String? = ALL, dialogContent: String) {
        context?.let {
            MaterialDialog
                    .Builder(it)
                    .content(dialogContent)
                    .positiveText(R.string.yes_upper)
                    .negativeText(R.string.no_upper)
                    .onPositive { materialDialog, dialogAction ->
                        supplierTransferViewModel.transferChat(arguments?.getString(TOPIC_NAME), chatSupportAgentItemId)
                    }.show()
        }
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    companion object {

        private const val ALL = "all"
        const val SUPPLIER_ID = "supplier_id"
        private const val TOPIC_NAME = "topic_name"
        val FRAGMENT_TAG: String = SupplierTransferFragment::class.java.simpleName

        /**
         * Held in the companion rather than the argument bundle, so every instance shares it, and
         * each show call replaces the previous value.
         */
        private var mIFinishChat: MessagesView.IFinishChat? = null

        /**
         * Stores the callback before navigating; if no MainActivity is found for the context,
         * nothing is shown but the callback stays set.
         */
        fun show(activity : Context, supplierId: String?, topicName: String, iFinishChat: MessagesView.IFinishChat) {
            mIFinishChat = iFinishChat
            MainActivity.getMainActivity(activity)?.let {
                it.navigationFragmentController.show(SupplierTransferFragment::class.java, null, bundleOf(
                    SUPPLIER_ID to supplierId, TOPIC_NAME to topicName), null, null)
            }
        }
    }
}
