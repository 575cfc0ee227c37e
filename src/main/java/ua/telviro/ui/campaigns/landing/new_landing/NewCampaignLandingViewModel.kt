/*
 * Holds the state for a landing screen: a discovery bar fetched over RxJava, progress and error
 * flags, and a story list filtered against stories already recorded as shown. init must run before
 * getDiscoveryBar or getStoriesList, since the lateinit fields throw until set. Requests run on
 * the IO scheduler, and results are written on the main thread through MutableLiveData, while
 * callers get only the read-only LiveData getters. Shown stories live in TinyDB as a list of at
 * most five references plus the last date one was checked. The list is wiped the first time a
 * story request succeeds on a new day.
 */
package ua.telviro.ui.campaigns.landing.new_landing

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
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

class NewCampaignLandingViewModel : ViewModel() {

    companion object {
        private const val SHOWED_STORY_LIST = "showed_story_list"
        private const val SHOW_APP_OPEN_STORY = "show_app_open_story"
        private const val SHOWED_STORY_LIST_MAX_SIZE = 5
    }

    private val notifyError = MutableLiveData<Throwable>()
    private val showProgressView = MutableLiveData<Boolean>()
    private val canUpdateApp = MutableLiveData<Boolean>()
    private val discoveryBar = MutableLiveData<DiscoveryBar>()
    private val storiesListLiveData = MutableLiveData<StoriesList>()

    lateinit var mRestApi: RestApi
    lateinit var mStoryController: StoryController
    lateinit var mTinyDB: TinyDB
    lateinit var mProfileController: ProfileController

    /**
     * The day-precision string changes only when the calendar day changes, so mustClearShownStory
     * treats two calls on the same day as equal.
     */
    private fun getCurrentDate(): String {
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy")
        return dateFormatter.format(Calendar.getInstance().time)
    }

    @SuppressLint("CheckResult")
    fun getDiscoveryBar() {
        // Results are delivered on the main thread because onNext and onError assign LiveData
        // values directly, which must happen there.
        mRestApi.getDiscoveryBarItems(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DiscoveryBar> {
                override fun onNext(mDiscoveryBar: DiscoveryBar) {
                    discoveryBar.value = mDiscoveryBar
                    showProgressView.value = false
                }

                override fun onError(e: Throwable) {
                    // Any exception raised while publishing the error is sent to Crashlytics,
                    // wrapped with a label, rather than thrown out of the observer.
                    try {
                        showProgressView.value = false
                        notifyError.value = e
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Get Discovery Bar Exception ", exception))
                    }
                }

                override fun onCompleted() {
                }
            })
    }

    fun getDiscoveryBarData(): LiveData<DiscoveryBar> {
        return discoveryBar
    }

    @SuppressLint("CheckResult")
    fun getStoriesList() {
        // A non-empty result is published only if at least one story survives filtering; an empty,
        // null or fully filtered list, like a failure, sets canUpdateApp to true.
        mStoryController.getStories(
            null,
            "app_start_story",
            object : SuccessCallback<StoriesList>() {
                override fun onSuccess(result: StoriesList) {
                    if (result.items != null && result.items.isNotEmpty()) {

                        //CLEAR LIST
                        if (mustClearShownStory()) {
                            // This runs before filtering because isShowedStory overwrites the
                            // stored date with today, after which the check could never see a
                            // different day.
                            mTinyDB.remove(SHOWED_STORY_LIST)
                        }

                        val checkedStoriesList: ArrayList<StoryItem> = arrayListOf()

                        // Filtering has side effects: every story that passes is also written to
                        // the shown list, so a second request on the same day filters it out.
                        result.items.map {
                            if (!isShowedStory(it)) {
                                checkedStoriesList.add(it)
                            }
                        }

                        result.items = checkedStoriesList

                        if (result.items != null && result.items.isNotEmpty()) {
                            storiesListLiveData.value = result
                        } else {
                            // Reached when every returned story was already in the shown list.
                            canUpdateApp.value = true                        }
                    } else {
                        canUpdateApp.value = true
                    }
                }

                // A failed story request sets the same flag as when the server returns no story.
                override fun onFailure(error: Throwable) {
                    canUpdateApp.value = true
                }
            })
    }

    fun getStoriesListLiveData(): LiveData<StoriesList> {
        return storiesListLiveData
    }

    /**
     * Sets only the three dependencies the fetch methods use.
     */
    fun init(restApi: RestApi, storyController: StoryController, tinyDB: TinyDB) {
        mRestApi = restApi
        mStoryController = storyController
        mTinyDB = tinyDB
    }

    fun isCanUpdateApp(): LiveData<Boolean> {
        return canUpdateApp
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }

    /**
     * Returns true only if the reference is already stored; otherwise it stores it and returns
     * false, so a call both checks and marks.
     */
    fun isShowedStory(story: StoryItem): Boolean {
        //Обновление даты просмотра
        mTinyDB.putString(SHOW_APP_OPEN_STORY, getCurrentDate())

        var isShowedStory = false
        //Получение списка prefix'ов
        val listPrefixes = mTinyDB.getListString(SHOWED_STORY_LIST) ?: ArrayList()

        //Если мы видели по prefix_id, не показываем по этому prefix_id всю доступную глубину
        if (listPrefixes.contains(story.reference)) {
            isShowedStory = true
        } else {
            //Если размер списка заполнен, удаляем последний элемент
            if (listPrefixes.size >= SHOWED_STORY_LIST_MAX_SIZE && listPrefixes[4] != null) {
                // Keeps the list at five. For example, [a,b,c,d,e] with new story f drops e, then
                // inserts f at the front, giving [f,a,b,c,d].
                listPrefixes.removeAt(4)
            }

            //Добавление prefix_id в начало
            listPrefixes.add(0, story.reference)
            mTinyDB.putListString(SHOWED_STORY_LIST, listPrefixes)
            isShowedStory = false
        }
        return isShowedStory
    }

    /**
     * An empty stored date, meaning no story has been checked yet, never triggers a clear; any
     * other date different from today does.
     */
    private fun mustClearShownStory(): Boolean {
        val lastShownDate: String = mTinyDB.getString(SHOW_APP_OPEN_STORY)
        return if (lastShownDate.isEmpty())
            false
        else
            lastShownDate != getCurrentDate()
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }
}
