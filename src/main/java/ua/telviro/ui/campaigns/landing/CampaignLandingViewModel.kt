/*
 * Holds LiveData for the discovery bar, the stories list, errors, the progress flag and a "can
 * update app" flag. init must be called before getDiscoveryBar or getStoriesList, because the
 * lateinit controllers otherwise throw. getDiscoveryBar fetches on the io scheduler and delivers
 * results on the main thread, where setValue is allowed. getStoriesList loads the app-start
 * stories, drops those already recorded as shown in TinyDB and publishes the rest. When nothing
 * remains, or the call fails, canUpdateApp becomes true instead. The record of shown stories is
 * wiped the first time stories are loaded on a new calendar day.
 */
package ua.telviro.ui.campaigns.landing

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.SuccessCallback
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.campaign.DiscoveryBar
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.story.StoryController
import ua.telviro.utils.TinyDB

class CampaignLandingViewModel : ViewModel() {

    lateinit var mProfileController: ProfileController
    lateinit var mRestApi: RestApi
    lateinit var mStoryController: StoryController
    lateinit var mTinyDB: TinyDB

    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()
    private val canUpdateApp = MutableLiveData<Boolean>()

    private val discoveryBar = MutableLiveData<DiscoveryBar>()


    private val storiesListLiveData = MutableLiveData<StoriesList>()

    fun getDiscoveryBar() {
        // The profile's cache_segment is passed through, or null when no profile info is loaded.
        mRestApi.getDiscoveryBarItems(mProfileController.userProfileInfo?.cache_segment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DiscoveryBar> {
                    override fun onCompleted() {

                    }

                    // Any exception thrown while updating the LiveData is recorded in Crashlytics
                    // rather than propagated.
                    override fun onError(e: Throwable) {
                        try {
                            showProgressView.setValue(false)
                            notifyError.setValue(e)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("Get Discovery Bar Exception ", e))
                        }
                    }

                    override fun onNext(t: DiscoveryBar) {
                        // Progress is turned off after each emitted bar.
                        discoveryBar.value = t
                        showProgressView.setValue(false)
                    }
                })
    }

    fun getDiscoveryBarData(): LiveData<DiscoveryBar> {
        return this.discoveryBar
    }

    fun getStoriesList() {
        mStoryController.getStories(null, "app_start_story", object : SuccessCallback<StoriesList>() {
            override fun onFailure(error: Throwable) {
                // A failed fetch is treated like an empty result: the app-update path is
                // unblocked.
                canUpdateApp.setValue(true)
            }

            override fun onSuccess(result: StoriesList) {
                if (result.items.isNullOrEmpty()) {
                    canUpdateApp.setValue(true)
                } else {
                    // Clearing happens before filtering, so stories recorded on an earlier day do
                    // not hide today's ones.
                    if (mustClearShownStory()) {
                        mTinyDB.remove(SHOWED_STORY_LIST)
                    }
                    val listFilteredStory = ArrayList<StoryItem>()
                    // isShowedStory also records each unseen story as shown, so filtering marks
                    // every passed-through story as seen.
                    for (storyItem in result.items) {
                        if (!isShowedStory(storyItem)) {
                            listFilteredStory.add(storyItem)
                        }
                    }
                    // The response object is reused, with its items replaced by the unseen ones.
                    result.items = listFilteredStory
                    if (result.items.isNullOrEmpty()) {
                        canUpdateApp.setValue(true)
                    } else {
                        storiesListLiveData.value = (result)
                    }
                }
            }
        })
    }

    fun getStoriesListLiveData(): LiveData<StoriesList> {
        return this.storiesListLiveData
    }

    fun init(restApi: RestApi, storyController: StoryController, tinyDB: TinyDB, profileController: ProfileController) {
        mRestApi = restApi
        mStoryController = storyController
        mTinyDB = tinyDB
        mProfileController = profileController
    }

    fun isCanUpdateApp(): LiveData<Boolean> {
        return this.canUpdateApp
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return this.showProgressView
    }

    /**
     * This check also writes: it stores today's date, and for an unseen story it saves the
     * reference.
     */
    fun isShowedStory(story: StoryItem): Boolean {

        mTinyDB.putString(SHOW_APP_OPEN_STORY, getCurrentDate())

        // A missing stored list is treated as empty.
        val showedStoryList = mTinyDB.getListString(SHOWED_STORY_LIST) ?: ArrayList()

        if (showedStoryList.contains(story.reference)) {
            return true
        } else {
            // Keep only the most recent references, newest first
            if (showedStoryList.size >= SHOWED_STORY_LIST_MAX_SIZE) {
                if (showedStoryList[4] != null) {
                    showedStoryList.removeAt(4)
                }
            }
            showedStoryList.add(0, story.reference)
            mTinyDB.putListString(SHOWED_STORY_LIST, showedStoryList)
            return false
        }
    }

    private fun mustClearShownStory(): Boolean {
        val lastShowedDate = mTinyDB.getString(SHOW_APP_OPEN_STORY)

        // An empty stored date means no story check has been recorded, so nothing is cleared.
        return if (lastShowedDate.isEmpty()) {
            false
        } else {
            // The dates are compared as dd/MM/yyyy strings, so any change of day triggers a clear.
            lastShowedDate != getCurrentDate()
        }
    }

    private fun getCurrentDate(): String {
        // Formats with the device's default locale and time zone.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val now = Calendar.getInstance().time
        return sdf.format(now)
    }

    fun showError(): LiveData<Throwable> {
        return this.notifyError
    }

    companion object {

        private const val SHOWED_STORY_LIST = "showed_story_list"
        /**
         * Limits how many story references are kept, newest first.
         */
        private const val SHOWED_STORY_LIST_MAX_SIZE = 5
        private const val SHOW_APP_OPEN_STORY = "show_app_open_story"
    }
}
