/*
 * Keeps an in-memory cache of story lists keyed by story type, or by the current product id for
 * product stories. It loads these lists from RestApi with RxJava, doing the work on the io
 * scheduler and delivering results on the Android main thread. A load goes from getStories or
 * getLandingStories into subscribe, which evicts an old entry, sorts, merges into stories, and
 * then notifies through getStoriesLikes or updateStoriesUI with a callback and an EventBus event.
 * Per-reference vote data is fetched when the user is signed in and dropped on sign-out. Viewed
 * slide references are persisted in TinyDB and drive the viewed-last ordering. setProductId must
 * run before any PRODUCT load, because that path reads mProductId directly.
 */
package ua.telviro.data.story

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import retrofit.RetrofitError

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.story.Slide
import ua.telviro.data.rest.entities.api2.story.StoriesList
import ua.telviro.data.rest.entities.api2.story.StoryItem
import ua.telviro.data.rest.entities.api2.story.StoryStaticData
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.srories.view.SingleStoryView
import ua.telviro.ui.srories.view.StoriesView
import ua.telviro.utils.TinyDB

/**
 * Implements SignListener so the vote cache follows the session: votes for every cached story are
 * refetched on sign-in and cleared on sign-out.
 */
class StoryController(
    private val mRestApi: RestApi,
    private val mAuthController: AuthController,
    private val tinyDB: TinyDB,
    private val profileController: ProfileController

) : AuthController.SignListener {

    /**
     * Keys and constants for the stories map. Product stories are stored under the product id, not
     * under PRODUCT.
     */
    companion object {
        const val APP_START_STORY = "app_start_story"
        const val MAIN = "main"
        const val PRODUCT = "product"
        const val CAMPAIGN = "campaign"
        /**
         * TinyDB key for the persisted list of viewed slide references, kept newest first.
         */
        const val VIEWED_SLIDE_HISTORY_LIST = "viewed_story_history_list"
        /**
         * addViewedSlide trims the history to this many entries and drops the oldest ones.
         */
        const val MAX_SAVED_STLIDE_HISTORY_ITEMS = 200

        /**
         * Both start at -1, and getProductId sets lastProductVisiblePosition back to -1 on each
         * call.
         */
        var lastCampaignVisiblePosition = -1
        var lastProductVisiblePosition = -1

    }

    /**
     * Registers this controller with the AuthController at construction time, so the sign
     * callbacks below reach it.
     */
    init {
        mAuthController.addSignListener(this)
    }

    /**
     * Lets only one load through getStories run at a time. It is set in getStories and cleared in
     * subscribe's onError and onCompleted.
     */
    private var isLoading = false
    /**
     * Current product. getCurrentStoryType maps PRODUCT to this value once it is set.
     */
    private lateinit var mProductId: String
    private lateinit var mProductDetails: ProductInfo
    private lateinit var mStoryStaticData: StoryStaticData
    /**
     * Insertion order matters here: removeOldStory evicts the first key in iteration order that
     * qualifies.
     */
    internal var stories = LinkedHashMap<String, StoriesList>()
    /**
     * True while a landing load for that key is in flight, so getLandingStories skips duplicate
     * requests. subscribe resets it to false when the load ends.
     */
    private var landingStoryLoadChecker = LinkedHashMap<String, Boolean>()
    /**
     * Vote data keyed by story reference. canVoteStory responses overwrite entries with the same
     * reference.
     */
    private var storiesVoteUp = LinkedHashMap<String, VoteUp>()

    /**
     * Every getProductsDetails response is appended here without deduplication. A lookup by id
     * therefore returns the earliest entry that matches.
     */
    var productsInfoList = mutableListOf<ProductInfo>()

    /** The kind of stories ("product", ...) the screen that asks next is showing. */
    @set:JvmName("setStoryTypeValue")
    var storyType: String? = null


    /**
     * Builds the date strings sent by editStory. No time zone is set, so the device default zone
     * is used.
     */
    @SuppressLint("SimpleDateFormat")
    var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Marker events posted on EventBus: after a campaign reload completes, after product info
     * arrives, and after a story list is merged.
     */
    class UpdateCampaignStories
    class UpdateProductDetails
    class UpdateStorySuccessEvent

    /**
     * Looks up the cache through getCurrentStoryType, so PRODUCT returns the current product's
     * list.
     */
    fun getLoadedStories(storyType: String): StoriesList? {
        return this.stories[getCurrentStoryType(storyType)]
    }

    /**
     * Only a cached list whose items are explicitly empty gives false. A missing list also gives
     * false.
     */
    fun hasStories(storyType: String): Boolean {
        var hasStory = false
        getLoadedStories(storyType)?.let {
            hasStory = it.items?.isEmpty() != true
        }
        return hasStory
    }

    /**
     * Holds what getStoryStaticDataDetails delivered. Reading it before then throws, because the
     * field is lateinit.
     */
    fun getStoryStaticData(): StoryStaticData = mStoryStaticData

    fun setProductId(productId: String) {
        mProductId = productId
    }


    /**
     * Gathers the references of all cached stories in every list, fetches their votes, merges
     * them, and posts UpdateStoryLike so open story views refresh.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        val itemsId = arrayListOf<String>()
        for ((_, value) in stories) {
            itemsId.addAll(value.items.map { it.reference })
        }
        requestStoryVotes(itemsId, object : SuccessCallback<StoryVoteUpMap>() {
            override fun onSuccess(result: StoryVoteUpMap) {
                updateStoryVotes(result.items)
                EventBus.post(SingleStoryView.Companion.UpdateStoryLike())
            }
        })
    }

    /**
     * Vote data belongs to the signed-in user, so it is dropped here. The cached stories are kept.
     */
    override fun onSignOut() {
        storiesVoteUp.clear()

    }

    override fun onSignFailure(retrofitError: RetrofitError) {

    }

    override fun onValidateError(e: ValidationException) {

    }


    /**
     * Fetches static story data once. Errors are ignored, so the field stays uninitialized and
     * updateSlide then skips setting labels.
     */
    fun getStoryStaticDataDetails() {
        mRestApi.getStoryStaticData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoryStaticData> {
                override fun onError(e: Throwable) {
                }

                override fun onNext(storyStaticData: StoryStaticData) {
                    mStoryStaticData = storyStaticData
                }

                override fun onCompleted() {

                }

            })
    }

    /**
     * Example: with mProductId "42", PRODUCT resolves to "42" and CAMPAIGN stays "campaign".
     * Before setProductId has run, PRODUCT stays "product".
     */
    private fun getCurrentStoryType(storyType: String): String {
        return if (storyType == PRODUCT && ::mProductId.isInitialized)
            mProductId
        else
            storyType
    }

    /**
     * Returns null until setProductDetailsForTakePhotoScreen has stored a value.
     */
    fun getProductDetailsForTakePhotoScreen(): ProductInfo? { return if (::mProductDetails.isInitialized) mProductDetails else null }

    fun setProductDetailsForTakePhotoScreen(productDetails: ProductInfo) { mProductDetails = productDetails }

    /**
     * Returns null until setProductId runs. Otherwise it also resets lastProductVisiblePosition to
     * -1 before returning the id.
     */
    fun getProductId(): String? {
        if (!::mProductId.isInitialized) return null
        lastProductVisiblePosition = -1
        return mProductId
    }

    /**
     * Only the app start list is searched. The first story with the same reference is removed.
     */
    fun removeAppStartStory(mStoryItem: StoryItem) {
            val preStory = stories[APP_START_STORY]
        if (preStory != null) {
            preStory.items.find { it.reference == mStoryItem.reference }?.let { preStory.items.remove(it) }
        }
    }

    /**
     * Searches every cached list and removes at most one matching slide from each story.
     */
    fun removeSlide(mStorySlide: Slide) {
        for (entry in stories.entries) {
            for (storyItem in entry.value.items) {
                for (slide in storyItem.slides) {
                    if (mStorySlide.reference == slide.reference) {
                        storyItem.slides.remove(slide)
                        // Leaving the slide loop right after the removal keeps it from iterating a
                        // list it has just modified.
                        break
                    }
                }
            }
        }
    }

    /**
     * Removes at most one story per cached list, matched by reference. The break ends iteration of
     * the modified list.
     */
    fun removeStory(mStoryItem: StoryItem) {
        for (entry in stories.entries) {
            for (storyItem in entry.value.items) {
                if (storyItem.reference == mStoryItem.reference) {
                    entry.value.items.remove(storyItem)
                    break
                }
            }
        }
    }

    /**
     * A non-empty landingStoryType sends the request down the landing path. There its value
     * becomes the API path, and storyType becomes the cache key and the key of the in-flight flag.
     */
    fun getStories(
        before: String? = null,
        storyType: String,
        landingStoryType: String? = null,
        callback: SuccessCallback<StoriesList>? = null
    ) {
        if (!landingStoryType.isNullOrEmpty()) {
            getLandingStories(before, landingStoryType, storyType, callback)
        } else {
            getStories(before, storyType, callback)
        }
    }

    /**
     * This path is gated only by the per-key in-flight flag. It ignores isLoading and the remote
     * story switch.
     */
    fun getLandingStories(
        before: String? = null,
        path: String,
        landingStoryType: String,
        callback: SuccessCallback<StoriesList>? = null
    ) {
        // A key whose flag is still true has a landing load in progress, so the call returns
        // without a request.
        if (landingStoryLoadChecker.containsKey(landingStoryType)) {
            if (landingStoryLoadChecker[landingStoryType]!!) return
        }
        landingStoryLoadChecker[landingStoryType] = true
        subscribe(
            mRestApi.getLandingStory(path, before),
            callback,
            landingStoryType,
            before
        )
    }

    /**
     * Does nothing, and never calls the callback, when stories are disabled remotely or another
     * load is in flight. Only PRODUCT, CAMPAIGN and APP_START_STORY start a request.
     */
    fun getStories(before: String? = null, storyType: String, callback: SuccessCallback<StoriesList>? = null) {
        if (FirebaseHelper.isEnableStory() && !isLoading) {
            isLoading = true

            when (storyType) {
                // Product stories are fetched for mProductId and cached under it, so each product
                // keeps its own list.
                PRODUCT -> subscribe(
                    mRestApi.getStoriesList(mProductId, before),
                    callback,
                    mProductId,
                    before
                )
                // Campaign stories use the same endpoint with no product id.
                CAMPAIGN -> subscribe(
                    mRestApi.getStoriesList(null, before),
                    callback,
                    storyType,
                    before
                )
                // A request is made only when the API returns a non-null observable.
                APP_START_STORY -> {
                    val startPageStories = mRestApi.getAppStartStoriesList()
                    startPageStories?.let {
                        subscribe(
                            it,
                            callback,
                            storyType,
                            before
                        )
                    }
                }
            }
        }

    }

    // Evicts the first cached story list that is not one of the fixed types or the current product
    private fun removeOldStory() {
        // Runs only when more than three keys are cached and a product id is set. Example: keys
        // app_start_story, campaign, "p1", "p2" with current product "p2" gives a size of 4, so
        // "p1" is removed.
        if (stories.size > 3) {
            val keyStory = if (::mProductId.isInitialized) mProductId.let {
                val iterator = stories.keys.iterator()
                var tempId: String? = null
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    if (id != APP_START_STORY && id != MAIN && id != CAMPAIGN && id != it) {
                        tempId = id
                        break
                    }
                }
                tempId
            } else null
            if (keyStory != null) {
                stories.remove(keyStory)
            }
        }
    }

    /**
     * A story counts as unviewed if any of its slide references is missing from the history.
     * Unviewed stories keep their incoming order and come first. Viewed stories follow, newest
     * startsAt first. Each item's storyViewed flag is set along the way, and the history is
     * re-read from TinyDB for every slide checked. Example: slides s1 and s2 with history [s1]
     * make the story unviewed.
     */
    fun sortStories(storiesList: ArrayList<StoryItem>): java.util.ArrayList<StoryItem> {
        val storyViewed = mutableListOf<StoryItem>()
        val storyNotViewed = mutableListOf<StoryItem>()
        storiesList.forEach { storyElement ->
            for (slide in storyElement.slides) {
                if (!getViewedSlidesHistoryList().contains(slide.reference)) {
                    storyElement.storyViewed = false
                    storyNotViewed.add(storyElement)
                    return@forEach
                }
            }
            storyElement.storyViewed = true
            storyViewed.add(storyElement)
        }
        if (storyViewed.size > 1) {
            storyViewed.sortByDescending { it.startsAt }
        }
        val newStoryList = arrayListOf<StoryItem>()
        newStoryList.addAll(storyNotViewed)
        newStoryList.addAll(storyViewed)
        return newStoryList
    }

    /**
     * Returns the first cached product whose id equals the argument.
     */
    fun getProductInfoById(id: String?): ProductInfo? {
        return productsInfoList.firstOrNull { it.id == id }
    }


    /**
     * Requests product info for the product ids of the slides' banners. It passes the user's cache
     * segment when a profile is loaded and null otherwise. Results are appended and
     * UpdateProductDetails is posted. Errors are ignored.
     */
    fun getProductsDetails(items: List<Slide>) {
        var cache_segment: String? = null
        profileController.userProfileInfo?.let { cache_segment = it.cache_segment }
        @Suppress("UNCHECKED_CAST")
        val ids = items.map { it.banner.productId } as List<String>

        mRestApi.getProductInfo(null, ids, cache_segment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProductInfoList> {
                override fun onError(e: Throwable) {

                }

                override fun onNext(productList: ProductInfoList) {
                    productList.items?.let {
                        productsInfoList.addAll(it)
                    }
                    EventBus.post(UpdateProductDetails())
                }

                override fun onCompleted() {

                }

            })

    }

    /**
     * Reload path for campaign stories. It skips isLoading, eviction, sorting and votes, but does
     * request product details for every slide. UpdateCampaignStories is posted only on completion,
     * not after an error.
     */
    private fun subscribeReloadCampaignStories(observable: Observable<StoriesList>) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoriesList> {
                override fun onNext(t: StoriesList) {
                    getProductsDetails(t.items.flatMap { it.slides })
                    if (stories[CAMPAIGN] == null) {
                        stories[CAMPAIGN] = t
                    } else {
                        stories[CAMPAIGN]?.hasMore = t.hasMore
                        stories[CAMPAIGN]?.items?.addAll(t.items)
                    }
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onCompleted() {
                    EventBus.post(UpdateCampaignStories())
                }
            })
    }

    /**
     * Empties the cached campaign list first, so the first page fetched with before null ends up
     * as its only content.
     */
    fun reloadCampaignStories() {
        resetStory(CAMPAIGN)
        subscribeReloadCampaignStories(mRestApi.getStoriesList(null, null))
    }

    /**
     * Shared merge path for story list loads. The storyType argument is the resolved cache key,
     * for example a product id.
     */
    fun subscribe(
        observable: Observable<StoriesList>,
        callback: SuccessCallback<StoriesList>?,
        storyType: String,
        before: String?
    ) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoriesList> {
                override fun onNext(currentStoriesList: StoriesList) {
                    // Eviction runs before the new list is stored, so the list being stored is
                    // never the one dropped.
                    removeOldStory()
                    // Story managers see the server order. Other users get unviewed stories first.
                    if (!isStoryManagement()) {
                        val newList = sortStories(currentStoriesList.items)
                        currentStoriesList.items.clear()
                        currentStoriesList.items.addAll(newList)
                    }
                    if (stories[storyType] == null) {
                        stories[storyType] = currentStoriesList
                    } else {
                        // The same campaign stories came again: only the paging flag is updated
                        if (storyType == CAMPAIGN &&
                            ((stories[storyType]?.items?.isNotEmpty()!!) && currentStoriesList.items.isNotEmpty()
                                    && (currentStoriesList.items.size <= stories[storyType]?.items?.size!!))
                                    && (stories[storyType]?.items!!.containsAll(currentStoriesList.items)
                                    && currentStoriesList.items.containsAll(stories[storyType]?.items!!))
                        ) {
                            // Example: cached [a, b] and incoming [b, a] contain each other and
                            // the incoming size 2 is not larger, so only hasMore is copied. The
                            // callback is not called and no votes are requested.
                            stories[storyType]?.hasMore = currentStoriesList.hasMore
                            EventBus.post(UpdateStorySuccessEvent())
                            return
                        }
                        // A null before marks a first page, which replaces the cached items. A
                        // non-null before marks a following page, which is appended.
                        if (before == null) {
                            stories[storyType]?.items?.clear()
                        }
                        stories[storyType]?.hasMore =currentStoriesList.hasMore
                        stories[storyType]?.items?.addAll(currentStoriesList.items)
                    }
                    // Signed-in users get their vote data before the UI is notified.
                    if (mAuthController.authorized()) {
                        getStoriesLikes(callback, currentStoriesList)
                    } else {
                        updateStoriesUI(callback, currentStoriesList)
                    }
                }

                // Clearing both gates lets the next request for this key go through. The flag is
                // written even for keys that were not loaded as landing stories.
                override fun onError(throwable: Throwable) {
                    isLoading = false
                    landingStoryLoadChecker[storyType] = false
                    callback?.onFailure(throwable)
                }

                // A normal end clears the same gates but makes no callback.
                override fun onCompleted() {
                    isLoading = false
                    landingStoryLoadChecker[storyType] = false
                }
            })
    }

    /**
     * An empty list notifies at once, without a vote request. A failed vote request still
     * notifies, so the caller gets its list.
     */
    fun getStoriesLikes(callback: SuccessCallback<StoriesList>?, currentStoriesList: StoriesList) {
        if (currentStoriesList.items?.isEmpty() == true) {
            updateStoriesUI(callback, currentStoriesList)
            return
        }
        val itemsId = currentStoriesList.items.map { it.reference }
        requestStoryVotes(itemsId, object : SuccessCallback<StoryVoteUpMap>() {
            override fun onSuccess(result: StoryVoteUpMap) {
                updateStoryVotes(result.items)
                if (callback != null) {
                    updateStoriesUI(callback, currentStoriesList)
                }
            }

            override fun onFailure(error: Throwable) {
                updateStoriesUI(callback, currentStoriesList)
            }
        })
    }

    /**
     * Calls the callback first, then posts UpdateStorySuccessEvent for other listeners.
     */
    private fun updateStoriesUI(callback: SuccessCallback<StoriesList>?, currentStoriesList: StoriesList) {
        callback?.onSuccess(currentStoriesList)
        EventBus.post(UpdateStorySuccessEvent())
    }


    /**
     * Generic one-shot request. Each emitted value goes to the callback and nothing is cached.
     */
    fun <T> subscribe(observable: Observable<T>, callback: SuccessCallback<T>?) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onNext(storyItem: T) {
                    callback?.onSuccess(storyItem)
                }

                override fun onError(throwable: Throwable) {
                    callback?.onFailure(throwable)
                }

                override fun onCompleted() {
                }
            })
    }

    /**
     * Entries with the same reference are replaced by the newer values.
     */
    fun updateStoryVotes(items: HashMap<String, VoteUp>) {
        storiesVoteUp.putAll(items)
    }

    fun getStoryLikeInfo(reference: String): VoteUp? {
        return storiesVoteUp[reference]
    }

    fun requestStoryVotes(references: List<String>?, callback: SuccessCallback<StoryVoteUpMap>?) {
        subscribe(mRestApi.canVoteStory(references), callback)
    }

    /**
     * Wraps a single reference in a list and uses the list overload.
     */
    fun requestStoryVotes(references: String, callback: SuccessCallback<StoryVoteUpMap>?) {
        requestStoryVotes(arrayListOf(references), callback)
    }

    /**
     * Returns null when either argument is null. Otherwise it searches the resolved key's cached
     * list.
     */
    fun getStoryByReference(reference: String?, storyType: String?): StoryItem? {
        return if (reference == null || storyType == null) {
            null
        } else {
            stories[getCurrentStoryType(storyType)]?.items?.find { it.reference == reference }
        }
    }

    /**
     * Fetches one story and caches it under storyType exactly as given, without going through
     * getCurrentStoryType. A missing list is created with hasMore false. The slides' product
     * details are requested before the callback runs.
     */
    fun getStoryById(storyId: String, storyType: String, callback: SuccessCallback<StoryItem>) {

        mRestApi.getStoryByID(storyId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                object :
                    Observer<StoryItem> {
                    override fun onError(throwable: Throwable) {
                        callback.onFailure(throwable)
                    }

                    override fun onCompleted() {}

                    override fun onNext(storyItem: StoryItem) {
                        if (stories[storyType] == null) {
                            stories[storyType] = StoriesList(false, arrayListOf(storyItem))
                        } else {
                            stories[storyType]?.items?.add(storyItem)
                        }
                        getProductsDetails(storyItem.slides)
                        callback.onSuccess(storyItem)
                    }
                })
    }

    /**
     * The returned story goes only to the callback. updateStoryVotesUp copies its counts into the
     * cache.
     */
    fun storyVoteUp(voteUpStoryRequest: VoteUpStoryRequest, callback: SuccessCallback<StoryItem>?) {
        subscribe(mRestApi.voteUpStory(voteUpStoryRequest), callback)
    }

    /**
     * Same lookup as getStoryByReference, but returns null when the resolved list or its items are
     * missing.
     */
    fun getSavedStory(reference: String, storyType: String): StoryItem? {
        return if (stories[getCurrentStoryType(storyType)] == null) {
            null
        } else {
            if (stories[getCurrentStoryType(storyType)]?.items == null) {
                return null
            } else {
                for (item in stories[getCurrentStoryType(storyType)]!!.items) {
                    if (item.reference == reference) return item
                }
                null
            }
        }
    }

    /**
     * Clears the cached lists, products and votes. The viewed history, product id and landing
     * flags are kept.
     */
    fun resetAllStories() {
        stories.clear()
        productsInfoList.clear()
        storiesVoteUp.clear()
    }

    /**
     * Keeps the key with an empty item list and hasMore false, so the next merge into this key
     * appends rather than creating a new entry.
     */
    fun resetStory(storyType: String) {
        if (stories[getCurrentStoryType(storyType)] != null) {
            stories[getCurrentStoryType(storyType)]?.let {
                it.hasMore = false
                it.items?.clear()
            }
        }
    }

    fun isLoadingStories(): Boolean {
        return isLoading
    }

    /**
     * Story managers do not record views. A new reference goes to index 0. Example: if the list
     * reaches 201 entries, only the first 200 are kept and the oldest one is dropped. The list is
     * written back only when the reference was new.
     */
    fun addViewedSlide(slideId: String) {
        if (isStoryManagement()) {
            return
        }
        val list = getViewedSlidesHistoryList()
        if (!list.contains(slideId)) {
            list.add(0, slideId)
            if (list.size > MAX_SAVED_STLIDE_HISTORY_ITEMS) {
                val newList = ArrayList<String>()
                newList.addAll(list.subList(0, MAX_SAVED_STLIDE_HISTORY_ITEMS))
                list.clear()
                list.addAll(newList)
            }
            tinyDB.putListString(VIEWED_SLIDE_HISTORY_LIST, list)
        }
    }

    /**
     * Reads the list from TinyDB anew on each call.
     */
    private fun getViewedSlidesHistoryList(): java.util.ArrayList<String> {
        return tinyDB.getListString(VIEWED_SLIDE_HISTORY_LIST)
    }

    /**
     * Counts the leading slides that have been viewed. Example: slides s1, s2, s3 with s1 and s3
     * in the history give 1. If every slide has been viewed, the result is the slide count.
     */
    fun startViewedSlidePosition(storyItem: StoryItem): Int {
        var startSlikePosition = 0
        storyItem.slides.forEach {
            if (getViewedSlidesHistoryList().contains(it.reference)) {

                startSlikePosition += 1
            } else {
                return startSlikePosition
            }
        }
        return startSlikePosition
    }

    /**
     * Copies votesUp into every cached list that holds a story with the same reference.
     */
    fun updateStoryVotesUp(storyItem: StoryItem) {
        stories.values.forEach {
            it.items.find { it.reference == storyItem.reference }?.let {
                it.votesUp = storyItem.votesUp
            }
        }
    }

    /**
     * The cached slide is changed only after the server accepts the edit. Then
     * StoriesScrollEvent(1) is posted and the callback receives the request that was sent.
     */
    fun editSlideUrl(
        storyType: String,
        storyReference: String,
        slideReference: String,
        editSlideRequest: EditSlideRequest,
        successCallback: SuccessCallback<EditSlideRequest>
    ) {

        mRestApi.editSlideUrl(slideReference, editSlideRequest).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<EditSlideResponse> {
            override fun onNext(editSlideResponse: EditSlideResponse?) {

                updateStory(storyType, storyReference, slideReference, editSlideRequest)
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
                successCallback.onSuccess(editSlideRequest)
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {

                successCallback.onFailure(e)
            }

        })
    }

    /**
     * Both dates go to the server as strings in the dateFormat pattern. The cached story gets the
     * Date values only after success.
     */
    fun editStory(
        storyType: String,
        storyReference: String,
        startDate: Date?,
        finishDate: Date?,
        successCallback: SuccessCallback<EditStoryDateResponse>
    ) {
        val requestItem = EditStoryDateRequest(dateFormat.format(startDate), dateFormat.format(finishDate))

        mRestApi.editStory(storyReference, requestItem).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<EditStoryDateResponse> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                successCallback.onFailure(e)
            }

            override fun onNext(editStoryDateResponse: EditStoryDateResponse) {
                updateStoryDate(storyType, storyReference, startDate, finishDate)
                EventBus.post(StoriesView.Companion.StoriesScrollEvent(1))
                successCallback.onSuccess(editStoryDateResponse)
            }

        })
    }

    /**
     * Only the "stories_add" permission counts. Null permissions give false.
     */
    fun isStoryManagement(): Boolean {
        return profileController.permissions?.contains("stories_add") == true
    }

    /**
     * Sets the dates on the story found under storyType and on the story found under the resolved
     * key.
     */
    fun updateStoryDate(storyType: String, storyReference: String, startDate: Date?, finishDate: Date?) {
        getStoryByReference(storyReference, storyType)?.let {
            it.startsAt = startDate
            it.finishesAt = finishDate
        }
        getStoryByReference(storyReference, getCurrentStoryType(storyType))?.let {
            it.startsAt = startDate
            it.finishesAt = finishDate
        }
    }

    /**
     * Applies the edit to the matching slide of the story found under storyType and under the
     * resolved key.
     */
    fun updateStory(
        storyType: String,
        storyReference: String,
        slideReference: String,
        editSlideRequest: EditSlideRequest
    ) {
        getStoryByReference(storyReference, storyType)?.let {
            it.slides.forEach {
                if (it.reference == slideReference) {
                    updateSlide(editSlideRequest, it)
                }
            }
        }
        getStoryByReference(storyReference, getCurrentStoryType(storyType))?.let {
            it.slides.forEach {
                if (it.reference == slideReference) {
                    updateSlide(editSlideRequest, it)
                }
            }
        }
    }

    /**
     * The URL changes only when the request carries one. Visibility is always copied. The label is
     * looked up in the static data only when that data has been loaded.
     */
    private fun updateSlide(
        editSlideRequest: EditSlideRequest,
        it: Slide
    ) {
        if (editSlideRequest.url != null) {
            it.banner.targetUrl = editSlideRequest.url
        }
        it.isUrlVisible = editSlideRequest.visible
        if (::mStoryStaticData.isInitialized) {
            it.urlLabel = mStoryStaticData.urlLabels[editSlideRequest.label]
        }
    }

    /**
     * Result goes only to the callback. The vote cache is not changed here.
     */
    fun deleteVoteStory(reference: String, callback: SuccessCallback<StoryItem>?) {
        subscribe(mRestApi.deleteVoteStory(reference), callback)
    }

    /**
     * Deletes the slide on the server only. The cached slide stays until removeSlide is called.
     */
    fun deleteSlide(reference: String, successCallback: SuccessCallback<DeleteStoryResponse>) {
        mRestApi.deleteSlide(reference).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<DeleteStoryResponse> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {

                successCallback.onFailure(e)
            }

            override fun onNext(deleteStoryResponse: DeleteStoryResponse) {

                successCallback.onSuccess(deleteStoryResponse)

            }

        })
    }

    fun setStoryType(storyType: String) {


    }

    /**
     * Re-sorts the cached list of the resolved key for users who are not story managers. Managers
     * keep the server order.
     */
    fun sortStories(storyType: String) {
        if(isStoryManagement()) {
            return
        } else {
            stories[getCurrentStoryType(storyType)]?.let { it.items = sortStories(it.items) }
        }

    }


}
