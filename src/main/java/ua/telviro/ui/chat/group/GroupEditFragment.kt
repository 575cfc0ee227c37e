/*
 * Screen for creating a group chat or editing an existing group's name and avatar; the mode
 * depends on whether a topic key argument is present. On apply, a newly picked image is first
 * uploaded through restApi, and the returned URL, or null, goes to applyGroupChanges. With no
 * topic, that method opens the message screen for a new group. Otherwise it subscribes to the
 * topic; the subscribe callback runs onReadyToApply, which sets the description and then leaves
 * the topic, and the final listener closes the screen. Upload and chat failures come back to
 * error, which re-enables the button and hides the progress.
 */
package ua.telviro.ui.chat.group

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

import co.tinode.tinodesdk.ComTopic
import co.tinode.tinodesdk.PromisedReply
import co.tinode.tinodesdk.Tinode
import co.tinode.tinodesdk.model.ServerMessage

import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe

import dagger.ObjectGraph

import java.io.File

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.chat.MkChat
import ua.telviro.data.chat.VxCard
import ua.telviro.data.chat.model.ChatAvatarResult
import ua.telviro.data.rest.NamedTypedByteArray
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.databinding.ChatGroupEditBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.chat.ChatsTitleToolbar
import ua.telviro.ui.chat.FragmentScope
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.SimpleTextWatcher
import ua.telviro.ui.view.BaseTitleToolbar
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.view.MKToast
import ua.telviro.utils.FilesUtils
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.MKCustomizer
import ua.telviro.utils.RestUtils

open class GroupEditFragment : BaseFragment() {

    companion object {

        val FRAGMENT_TAG = GroupEditFragment::class.simpleName

        const val TOPIC_KEY = "topic_key"

        /**
         * A null key opens the screen in create mode and a key opens edit mode. If the context
         * yields no MainActivity, nothing is shown.
         */
        fun show(context: Context, topicKey: String? = null) {
            val args = bundleOf(TOPIC_KEY to topicKey)
            MainActivity.getMainActivity(context)
                ?.getNavigationFragmentController()
                ?.show(
                    GroupEditFragment::class.java,
                    null,
                    args,
                    null,
                    null
                )
        }
    }

    @Inject lateinit var chatApi: MkChat
    @Inject lateinit var restApi: RestApi
    @Inject lateinit var titleView: ChatsTitleToolbar

    lateinit var binding: ChatGroupEditBinding
    /**
     * Looked up in createContentView. It stays null when there is no key or the client has no such
     * topic, and a null topic sends applyGroupChanges down the create path.
     */
    var topic: ComTopic<VxCard>? = null
    private var topicKey: String? = null
    /**
     * Set by resultLauncher. While it is non-null, apply uploads this file before changing the
     * group.
     */
    private var newAvatarPath: String? = null
    /**
     * Kept so onDestroy can cancel an upload that is still running.
     */
    private var avatarSubscription: Subscription? = null

    /**
     * Added to the chat client in onCreate and createContentView, and removed in onDestroyView.
     */
    private val chatEventListener = Tinode.EventListener()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        topicKey = arguments?.getString(TOPIC_KEY)

        chatApi.addListener(chatEventListener)
        chatApi.connect()

        // Only a found topic replaces the field; a missing one leaves it null.
        chatApi.getTopic(topicKey)?.let { topic = it as ComTopic<VxCard> }

        // binding was inflated in onCreate, so it exists by the time this returns.
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white_light
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatGroupEditBinding.inflate(layoutInflater)

        chatApi.addListener(chatEventListener)
    }

    override fun onDestroy() {
        // Cancelling stops a late upload result from reaching error or applyGroupChanges after the
        // fragment is gone.
        avatarSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatApi.removeListener(chatEventListener)
        chatApi.onDestroy()
        binding.chatGroupInputName?.removeTextChangedListener(emptyTextWatcher)
    }

    override fun onFragmentScreenVisibilityChanged(isVisible: Boolean) {
        super.onFragmentScreenVisibilityChanged(isVisible)
        // When shown, the screen focuses the name field and raises the keyboard. When hidden, it
        // detaches the topic listener, so a later subscribe reply no longer reaches
        // onReadyToApply.
        if (isVisible) {
            KeyboardUtils.showSoftKeyboard(binding.chatGroupInputName, true)
        } else {
            topic?.setListener(null)
            KeyboardUtils.hideSoftKeyboard(context)
        }
    }
    @Subscribe
    open fun onInternetConnectionAvailableEvent(event: BaseActivity.OnInternetConnectionAvailableEvent) {
        // Reconnects only while this screen is shown and the client is not authenticated.
        if (!isHidden && !chatApi.isAuthenticated) {
            chatApi.connect()
        }
    }

    override fun onProvideTitleToolbar(toolbar: BaseTitleToolbar?) {
        // Only a ChatsTitleToolbar is passed on to the base class; other toolbars are ignored.
        if (toolbar is ChatsTitleToolbar) {
            super.onProvideTitleToolbar(toolbar)
        }
    }

    override fun onSetupTitle() {
        titleView.setShowUp(true)
        if (topicKey == null) {
            titleView.setToolbarTitle(R.string.chat_group)
        } else {
            titleView.setToolbarTitle(R.string.menu_edit)
        }
    }
    @Subscribe
    fun onSignOutEvent(event: AuthController.SignOutEvent) {
        // On sign-out the screen removes itself, unless its activity is already destroyed.
        if (!BaseActivity.isActivityDestroyed(context)) {
            removeFragment(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            chatGroupAvatar.useCircleView = true
            chatGroupInputName.addTextChangedListener(emptyTextWatcher)
            // Edit mode fills in the name and avatar from topic and relabels the button.
            if (topicKey != null) {
                showEditViewMode(view)
            }
            chatGroupAvatar.setOnClickListener { openImagesPicker() }
            chatGroupApplyButton.setOnClickListener {
                // Blocks a second submit. The busy state is undone by error or by the
                // not-connected branch of applyGroupChanges; on success the screen closes.
                chatGroupApplyButton.isEnabled = false
                loadProgress.progressView.visibility = View.VISIBLE
                val path = newAvatarPath
                // A picked image is uploaded first, and its URL reaches applyGroupChanges from
                // onNext. Otherwise null is passed as the avatar URL.
                if (path != null) {
                    uploadAvatar(path)
                } else {
                    applyGroupChanges(null)
                }
            }
        }

    }

    /**
     * Enables apply only when the trimmed name is not empty: "  " disables it and " a " enables
     * it. It also clears any error shown on the input layout.
     */
    private val emptyTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            binding.chatGroupApplyButton.isEnabled = editable.trim().isNotEmpty()
            MKCustomizer.setError(binding.chatGroupInputLayout, null)
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.data?.also { returnUri ->
                val file = FilesUtils.createFileFromInputStream(context, returnUri)
                if (file != null) {
                    newAvatarPath = file.path
                    ImageUtils.loadCircleCropBitmap(newAvatarPath, binding.chatGroupAvatar)
                    // the button stays enabled when the name field has no text object
                    binding.chatGroupApplyButton.isEnabled = binding.chatGroupInputName?.text?.let { it.trim().isNotEmpty() } ?: true
                }
            }
        }
    }

    private fun openImagesPicker() {
        // Android 13 and later use the system photo picker action, and older versions use the
        // generic pick intent. The MIME type limits both to images.
        val pickIntent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Intent(MediaStore.ACTION_PICK_IMAGES) else Intent(Intent.ACTION_PICK)
        pickIntent.type= "image/*"
        resultLauncher.launch(pickIntent)
    }

    internal fun error(e: Throwable?) {
        binding.chatGroupApplyButton.isEnabled = true
        binding.loadProgress.progressView.visibility = View.GONE
        // A parsed server error is shown in a dialog. Anything else is recorded to Crashlytics and
        // shown through the connection error handler; a null e is recorded as a plain Exception.
        val error: ApiResultError? = RestUtils.getError(e)
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(context, e?.message)
        } else {
            MaterialDialog.Builder(requireContext())
                .title(R.string.error_title)
                .content(error.toString())
                .positiveText(R.string.button_ok)
                .show()
        }
    }
    private fun showEditViewMode(rootView: View) {
        // With no topic, these calls receive null.
        binding.chatGroupInputName.setText(topic?.pub?.fn)
        binding.chatGroupAvatar.setImageUrl(topic?.pub?.photo_url)
        binding.chatGroupApplyButton.text = rootView.resources.getString(R.string.done_finish)
    }

    /**
     * If checkDimensions(path, MAX_PHOTO_DIMENSION) passes, the rotated file is sent as is.
     * Otherwise the bitmap loaded at MAX_PHOTO_DIMENSION is sent as JPEG bytes under the file's
     * name. The upload runs on io and results arrive on the main thread.
     */
    fun uploadAvatar(path: String) {
        val file: File = ImageUtils.rotateImageLikeFile(path)
        val result: Observable<ChatAvatarResult> = if (ImageUtils.checkDimensions(path, ImageUtils.MAX_PHOTO_DIMENSION)) {
            restApi.uploadChatAvatar(RestUtils.getTypedFile(file))
        } else {
            val data: ByteArray = ImageUtils.loadBitmapBytes(path, ImageUtils.MAX_PHOTO_DIMENSION)
            restApi.uploadChatAvatar(NamedTypedByteArray("image/jpeg", file.name, data))
        }

        avatarSubscription = result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ChatAvatarResult> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    error(e)
                }
                // Each emitted result continues with the server's URL for the new avatar.
                override fun onNext(chatAvatarResult: ChatAvatarResult) {
                    applyGroupChanges(chatAvatarResult.url)
                }
            })
    }

    fun applyGroupChanges(newAvatarUrl: String?) {
        // The name is trimmed, so "  Team " becomes "Team".
        val newGroupName = binding.chatGroupInputName?.text?.trim().toString()
        // The local copy lets Kotlin smart-cast topic to non-null inside the branches below.
        val topic = topic
        when {
            topic == null -> {
                // Creation happens through the message screen, keyed by "new" followed by the name
                // (for example "newTeam"), after which this screen closes.
                MessagesFragment.show(context, "new$newGroupName", newAvatarUrl, null)
                removeFragment(context)
            }
            // Edits need an authenticated client. The topic is subscribed with a description
            // query, and the listener's onSubscribe starts the actual change.
            chatApi.isAuthenticated -> {
                topic.setListener(object : ComTopic.ComListener<VxCard>() {
                    override fun onSubscribe(code: Int, text: String) {
                        onReadyToApply(newGroupName, newAvatarUrl)
                    }
                })
                // If the subscribe fails, the failure is reported through error on the view
                // thread.
                topic.subscribe(null, topic.metaGetBuilder.withDesc().build())
                    .thenCatch(ApplyGroupChangesFailureListener(this@GroupEditFragment))
            }
            else -> {
                // Not connected: this undoes the busy state set by the click handler and shows a
                // toast instead.
                binding.chatGroupApplyButton.isEnabled = true
                binding.loadProgress.progressView.visibility = View.GONE
                MKToast.show(context, R.string.server_connection_error)
            }
        }
    }

    fun onReadyToApply(newGroupName: String?, newAvatarUrl: String?) {
        // A fresh card carries only the name and the avatar URL; the URL is null when no image was
        // picked.
        val vCard = VxCard()
        vCard.fn = newGroupName
        vCard.photo_url = newAvatarUrl
        var reply = topic?.setDescription(vCard, null)
        // On success the topic is left, and the final listener then closes the screen. A failed
        // description update goes to ReadyToApplyFailureListener, which shows it through error.
        reply?.thenApply(object : PromisedReply.SuccessListener<ServerMessage<*, *, *, *>>() {
            @Throws(Exception::class)
            override fun onSuccess(result: ServerMessage<*, *, *, *>?): PromisedReply<ServerMessage<*, *, *, *>>? {
                var reply = topic?.leave()
                reply?.thenFinally(ReadyToApplyFinalListener(this@GroupEditFragment))
                return null
            }
        }, ReadyToApplyFailureListener(this@GroupEditFragment))
    }
}
