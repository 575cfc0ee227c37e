/*
 * Holds the signed-in user's profile, addresses, bonuses and cashback in memory, and loads, edits
 * and saves them through RestApi, reporting results to the UI over EventBus. Every request here
 * subscribes on the io scheduler and observes on the Android main thread, so the cached fields are
 * written from main-thread callbacks. Edits are staged in pending fields by the setters, compared
 * with the cached ProfileInfo by the private *Changed checks, and sent by save() as one
 * ProfileUpdate holding only the changed fields, after which the profile is reloaded. It registers
 * itself as a sign listener at construction and clears its state on sign-in and sign-out, while
 * TinyDB keeps the user id and pending confirmation flags between launches.
 */
package ua.telviro.data.profile

import android.app.Application
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import retrofit.RetrofitError
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.NamedTypedByteArray
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.AllBonuses
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.data.rest.entities.api2.Address
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.ProfilePhoto
import ua.telviro.data.rest.entities.api2.ProfileUpdate
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.UserAddressList
import ua.telviro.data.rest.entities.api2.address.AvailableDeliveryOptions
import ua.telviro.data.rest.entities.api2.cashback.AllCashBack
import ua.telviro.data.rest.entities.api2.cashback.Withdraw
import ua.telviro.facilities.EventBus
import ua.telviro.facilities.UserAgentInterceptor
import ua.telviro.facilities.error.AppErrorHandler
import ua.telviro.ui.cashback.main.LoadAllCashBackListener
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.BonusView
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.profile.bonuses.BonusViewNew
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.ValidatorUtils

/**
 * The init block casts the application to MainApplication and injects through its
 * applicationGraph, so the controller can only be built once that graph exists.
 */
class ProfileController(application: Application, private val restApi: RestApi, val mAuthController: AuthController) : AuthController.SignListener {

    /**
     * Filled by the injection in init; reset() and onLoadUserProfileSuccess dereference it with
     * !!, so it must be non-null after injection.
     */
    @Inject
    @JvmField
    var userAgentInterceptor: UserAgentInterceptor? = null

    /**
     * Callback for getAvailableDeliveryOptions; it receives the server's options as delivered,
     * which may be null.
     */
    interface IAvailableDeliveryOptions {
        fun setDeliveryOptions(availableDeliveryOptions: AvailableDeliveryOptions?)
    }

    companion object {
        /**
         * TinyDB key holding the last known user id as a string; onLoadUserProfileSuccess writes
         * or removes it and getNortazoId reads it back.
         */
        const val PERSONAL_USER_ID = "personal_user_id"
        /**
         * TinyDB key holding the trimmed phone that still awaits an OTP; save() writes it, and
         * save(), showConfirmCode and confirmUpdateProfile remove it.
         */
        const val NEED_PHONE_CONFIRMATION = "need_phone_confirmation"
        /**
         * TinyDB key for an email awaiting confirmation; saveProfileEmail stores it and save()
         * removes it when the server no longer asks for confirmation or reports the email as
         * taken.
         */
        const val NEED_EMAIL_CONFIRMATION = "need_email_confirmation"
        /**
         * Day/month/year format shown to the user, pinned to the zone from
         * DeviceUtils.getUATimeZone(); it is shared by all instances and used by getBirthday,
         * formatNewBirthday and getBirthdayCalendar.
         */
        private val VIEW_DF: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy").also {
            it.timeZone = DeviceUtils.getUATimeZone()
        }
        /**
         * Pixel limit for both width and height; uploadUserAvatar sends a file unchanged only when
         * neither side exceeds it.
         */
        const val MAX_USER_AVATAR_PHOTO_DIMENSION = 1600
        const val POLAND_NUMBER_PREFIX_PLUS = "+4"
        /**
         * phoneChanged and save() strip '+' before checking prefixes, so only these plain forms
         * are compared against the digits.
         */
        const val POLAND_NUMBER_PREFIX = "4"
        const val UKRAINE_NUMBER_PREFIX_PLUS = "+3"
        const val UKRAINE_NUMBER_PREFIX = "3"
    }

    /**
     * Kept for TinyDB access and string resources outside of a caller's Context.
     */
    private val application: Application

    /**
     * Replaced only with non-null values through setProfile and cleared to null by reset().
     */
    var userProfileInfo: ProfileInfo? = null
        private set
    /**
     * Set by reloadProfile from the zipped response and replaced by the list removeAddress gets
     * back from the server.
     */
    private var mUserAddress: UserAddressList? = null

    private var allCashBack: AllCashBack? = null

    /**
     * Starts as an empty AllBonuses so the bonus getters' !! holds before the first load; reset()
     * calls clear() on it instead of replacing it.
     */
    private var allBonuses: AllBonuses? = AllBonuses()
    /**
     * Plain flag for callers: written by setNeedToReloadCashback, read by needToReloadCashback,
     * and set back to false by reset().
     */
    private var reloadCashback = false

    /**
     * Pending edits: null means the field was not touched, so each getter falls back to the cached
     * profile value and the matching *Changed check returns false.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var middleName: String? = null
    private var profile_photo: String? = null
    private var nickname: String? = null
    private var phone: String? = null
    private var email: String? = null
    private var sex: ProfileInfo.Gender? = null
    /**
     * Held as a ProfileUpdate.SERVER_DF string, the form setBirthday produces and save() sends.
     */
    private var birthday: String? = null

    init {
        // Injection runs before addSignListener, so the interceptor is present before any sign
        // callback can reach reset().
        this.application = application
        (application as MainApplication).applicationGraph.inject(this)
        mAuthController.addSignListener(this)
    }

    /**
     * Returns false without a request when not authorized; true means only that the request was
     * started, not that it succeeded.
     */
    fun reloadProfile(): Boolean {
        when {
            !mAuthController.authorized() -> {
                return false
            }
            else -> {
                // Zipping waits for both the address list and the profile, so both are stored
                // before onCompleted runs onLoadUserProfileSuccess.
                Observable.zip(
                    restApi.getUserAddresses(),
                    restApi.getProfileInfo()
                ) { userAddressList: UserAddressList, profileInfo: ProfileInfo? ->
                    mUserAddress = userAddressList
                    // setProfile ignores a null profile, so the previously cached one stays in
                    // place.
                    setProfile(profileInfo)
                    // The zip result is never used; onNext below does nothing and all work happens
                    // in the zip function and onCompleted.
                    null
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Void?> {
                        override fun onCompleted() {
                            onLoadUserProfileSuccess()
                        }

                        override fun onError(e: Throwable) {
                            onHandleError(e)
                        }

                        override fun onNext(v: Void?) {}
                    })

            }
        }
        return true
    }

    /**
     * Same as reloadProfile but fetches only the profile, leaving the cached address list as it
     * was.
     */
    fun reloadProfileSimple(): Boolean {
        if (!mAuthController.authorized()) {
            return false
        }

        restApi.getProfileInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileInfo> {
                override fun onCompleted() {
                    onLoadUserProfileSuccess()
                }

                override fun onError(e: Throwable) {
                    onHandleError(e)

                }

                override fun onNext(userProfileInfo: ProfileInfo?) {
                    setProfile(userProfileInfo)
                }
            })
        return true
    }

    /**
     * Also hands the fetched profile to callback before completion handling; a null response body
     * makes the !! below throw, so callback only ever receives a non-null profile.
     */
    fun reloadProfileSimple(callback: SuccessCallback<ProfileInfo>): Boolean {
        if (!mAuthController.authorized()) {
            return false
        }
        restApi.getProfileInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileInfo?> {
                override fun onCompleted() {
                    onLoadUserProfileSuccess()
                }

                override fun onError(e: Throwable) {
                    onHandleError(e)

                }

                override fun onNext(userProfileInfo: ProfileInfo?) {
                    setProfile(userProfileInfo)
                    callback.onSuccess(userProfileInfo!!)
                }
            })
        return true
    }

    /**
     * Deletes the profile on the server and then its cookie.
     *
     * @param logoutListener notified on failure and passed on to the cookie removal
     */
    fun deleteProfile(logoutListener: AuthController.LogoutListener) {
        // Progress is shown before the request; on success the same listener is passed on to the
        // cookie removal step.
        EventBus.postToUi(BaseFragment.OnShowHideProgressEvent(true))
        restApi.deleteProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void?> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    logoutListener.onLogoutFailure(e)
                }

                override fun onNext(aVoid: Void?) {
                    // The cookie is dropped only after the server has acknowledged the deletion;
                    // an error goes straight to onLogoutFailure.
                    mAuthController.deleteProfileCookie(logoutListener)
                }
            })
    }

    /**
     * Runs on the main thread after a profile load completes, publishing the cached profile's id
     * to analytics, the order count and TinyDB.
     */
    private fun onLoadUserProfileSuccess() {
        if (userProfileInfo != null) {
            AnalyticsUtils.getHelper().setUserId(userProfileInfo?.id.toString())
            val analytics = MKAnalytics.get()
            analytics.putGlobalData(
                MKAnalytics.mapOf(
                    "CH_USER_ID",
                    userProfileInfo?.id.toString()
                )
            )
            // TinyDB is created from the application, not from a UI Context, so this works after
            // the calling screen is gone.
            val db = TinyDB(application)
            // обновить количество заказов в профиле
            EventBus.postToUi(OnUpdateOrdersCountEvent(userProfileInfo!!.delivered_orders))

            // An id of 0 clears the cached id, so getNortazoId() falls back to null instead of 0
            // when no profile is in memory.
            if (userProfileInfo!!.id == 0) {
                db.remove(PERSONAL_USER_ID)
            } else if (userProfileInfo?.id.toString() != db.getString(
                    PERSONAL_USER_ID
                )
            ) {
                // The id is written only when it differs from the stored string, so reloading the
                // same user leaves TinyDB untouched.
                db.putString(PERSONAL_USER_ID, userProfileInfo?.id.toString())
            }
            // Any non-null loyalty_days marks the user as black for the user-agent header and
            // analytics; only reset() sets both back to false.
            if (userProfileInfo?.loyalty_days != null) {
                userAgentInterceptor!!.setHasBlack(true)
                MKAnalytics.get().setHasBlack(true)
            }
        } else {
            // обновить количество заказов в профиле
            EventBus.postToUi(OnUpdateOrdersCountEvent(0))
        }

        // Posted whether or not a profile is cached, so the info view always learns that loading
        // finished.
        EventBus.postToUi(InfoView.ReloadProfileCompleted())
    }


    /**
     * Returns silently when not authorized; both the older BonusView and BonusViewNew receive the
     * same completion or error event.
     */
    fun reloadBonus() {
        if (!mAuthController.authorized()) return
        restApi.getAllBonusList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AllBonuses?> {
                override fun onCompleted() {
                    EventBus.postToUi(BonusView.ReloadBonusCompleted())
                    EventBus.postToUi(BonusViewNew.ReloadBonusCompleted())
                }

                override fun onError(e: Throwable) {
                    EventBus.postToUi(BonusView.ErrorEvent(getError(e)))
                    EventBus.postToUi(BonusViewNew.ErrorEvent(getError(e)))
                }

                override fun onNext(allBonuses: AllBonuses?) {
                    // Stores the response as delivered, replacing the cached lists that the bonus
                    // getters read.
                    this@ProfileController.allBonuses = allBonuses
                }
            })
    }

    fun hasCard(): Boolean = userProfileInfo?.cards != null && !userProfileInfo!!.cards!!.isEmpty()

    /**
     * Example: a 1200x900 image passes checkDimensions and is sent as-is with the caller's type; a
     * 2000x1500 one is rescaled by ImageUtils to the 1600 limit and sent as image/jpeg bytes under
     * the original file name.
     */
    fun uploadUserAvatar(file: File, type: String, callback: SuccessCallback<ProfilePhoto>) {
        val fileSize = checkDimensions(file.path, MAX_USER_AVATAR_PHOTO_DIMENSION)

        val uploadCall = if (fileSize) {
            restApi.uploadAvatar(
                RestUtils.getTypedFile(
                    type, file
                )
            )
        } else {
            restApi.uploadAvatar(
                NamedTypedByteArray(
                    "image/jpeg",
                    file.name,
                    ImageUtils.loadBitmapBytes(file.path, MAX_USER_AVATAR_PHOTO_DIMENSION)
                )
            )
        }

        this.subscribe(uploadCall, callback)
    }

    /**
     * P is any subtype of T, so an Observable of a narrower type can feed a SuccessCallback of a
     * wider one; every onNext value reaches onSuccess and completion is ignored.
     */
    fun <T, P : T> subscribe(observable: Observable<P>, callback: SuccessCallback<T>) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<P> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    callback.onFailure(e)
                }

                override fun onNext(t: P) {
                    callback.onSuccess(t)
                }
            })
    }

    /**
     * Both limits are inclusive: 1600x1600 returns true, 1601x10 returns false.
     */
    private fun checkDimensions(filePath: String, maxReviewPhotoDimension: Int): Boolean {
        val resolution = ImageUtils.getResolution(filePath)
        Log.d("Upload", String.format("Dimensions are %dx%d", resolution.first, resolution.second))

        return resolution.first!! <= maxReviewPhotoDimension && resolution.second!! <= maxReviewPhotoDimension
    }

    /**
     * The three list getters and getAvailableAmountBonuses read the cached bonuses with !!, so
     * they throw if a reload stored null.
     */
    fun getPossibleBonusList(): List<Bonus> = allBonuses!!.possible

    fun getUsableBonusList(): List<Bonus> = allBonuses!!.available

    fun getUsedBonusList(): List<Bonus> = allBonuses!!.used

    fun setAllCashBack(allCashBack: AllCashBack) {
        this.allCashBack = allCashBack
    }

    fun getAllCashBack(): AllCashBack? = allCashBack

    fun getAvailableAmountBonuses(): Int = allBonuses!!.availableAmount

    /**
     * No authorization check is made; the server's reply replaces the cached address list and
     * completion tells the info view to refresh.
     */
    fun removeAddress(address: Address) {
        restApi.removeAddress(address.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserAddressList?> {
                override fun onCompleted() {
                    EventBus.postToUi(InfoView.ReloadProfileCompleted())
                }

                override fun onError(e: Throwable) {
                    onHandleError(e)
                }

                override fun onNext(orders: UserAddressList?) {
                    mUserAddress = orders
                }
            })
    }

    // Nothing to do here
    override fun onValidateError(e: ValidationException) {}

    /**
     * A failed sign-in hides the add-story button.
     */
    override fun onSignFailure(retrofitError: RetrofitError) {
        EventBus.postToUi(OnUpdateAddStoryButtonEvent(false))
    }

    /**
     * reset() runs first so pending edits, addresses, bonuses and black flags from a previous user
     * are dropped before the new profile is cached.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        this.reset()
        setProfile(profileInfo)
        // The add-story button is shown only when the permission list contains "stories_add"; it
        // is not hidden here otherwise.
        if (profileInfo.permissions != null && profileInfo.permissions!!.contains("stories_add")) {
            EventBus.postToUi(OnUpdateAddStoryButtonEvent(true))
        }
    }

    /**
     * Hides the add-story button and drops every cached and pending value.
     */
    override fun onSignOut() {
        EventBus.postToUi(OnUpdateAddStoryButtonEvent(false))
        this.reset()
    }

    /**
     * False when no profile is cached.
     */
    fun isNewUser(): Boolean = userProfileInfo != null && userProfileInfo!!.is_new

    /**
     * The sorted list from the cached UserAddressList is cast to List<Address>; null when no list
     * has been loaded.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAddresses(): List<Address>? = mUserAddress?.sortedUserAddresses as List<Address>?

    fun hasBlack(): Boolean = userProfileInfo?.getLoyaltyDaysCount() ?: 0 >= 0

    /**
     * Example: a cached birthday giving age 17 yields CONFIRM_NOT_ADULT, age 18 yields
     * CONFIRM_ADULT, and no profile or no birthday yields NOT_CONFIRMED.
     */
    fun checkAgeRestrictionsState(): ProductInfo.AgeConfirmState = when {
        userProfileInfo==null || userProfileInfo?.birthday==null -> ProductInfo.AgeConfirmState.NOT_CONFIRMED
        DateTimeUtils.getUserAge(
            userProfileInfo!!.birthday!!
        ) < 18 -> ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
        else -> ProductInfo.AgeConfirmState.CONFIRM_ADULT
    }

    fun isEmailConfirmed(): Boolean = userProfileInfo?.email_confirmed ?: false

    /**
     * Returns the description of the first card flagged isDefault, or null when there are no cards
     * or none is default.
     */
    fun getDefaultCardDescription(): String? {
        if (userProfileInfo != null && userProfileInfo!!.cards != null && userProfileInfo!!.cards!!.isNotEmpty()) {
            userProfileInfo?.cards?.forEach {
                if (it.isDefault) return it.description
            }
        }
        return null
    }

    fun getWithdraw(): Withdraw? = allCashBack?.withdraw

    /**
     * 0 when no profile is cached.
     */
    fun getUserId(): Int = if(userProfileInfo==null) 0 else userProfileInfo!!.id

    fun isSuperUser(): Boolean = userProfileInfo?.is_superuser ?: false

    val permissions: List<String>? get() = userProfileInfo?.permissions

    fun getChatId(): String? = userProfileInfo?.chat_id

    fun getRealEmail(): String? = userProfileInfo?.realEmail

    fun getUnconfirmedEmail(): String? = userProfileInfo?.last_unconfirmed_email

    /**
     * Discarding staged edits makes every getter show server values again and hasChanges() return
     * false.
     */
    fun clearChanges() {
        firstName = null
        lastName = null
        middleName = null
        profile_photo = null
        nickname = null
        phone = null
        email = null
        sex = null
        birthday = null
    }

    /**
     * Clears edits, profile, addresses, bonus lists and the cashback flag, and turns the black
     * flag off in both the interceptor and analytics.
     */
    fun reset() {
        clearChanges()
        userProfileInfo = null
        mUserAddress = null
        reloadCashback = false
        allBonuses?.clear()
        userAgentInterceptor!!.setHasBlack(false)
        MKAnalytics.get().setHasBlack(false)
    }

    /**
     * Authentication errors are swallowed here; every other error is posted to the info view as
     * text.
     */
    private fun onHandleError(e: Throwable) {
        if (e is AppErrorHandler.AuthenticationException) {
            // do nothing
        } else {
            EventBus.postToUi(InfoView.ErrorEvent(getError(e)))
        }
    }

    /**
     * Null when RestUtils extracts no error from the throwable.
     */
    private fun getError(e: Throwable): String? =
        RestUtils.getError(e)?.toString()

    fun needToReloadCashback(): Boolean = reloadCashback

    fun setNeedToReloadCashback(reload: Boolean) {
        reloadCashback = reload
    }

    /**
     * Returns silently when not authorized; the response is cached before the listener is told, so
     * getAllCashBack already returns it inside onSuccess.
     */
    fun reloadCashBack(loadAllCashBackListener: LoadAllCashBackListener) {
        if (!mAuthController.authorized()) return
        restApi.getCashBackInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AllCashBack> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    loadAllCashBackListener.onError(e)
                }

                override fun onNext(mAllCashBack: AllCashBack) {
                    this@ProfileController.allCashBack = mAllCashBack
                    loadAllCashBackListener.onSuccess(mAllCashBack)
                }
            })
    }

    /**
     * Each setter below stores its edit and posts InvalidatePanelSave so the save panel can
     * re-check hasChanges().
     */
    fun setFirstName(firstName: String?) {
        this.firstName = firstName
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setMiddleName(middleName: String?) {
        this.middleName = middleName
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setPhone(phone: String?) {
        this.phone = phone
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setEmail(email: String?) {
        this.email = email
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setNickName(nickname: String?) {
        this.nickname = nickname
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    fun setGender(sex: ProfileInfo.Gender?) {
        this.sex = sex
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    /**
     * Stored in server format, so bDayChanged and save() can use it directly and getBirthday
     * reformats it for display.
     */
    fun setBirthday(date: Date) {
        this.birthday = ProfileUpdate.SERVER_DF.format(date)
        EventBus.postToUi(InfoView.InvalidatePanelSave())
    }

    /**
     * False without a cached profile; true as soon as any one field check reports a difference.
     */
    fun hasChanges(): Boolean {
        if (userProfileInfo == null) {
            return false
        }

        return (firstNameChanged()
                || lastNameChanged()
                || middleNameChanged()
                || nickNameChanged()
                || phoneChanged()
                || emailChanged()
                || bDayChanged()
                || genderChanged())
    }

    /**
     * A pending edit wins even when it trims to empty; example: a pending "  Abc " returns "Abc",
     * and with no edit the cached first_name or "" is returned.
     */
    fun getFirstName(): String = firstName?.trim { it <= ' ' } ?: if(userProfileInfo==null || userProfileInfo!!.first_name == null) "" else userProfileInfo!!.first_name!!

    fun getLastName(): String = lastName?.trim { it <= ' ' } ?: if(userProfileInfo==null || userProfileInfo!!.last_name == null) "" else userProfileInfo!!.last_name!!

    fun getMiddleName(): String = middleName?.trim { it <= ' ' } ?: if(userProfileInfo==null || userProfileInfo!!.middle_name == null) "" else userProfileInfo!!.middle_name!!

    /**
     * Unlike the name getters, the nickname and phone are returned untrimmed.
     */
    fun getNickName(): String? = nickname ?: if(userProfileInfo==null || userProfileInfo!!.nickname == null) "" else userProfileInfo!!.nickname

    /**
     * Falls back to phoneNumberInCountryFormat, not to the raw phone field, when no edit is
     * pending.
     */
    fun getPhone(): String? = phone ?: if(userProfileInfo==null || userProfileInfo!!.phone == null) "" else userProfileInfo!!.phoneNumberInCountryFormat

    fun getEmail(): String = email?.trim { it <= ' ' } ?: if(userProfileInfo==null || userProfileInfo!!.email == null) "" else userProfileInfo!!.email!!

    fun getProfilePhoto(): String = profile_photo
        ?: if (userProfileInfo == null || userProfileInfo!!.profile_photo == null) "" else userProfileInfo!!.profile_photo!!

    /**
     * The pending gender wins, then the cached one, then the "choose" prompt; with no pending
     * gender the cached profile must exist because of the !!.
     */
    fun getGender(context: Context): String {
        return sex?.let { avalaibleSex->
            when(avalaibleSex){
                ProfileInfo.Gender.Male -> context.getString(R.string.sex_male)
                ProfileInfo.Gender.Female -> context.getString(R.string.sex_female)
            }
        } ?: userProfileInfo!!.gender?.let { avalaibleSex->
            when(avalaibleSex){
                ProfileInfo.Gender.Male -> context.getString(R.string.sex_male)
                ProfileInfo.Gender.Female -> context.getString(R.string.sex_female)
            }
        } ?: context.getString(R.string.choose_sex)

    }


    /**
     * Any exception, including a missing profile when no birthday edit is pending, yields "".
     */
    fun getBirthday(): String {
        return try {
            birthday?.let{_birthday->
                formatNewBirthday(_birthday)
            } ?: userProfileInfo!!.getBirthday()?.let { _birthday->
                VIEW_DF.format(_birthday)
            } ?: ""
        }catch (e: Exception){
            ""
        }
    }

    /**
     * Converts a server-format date string into the day/month/year display form; the ParsePosition
     * form of parse does not throw ParseException.
     */
    private fun formatNewBirthday(bday: String): String {
        val newDate = ProfileUpdate.SERVER_DF.parse(bday, ParsePosition(0))
        return VIEW_DF.format(newDate)
    }

    /**
     * Round-trips through the display string, so the result has the date at the start of the day
     * in the VIEW_DF zone; null when no birthday is known.
     */
    fun getBirthdayCalendar(): Calendar? {
        val bdayStr = getBirthday()
        if (bdayStr.isEmpty()) {
            return null
        }
        val c = Calendar.getInstance()
        c.time = VIEW_DF.parse(bdayStr, ParsePosition(0))
        return c
    }

    /**
     * Each name and nickname check is true only when an edit is pending and its getter value
     * differs from the cached field.
     */
    private fun firstNameChanged(): Boolean {
        return userProfileInfo != null && firstName != null && getFirstName() != userProfileInfo!!.first_name
    }

    private fun lastNameChanged(): Boolean {
        return userProfileInfo != null && lastName != null && getLastName() != userProfileInfo!!.last_name
    }

    private fun middleNameChanged(): Boolean {
        return userProfileInfo != null && middleName != null && getMiddleName() != userProfileInfo!!.middle_name
    }

    private fun nickNameChanged(): Boolean {
        return userProfileInfo != null && nickname != null && getNickName() != userProfileInfo!!.nickname
    }

    /**
     * Example: "+48 123-456-789" becomes "48123456789" (11 chars), starts with "4" so needCode is
     * 10 and 11 > 10 passes; "38012" starts otherwise, needs more than 11 chars, and returns
     * false.
     */
    private fun phoneChanged(): Boolean {
        if (userProfileInfo == null || phone == null) {
            return false
        }

        var localPhone = phone!!.trim { it <= ' ' }
            .replace(" ", "")
            .replace("-", "")
            .replace("+", "")
        // a full number has to be longer than this for its country prefix
        val needCode = if (localPhone.startsWith(POLAND_NUMBER_PREFIX)) {
            10
        } else {
            11
        }
        if (localPhone.isEmpty() || localPhone.length <= needCode) {
            return false
        }
        return localPhone != userProfileInfo!!.phone
    }

    /**
     * A pending email that trims to empty does not count as a change.
     */
    private fun emailChanged(): Boolean {
        return userProfileInfo != null && email != null && getEmail().isNotEmpty() && getEmail() != userProfileInfo!!.email
    }

    /**
     * True when the profile has no birthday, when the pending string fails to parse, or when the
     * parsed date differs; false only when both dates are present and equal.
     */
    private fun bDayChanged(): Boolean {
        if (userProfileInfo == null || birthday == null) {
            return false
        }
        var date: Date? = null
        try {
            date = ProfileUpdate.SERVER_DF.parse(birthday)
        } catch (e: ParseException) {
        }
        return !(userProfileInfo!!.getBirthday() != null && userProfileInfo!!.getBirthday() == date)
    }

    private fun genderChanged(): Boolean {
        return userProfileInfo != null && sex != null && sex != userProfileInfo!!.gender
    }

    /**
     * A null profile is ignored, so failed or empty loads keep the last cached profile.
     */
    fun setProfile(profileInfo: ProfileInfo?) {
        if (profileInfo != null) {
            this.userProfileInfo = profileInfo
        }
    }

    /**
     * Checks fields in a fixed order; the first empty or invalid name or nickname, or a bad email,
     * posts an error and stops before anything is sent.
     */
    fun save(context: Context) {
        if (userProfileInfo == null) {
            return
        }

        var m: ProfileUpdate? = null

        if (firstNameChanged()) {
            if (getFirstName()!!.isEmpty()) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.name_is_empty)))
                return
            }

            if (!ValidatorUtils.isNameValid(getFirstName())) {
                EventBus.postToUi(InfoView.ErrorEvent(application.getString(R.string.name_error_character)))
                return
            }
            // The update is created only when a field has changed, so it carries only the fields
            // that differ from the cached profile.
            m = ProfileUpdate()
            m.first_name = getFirstName()
        }

        if (lastNameChanged()) {
            if (getLastName()!!.isEmpty()) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.surname_is_empty)))
                return
            }

            if (!ValidatorUtils.isNameValid(getLastName())) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.surname_error_character)))
                return
            }
            if (m == null) {
                m = ProfileUpdate()
            }
            m.last_name = getLastName()
        }

        if (middleNameChanged()) {
            if (getMiddleName()!!.isEmpty()) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.middle_name_is_empty)))
                return
            }

            if (!ValidatorUtils.isNameValid(getMiddleName())) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.middle_name_error_character)))
                return
            }
            if (m == null) {
                m = ProfileUpdate()
            }
            m.middle_name = getMiddleName()
        }

        if (nickNameChanged()) {
            if (getNickName()!!.isEmpty()) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.nick_name_is_empty)))
                return
            }

            if (!ValidatorUtils.isNickNameValid(getNickName())) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.nick_name_error_character)))
                return
            }
            if (m == null) {
                m = ProfileUpdate()
            }
            m.nickname = getNickName()
        }

        if (phoneChanged()) {
            val localPhone = phone!!.trim { it <= ' ' }
                .replace(" ", "").replace("-", "").replace("+", "")

            if (localPhone.isEmpty()) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.phone_is_empty)))
                return
            }

            // a number that is too short for its country prefix is not sent
            val validLength = if (localPhone.startsWith(POLAND_NUMBER_PREFIX)) {
                localPhone.length > 10
            } else {
                !localPhone.startsWith(UKRAINE_NUMBER_PREFIX) || localPhone.length > 11
            }
            if (m == null) {
                m = ProfileUpdate()
            }
            m.phone = if (validLength) localPhone else null
        }

        if (emailChanged()) {
            // The raw pending email is validated and sent, not the trimmed value getEmail()
            // returns.
            if (!AuthValidator.isValidEmail(email)) {
                EventBus.postToUi(InfoView.ErrorEvent(context.getString(R.string.message_username_incorrect)))
                return
            }

            if (m == null) {
                m = ProfileUpdate()
            }
            m.email = email
        }

        if (bDayChanged()) {
            if (m == null) {
                m = ProfileUpdate()
            }
            m.birthday = birthday!!
        }

        if (genderChanged()) {
            if (m == null) {
                m = ProfileUpdate()
            }
            m.gender = sex!!
        }

        // Captured for the error callback, which quotes the phone that was sent.
        val finalProfileData = m
        restApi.updateProfile(m)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse> {
                override fun onCompleted() {
                    EventBus.postToUi(OnChangeProfile())
                    // Reloads so the cached profile reflects what the server stored; the pending
                    // fields are left as they are.
                    reloadProfile()
                }

                override fun onError(e: Throwable) {
                    var message: String? = null
                    // Only the first entry of the error map is checked for the "phone-exists" and
                    // "email-exists" markers; each marker clears its TinyDB flag, and otherwise
                    // the whole map's text is shown.
                    val error = RestUtils.getError(e)
                    if (error != null && !error.isEmpty()) {
                        val text = error[error.keys.iterator().next()].toString()
                        if (text.contains("phone-exists")) {
                            message = String.format(
                                context.getString(R.string.phone_is_used_),
                                finalProfileData!!.phone
                            )
                            val db = TinyDB(context)
                            db.remove(NEED_PHONE_CONFIRMATION)
                        }

                        if (text.contains("email-exists")) {
                            message = context.resources.getString(R.string.email_is_used)
                            val db = TinyDB(context)
                            db.remove(NEED_EMAIL_CONFIRMATION)
                        }
                    }
                    if (message == null && error != null) {
                        message = error.toString()
                    }
                    EventBus.postToUi(InfoView.ErrorEvent(message))
                }

                override fun onNext(response: ProfileUpdateResponse) {
                    val db = TinyDB(context)
                    // The confirmation dialog quotes the pending email; when no confirmation is
                    // needed the stored email flag is cleared.
                    if (response.need_email_confirmation == true) {
                        EventBus.postToUi(
                            InfoView.DialogEvent(
                                context.getString(
                                    R.string.email_cofirm_alert,
                                    email
                                ),
                                context.getString(R.string.attention)
                            )
                        )
                    } else {
                        db.remove(NEED_EMAIL_CONFIRMATION)
                    }
                    // The trimmed pending phone is stored when the server asks for an OTP, and the
                    // stored flag is removed when it does not.
                    if (response.need_phone_confirmation == true) {
                        if (phone != null) {
                            if (phone != db.getString(NEED_PHONE_CONFIRMATION)) {
                                db.putString(
                                    NEED_PHONE_CONFIRMATION,
                                    phone!!.trim { it <= ' ' }
                                )
                            }
                        }
                    } else {
                        db.remove(NEED_PHONE_CONFIRMATION)
                    }
                }
            })
    }

    /**
     * Sends only the email; the confirmation flag is stored only when called from the profile
     * screen, and reloadProfile runs in onNext and again in onCompleted.
     */
    fun saveProfileEmail(email: String?, context: Context, isProfileFragment: Boolean) {
        val m = ProfileUpdate()
        m.email = email
        restApi.updateProfile(m).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileUpdateResponse> {
            override fun onCompleted() {
                EventBus.postToUi(OnChangeProfile())
                reloadProfile()
            }

            override fun onError(e: Throwable) {
                onHandleError(e)
            }

            override fun onNext(response: ProfileUpdateResponse) {
                val db = TinyDB(context)

                if (response.need_email_confirmation == true && isProfileFragment) {
                    db.putString(
                        ProfileController.NEED_EMAIL_CONFIRMATION,
                        email
                    )
                }
                reloadProfile()
            }
        })
    }

    /**
     * The dialog's input does not accept empty text; both cancel and submit remove the stored
     * phone flag when phoneConfirmation is non-empty.
     */
    fun showConfirmCode(context: Context, confirmText: String, phoneConfirmation: String?) {
        MaterialDialog.Builder(context)
            .title(R.string.title_registration_confirm)
            .content(confirmText)
            .inputType(InputType.TYPE_CLASS_NUMBER)
            .negativeText(R.string.cancel)
            .onNegative { dialog1: MaterialDialog?, action: DialogAction? ->
                val db = TinyDB(context)
                if (!TextUtils.isEmpty(phoneConfirmation)) {
                    db.remove(NEED_PHONE_CONFIRMATION)
                }
                dialog1!!.dismiss()
            }
            .positiveText(R.string.submit)
            .input(R.string.enter_confirmation_code, 0, false) { dialog: MaterialDialog, input: CharSequence ->
                val db = TinyDB(context)
                if (!TextUtils.isEmpty(phoneConfirmation)) {
                    db.remove(NEED_PHONE_CONFIRMATION)
                }
                // The flag was already removed above, so a failed confirmation does not bring it
                // back.
                confirmUpdateProfile(phoneConfirmation, input.toString())
            }
            .show()
    }

    /**
     * Nothing is sent when phone is empty; example: "+1 (23) 4-5" is sent as "12345".
     */
    fun confirmUpdateProfile(phone: String?, code: String) {
        if (TextUtils.isEmpty(phone)) {
            return
        }
        val profileUpdate = ProfileUpdate()
        profileUpdate.phone = phone!!.trim { it <= ' ' }.replace(" ", "").replace("-", "").replace("(","").replace(")","").replace("+","")
        try {
            // A non-numeric or too large code throws NumberFormatException, which is caught below
            // so no request is made.
            profileUpdate.otp = code.toInt()
            restApi.updateProfile(profileUpdate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ProfileUpdateResponse> {
                    override fun onCompleted() {
                        EventBus.postToUi(OnChangeProfile())
                        reloadProfile()
                    }

                    override fun onError(e: Throwable) {
                        onHandleError(e)
                    }

                    override fun onNext(response: ProfileUpdateResponse) {
                        val db = TinyDB(application)
                        // The stored phone flag is kept while the server still reports that phone
                        // confirmation is needed.
                        if (response.need_phone_confirmation != true) {
                            db.remove(NEED_PHONE_CONFIRMATION)
                        }
                    }
                })
        } catch (e: NumberFormatException) {
            // do nothing
        }
    }

    /**
     * True for any non-null, non-zero limit.
     */
    fun getHasBnplLimit(): Boolean =
        userProfileInfo?.bnpl_limit != null && userProfileInfo?.bnpl_limit != 0

    /**
     * Prefers the cached profile's id, then the id stored under PERSONAL_USER_ID; a missing
     * Context, an empty stored value or one that is not an integer gives null.
     */
    fun getNortazoId(context: Context?): Int? {
        if (context == null) return null
        return try {
            when {
                userProfileInfo != null -> userProfileInfo?.id
                TinyDB(context).getString(PERSONAL_USER_ID).isEmpty() -> null
                TinyDB(context).getString(PERSONAL_USER_ID).isNotEmpty() ->
                    TinyDB(context).getString(PERSONAL_USER_ID).toInt()
                else -> null
            }

        } catch (e: NumberFormatException) {
            null
        }

    }
    /**
     * No authorization check; errors go through onHandleError and the options, possibly null, go
     * to the callback.
     */
    fun getAvailableDeliveryOptions(iAvailableDeliveryOptions: IAvailableDeliveryOptions) {
        restApi.getAvailableDeliveryOptions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AvailableDeliveryOptions> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    onHandleError(e)
                }

                override fun onNext(availableDeliveryOptions: AvailableDeliveryOptions?) {
                    iAvailableDeliveryOptions.setDeliveryOptions(availableDeliveryOptions)
                }
            })
    }

    /**
     * Carries the delivered order count, or 0 when no profile is cached.
     */
    class OnUpdateOrdersCountEvent(count: Int) : EventBus.Event<Int>(count)

    /**
     * Marker event with no data, posted after a profile update request completes.
     */
    class OnChangeProfile

    /**
     * Carries whether the add-story button should be shown.
     */
    class OnUpdateAddStoryButtonEvent(show: Boolean) : EventBus.Event<Boolean>(show)

}
