/*
 * Holds the state for the chat transfer screen: it loads the agents a chat can be moved to and
 * sends the transfer request, exposing results, errors and a progress flag as read-only LiveData.
 * init must be called with a RestApi before either request method, because mRestApi is lateinit.
 * Each request sets the progress flag to true on the calling thread, runs on the io scheduler and
 * delivers back on the main thread. There the observers clear the flag and publish either data or
 * the throwable.
 */
package ua.telviro.ui.chat.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.chat.provider.ChatDb
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgentItem
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgents

@Suppress("unused")
class SupplierTransferViewModel : ViewModel() {

    private val chatSupportAgents = MutableLiveData<List<ChatSupportAgentItem>>()
    /**
     * Carries no data: a null Void value is set only to tell observers that the transfer
     * succeeded.
     */
    private val transferChatListener = MutableLiveData<Void>()
    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()

    lateinit var mRestApi : RestApi

    fun init(restApi: RestApi) {
        mRestApi = restApi
    }

    fun geChatSupportAgents (): LiveData<List<ChatSupportAgentItem>> {
        return chatSupportAgents
    }

    fun getTransferChatListener(): LiveData<Void> {
        return transferChatListener
    }

    fun getNotifyError(): LiveData<Throwable> {
        return notifyError
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }

    fun getSupplierTransferList(supplierId:String?) {
        showProgressView.value = true
        // A null supplierId loads the result of getChatNortazoSupport, and any other id loads that
        // supplier's agents; both go through the same shared observer.
        if (supplierId==null) {
            mRestApi.getChatNortazoSupport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatSupportAgentsObserver)
        } else{
            mRestApi.getChatSupportSupplierAgents(supplierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatSupportAgentsObserver)
        }
    }

    fun transferChat (topic: String?, chatUserId: String?) {
        showProgressView.value = true
        mRestApi.transferChatSupport(topic, chatUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                // Progress is cleared here rather than in onCompleted, so the screen reacts as
                // soon as the response arrives.
                override fun onNext(void: Void?) {
                    showProgressView.value = false
                    transferChatListener.value = void
                }
                override fun onCompleted() { }
                override fun onError(throwable: Throwable) {
                    showProgressView.value = false
                    notifyError.value = throwable
                }
            })
    }

    /**
     * Progress is cleared in onCompleted or onError, not in onNext, so the list is posted while
     * the flag is still true.
     */
    private val chatSupportAgentsObserver = object : Observer<ChatSupportAgents> {
        override fun onCompleted() {
            showProgressView.value = false
        }

        override fun onError(throwable: Throwable) {
            showProgressView.value = false
            notifyError.value = throwable
        }

        override fun onNext(mChatSupportAgents: ChatSupportAgents) {
            val list = ArrayList<ChatSupportAgentItem>()
            // Null or empty items still post an empty list, so observers always receive a value.
            // Example: items for users 1 and 2 with current uid 2 produce a list holding only user
            // 1.
            if (mChatSupportAgents.items != null && mChatSupportAgents.items.isNotEmpty()) {
                // The current user is not offered as a transfer target
                list.addAll(mChatSupportAgents.items.filter {
                    it.user_id != ChatDb.getInstance().uid
                })
            }
            chatSupportAgents.value = list
        }
    }
}
