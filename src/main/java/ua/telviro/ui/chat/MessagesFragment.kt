package ua.telviro.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.chat.MkChat
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat
import ua.telviro.facilities.EventBus
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

/**
 * The screen of one chat topic. Its view (MessagesView, or LandingMessagesView for a chat opened
 * from a product landing) reads the topic, product, supplier and chat info from this fragment's
 * arguments; the fragment asks for sign-in and runs the image picker for the view's attach button.
 */
class MessagesFragment : BaseFragment() {

    @Inject
    lateinit var mAuthController: AuthController

    @Inject
    lateinit var mChat: MkChat

    private lateinit var imageSelectorLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is started, as the result API requires.
        imageSelectorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImageSelectorResult(result)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!mAuthController.authorized()) {
            mAuthController.runAuthenticated(Intent(), activity, SignupPage.ONBO_START_CHAT)
        }
        // Signs in to the chat as the chat list does (unless signed in already); the view joins the
        // topic on the login event.
        mChat.setLoginSessionId(mAuthController.getCookieSessionAsBytes())
        if (!mChat.isAuthenticated) mChat.connect()
        // A chat opened from a product landing carries its chat info and gets the landing view.
        val layoutId = if (arguments?.containsKey(EXTRA_CHAT_INFO) == true) {
            R.layout.landing_fragment_messages
        } else {
            R.layout.fragment_messages
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * The attach button of the messages view asks for an image; the picked one comes back as
     * ChatUploadImage.
     */
    @Subscribe
    fun onChatOpenImageSelector(event: ChatOpenImageSelector) {
        if (isHidden) return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        imageSelectorLauncher.launch(Intent.createChooser(intent, getString(R.string.select_image)))
    }

    // Marker event
    class ChatOpenImageSelector

    /**
     * The picker's result intent; its data is the uri of the image to send.
     */
    class ChatUploadImage(data: Intent) : EventBus.Event<Intent>(data)

    companion object {
        const val FRAGMENT_TAG = "MessagesFragment"

        private const val EXTRA_TOPIC_KEY = "extra_topic_key"
        private const val EXTRA_PRODUCT_INFO = "extra_product_info"
        private const val EXTRA_SUPPLIER_ID = "extra_supplier_id"
        private const val EXTRA_CHAT_INFO = "extra_chat_info"
        private const val EXTRA_AVATAR_URL = "extra_avatar_url"

        /**
         * Only a picked image (RESULT_OK with data) is passed on to the messages view.
         */
        @JvmStatic
        fun onImageSelectorResult(result: ActivityResult) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                EventBus.postToUi(ChatUploadImage(data))
            }
        }

        /**
         * Opens the topic in the given tab, or in the current one when tab is null.
         */
        @JvmStatic
        fun show(context: Context?, topic: String?, tab: TabFragments?) {
            show(context, bundleOf(EXTRA_TOPIC_KEY to topic), tab)
        }

        /**
         * Opens a new topic with the avatar it was created with.
         */
        @JvmStatic
        fun show(context: Context?, topic: String?, avatarUrl: String?, tab: TabFragments?) {
            show(context, bundleOf(EXTRA_TOPIC_KEY to topic, EXTRA_AVATAR_URL to avatarUrl), tab)
        }

        /**
         * The product's own chat: the topic is the product's chat_id.
         */
        @JvmStatic
        fun showProductChat(context: Context?, chatId: String?, productInfo: ProductInfo?) {
            show(
                context,
                bundleOf(EXTRA_TOPIC_KEY to chatId, EXTRA_PRODUCT_INFO to Parcels.wrap(productInfo)),
                null
            )
        }

        /**
         * A new chat with the product's supplier (or support), created by the messages view.
         */
        @JvmStatic
        fun showProductChatSupplier(context: Context?, productInfo: ProductInfo?) {
            show(context, bundleOf(EXTRA_PRODUCT_INFO to Parcels.wrap(productInfo)), null)
        }

        /**
         * A new chat with the supplier of the given slug, created by the messages view.
         */
        @JvmStatic
        fun showProductChatSupplier(context: Context?, supplierSlug: String?) {
            show(context, bundleOf(EXTRA_SUPPLIER_ID to supplierSlug), null)
        }

        /**
         * The chat of a product landing section, shown in the landing messages view.
         */
        @JvmStatic
        fun showProductLandingChatSupplier(context: Context?, chat: Chat?) {
            show(context, bundleOf(EXTRA_CHAT_INFO to Parcels.wrap(chat)), null)
        }

        private fun show(context: Context?, args: Bundle, tab: TabFragments?) {
            context ?: return
            MainActivity.getMainActivity(context)?.navigationFragmentController
                ?.show(MessagesFragment::class.java, tab, args, null, null)
        }
    }
}
