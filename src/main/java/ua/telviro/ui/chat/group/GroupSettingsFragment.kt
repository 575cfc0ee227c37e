/*
 * Shows a group chat's settings screen, with its member list, a notification switch, an
 * add-members dialog and a button that deletes the topic and then returns to the chat list.
 * createContentView reads the topic name from the arguments, connects the chat API and looks up
 * the cached topic. onViewCreated then binds every control from that topic. The same event
 * listener is registered in onCreate and again in createContentView, and onDestroyView removes it.
 * Otto events reconnect the API when the network returns and remove the screen on sign-out.
 */
package ua.telviro.ui.chat.group

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import co.tinode.tinodesdk.ComTopic
import co.tinode.tinodesdk.PromisedReply
import co.tinode.tinodesdk.Tinode
import co.tinode.tinodesdk.model.PrivateType
import co.tinode.tinodesdk.model.ServerMessage
import co.tinode.tinodesdk.model.Subscription
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.chat.MkChat
import ua.telviro.data.chat.VxCard
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.databinding.ChatGroupSettingsBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.chat.ChatsFragment
import ua.telviro.ui.chat.FragmentScope
import ua.telviro.ui.chat.MessagesTitleToolbar
import ua.telviro.ui.chat.group.view.ShareChatDialogView
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.utils.DeviceUtils
import com.squareup.otto.Subscribe

class GroupSettingsFragment : BaseFragment() {

    companion object {
        val FRAGMENT_TAG = GroupSettingsFragment::class.qualifiedName

        /**
         * Opens this screen through the main activity's navigation controller, with the topic
         * passed under TOPIC_NAME; it does nothing if the activity or its controller is missing.
         */
        fun show(context: Context, topic: String?) {
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val controller = mainActivity.navigationFragmentController
                if (controller != null) {
                    controller.show(GroupSettingsFragment::class.java, null, bundleOf(TOPIC_NAME to topic), null, null)
                }
            }
        }

        const val GALLERY_REQUEST_CODE = 12367
        const val TOPIC_NAME = "topic_name"
    }

    /**
     * Inflated in onCreate, so it exists before createContentView returns its root.
     */
    lateinit var binding: ChatGroupSettingsBinding

    /**
     * Assigned in createContentView; reading it before then throws.
     */
    lateinit var topicName: String

    @Inject
    lateinit var chatApi: MkChat

    @Inject
    lateinit var mssagesToolbar: MessagesTitleToolbar

    /**
     * Null when the chat API holds no topic under topicName; every use below guards for this,
     * leaving an empty member list and the switch off.
     */
    var topic: ComTopic<VxCard>? = null

    /**
     * Added to chatApi in both onCreate and createContentView, and removed once in onDestroyView.
     */
    val chatEventListener: Tinode.EventListener = Tinode.EventListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatGroupSettingsBinding.inflate(layoutInflater)
        chatApi.addListener(chatEventListener)
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun createFragmentGraph(): ObjectGraph {
        val graph = FragmentScope.fragmentScope(this)
        return graph.getResultGraph()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kotlin string concatenation turns a missing argument into the text "null", so topicName
        // is never a null reference.
        topicName = "" + arguments?.getString(TOPIC_NAME)
        chatApi.addListener(chatEventListener)
        chatApi.connect()
        // The cast checks only that the object is a ComTopic; the VxCard type argument is erased
        // and not checked at runtime.
        chatApi.getTopic(topicName)?.let { topic = it as ComTopic<VxCard> }
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        // The top inset is the nav bar height plus 72 dp for the app bar, and the bottom inset is
        // the nav bar alone. For example, a 112 px bar with 72 dp at density 2 (144 px) gives top
        // 256 and bottom 112.
        val bottomNavBarSize = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        val appBarSize = DeviceUtils.dpToPx(context, 72)
        return Rect(
                0,
                bottomNavBarSize + appBarSize,
                0,
                bottomNavBarSize
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            chatGroupSubscribers.setHasFixedSize(true)
            val subscriptions = topic?.subscriptions
            // joined members only, the current user first
            chatGroupSubscribers.adapter = ChatGroupSubscribersAdapter(
                    if (subscriptions != null) {
                        // The sort key is false only for the current user, and false sorts before
                        // true. sortedBy is stable, so members [A, me, B] become [me, A, B].
                        subscriptions.filter { subscription -> subscription?.acs?.isJoiner == true }
                                .sortedBy { subscription -> !TextUtils.equals(subscription.user, ChatDb.getInstance().getUid()) }
                    } else {
                        emptyList()
                    }
            )


            //remove or leave button
            if (topic != null) {
                topic?.isGrpType
                // Only owners get the remove label; others keep the layout's text, but the click
                // handler calls delete either way.
                if ((topic?.accessMode != null) && (topic?.accessMode?.isOwner == true)) {
                    chatGroupSettingsRemove.text = getString(R.string.chat_menu_group_remove)
                }
            }

            //notification switch
            chatGroupSettingsNotificationsSwitch.isChecked = !(topic?.isMuted ?: true)

            // Checked means notifications are on, so the muted flag is the inverse.
            chatGroupSettingsNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
                topic?.updateMuted(!isChecked)
            }

            chatGroupSettingsAddMembers.setOnClickListener {
                onAddMembers()
            }

            chatGroupSettingsRemove.setOnClickListener {
                onRemoveOrLeave()
            }
        }
    }

    private fun onAddMembers() {
        context?.let {
            val dialog = MaterialDialogHelper.buildBottomDialogWithoutTabBar(
                    it,
                    R.layout.share_chat_dialog_view,
                    true
            )

            // Throws if the layout's root view is not a ShareChatDialogView.
            val contentView: ShareChatDialogView = dialog.customView as ShareChatDialogView
            contentView.setTopicName(topicName, object : ShareChatDialogView.ICloseShareChatDialog {
                override fun close() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    private fun onRemoveOrLeave() {
        topic?.let {
            // Navigation happens only on a successful reply, posted to the view so it runs on the
            // main thread. If the view is already gone, nothing is posted. Returning null adds no
            // further step to the chain.
            it.delete()?.thenApply(object : PromisedReply.SuccessListener<ServerMessage<*, *, *, *>>() {
                override fun onSuccess(result: ServerMessage<*, *, *, *>?): PromisedReply<ServerMessage<*, *, *, *>>? {
                    view?.post { ChatsFragment.show(context, null) }
                    return null
                }
            })
        }
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        if (show) {
            // Refreshes the toolbar title each time the screen becomes visible, but only when a
            // topic was found.
            topic?.let { mssagesToolbar.showSettingsChatTitle(it) }
        }
    }

    @Subscribe
    fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // Reconnects only while this screen is shown and the API is not yet authenticated.
        if (!isHidden && !chatApi.isAuthenticated) {
            chatApi.connect()
        }
    }

    override fun onProvideTitleToolbar(baseTitleToolbar: BaseTitleToolbar?) {
        // Any other toolbar type is ignored and not passed to the base class.
        if (baseTitleToolbar is MessagesTitleToolbar) {
            super.onProvideTitleToolbar(baseTitleToolbar)
        }
    }

    override fun onSetupTitle() {
        with(mssagesToolbar) {
            setShowUp(true)
            topic?.let {
                if (it.isGrpType){
                    // The edit button appears only for group topics the user manages. Otherwise
                    // chat_message_more is left as the toolbar had it.
                    if (it.isManager) {
                        val chatMessageMore: AppCompatImageView = findViewById(R.id.chat_message_more)
                        chatMessageMore.visibility = View.VISIBLE
                        chatMessageMore.setImageResource(R.drawable.ic_edit_24)
                        chatMessageMore.contentDescription = chatMessageMore.resources.getString(R.string.menu_edit)
                        chatMessageMore.setOnClickListener {
                            GroupEditFragment.show(requireContext(), topicName)
                        }

                    }
                }
            }
        }
    }

    @Subscribe
    fun onSignOutEvent(event: AuthController.SignOutEvent) {
        // The fragment is removed only while its activity is still alive.
        if (!BaseActivity.isActivityDestroyed(context)) {
            removeFragment(context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatApi.removeListener(chatEventListener)
        // The listener is detached before onDestroy is called on the chat API.
        chatApi.onDestroy()
    }

    /**
     * Each row is bound from one subscription with the chat_group_subscriber_item layout.
     */
    class ChatGroupSubscribersAdapter(list: List<Subscription<VxCard, PrivateType>>) : BindableRecyclerAdapter<Subscription<VxCard, PrivateType>>(R.layout.chat_group_subscriber_item, list) {}
}
