/*
 * Shows a follow/unfollow control for one supplier, identified by its slug, and keeps it in step
 * with the server and with the user's sign-in state. After inflation the view binds its layout,
 * gets its API client, auth controller and fragment reference injected, and registers as a sign
 * listener. Attaching and detaching the view registers and unregisters it with the event bus.
 * setInfo or setIReloadSupplierCountListener must run first to store the slug and the count
 * listener. Each add or delete response is posted as a ReloadSupplierEvent, and every registered
 * instance applies it only if the response carries its own slug.
 */
package ua.telviro.ui.landing.sections.brand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit.RetrofitError

import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.supplier.SupplierSubscriptionResponse
import ua.telviro.data.wishlist.suppliers.UpdateSupplier
import ua.telviro.databinding.SupplierSubscriptionViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.wishlist.supplier.SubSuppliersFragment

class SupplierSubscriptionInfoView : LinearLayout, AuthController.SignListener {

    lateinit var binding: SupplierSubscriptionViewBinding

    @Inject
    lateinit var mRestApi: CoroutinesRestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var baseFragment: WeakReference<BaseFragment>
    /**
     * setSubscribeView calls this whenever a response includes a count, so it must be set first by
     * setInfo or setIReloadSupplierCountListener.
     */
    lateinit var iReloadSupplierCountListener: IReloadSupplierCountListener

    lateinit var slug: String

    /**
     * Set only when the signed-out button starts sign-in, so an auth result started elsewhere does
     * not subscribe this supplier. It is cleared on the first matching result.
     */
    private var awaitingSignIn = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * onFinishInflate may already have added the listener, so it is removed before being added
     * again to avoid a duplicate registration.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        if (::authController.isInitialized) {
            authController.removeSignListener(this)
            authController.addSignListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
        if (::authController.isInitialized) {
            authController.removeSignListener(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupplierSubscriptionViewBinding.bind(this)
        // Injection must come before the isInitialized checks here and in the attach/detach hooks.
        // Otherwise authController is unset and the view never hears sign-in changes.
        ViewScope.viewScope(context).inject(this)
        if (::authController.isInitialized) {
            authController.addSignListener(this)
        }
    }

    @Subscribe
    fun onResultEventEvent(event: BaseActivity.ResultEvent?) {
        // All six conditions must hold: the fragment is visible, the result is for an auth request
        // with RESULT_OK, the slug is known, and this view started the sign-in.
        event?.let {
            // Returning from a successful sign-in started by this view
            if (::baseFragment.isInitialized
                && baseFragment.get()?.isHidden == false
                && AuthController.AUTH_REQUEST_CODE == it.requestCode
                && Activity.RESULT_OK == it.resultCode
                && ::slug.isInitialized
                && awaitingSignIn
            ) {
                awaitingSignIn = false
                setAuthState(slug)
                // Info is fetched first, and the subscription is added only if the response has an
                // entry for the slug, whether that entry is true or false.
                CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
                    val response = mRestApi
                        .getSupplierSubscriptionInfo(arrayListOf(slug))

                    if (::slug.isInitialized
                        && response.items.get(slug) != null
                    ) {
                        addSupplierSubscription(slug)
                    }
                }
            }
        }
    }

    /**
     * The response is not applied here; it is posted on the bus so that onRetry in this and any
     * other registered instance updates from it.
     */
    private fun addSupplierSubscription(slug: String) {
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val response = mRestApi.addSupplierSubscription(slug)
            EventBus.postToUi(ReloadSupplierEvent(response))
        }
    }

    private fun deleteSupplierSubscription(slug: String) {
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val response = mRestApi.deleteSupplierSubscription(slug)
            EventBus.postToUi(ReloadSupplierEvent(response))
        }
    }

    // Any failed request hides the whole view
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        visibility = GONE
    }

    /**
     * Any failure goes to exceptionHandler, which hides the whole view.
     */
    private fun getSubscribeInfo(slug: String) {
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val response = mRestApi
                .getSupplierSubscriptionInfo(arrayListOf(slug))

            setSubscribeInfo(response)
        }
    }

    /**
     * Responses for other slugs are ignored. For example, items {"a": true} leaves a view whose
     * slug is "b" unchanged. A match updates the buttons and forwards the response to
     * SubSuppliersFragment listeners.
     */
    @Subscribe
    fun onRetry(event: ReloadSupplierEvent) {
        if (::slug.isInitialized
            && event.get().items.get(slug) != null
        ) {
            setSubscribeInfo(event.get())
            EventBus.postToUi(
                SubSuppliersFragment.Companion.UpdateSupplierSubscription(UpdateSupplier(slug, event.get()))
            )
        }
    }

    /**
     * If the slug is not set yet, nothing happens here; a later setInfo checks the auth state
     * itself.
     */
    override fun onSignIn(profileInfo: ProfileInfo) {
        if (::slug.isInitialized) {
            setAuthState(slug)
            getSubscribeInfo(slug)
        }

    }

    override fun onSignOut() {
        setNotAuthState()
    }

    override fun onSignFailure(retrofitError: RetrofitError) {

    }

    override fun onValidateError(e: ValidationException) {

    }

    /**
     * authController is used without an isInitialized check, so injection in onFinishInflate must
     * already have happened.
     */
    fun setInfo(
        slug: String,
        iReloadSupplierCountListener: IReloadSupplierCountListener,
    ) {
        this.slug = slug
        this.iReloadSupplierCountListener = iReloadSupplierCountListener
        if (authController.authorized()) {
            setAuthState(slug)
            getSubscribeInfo(slug)
        } else {
            setNotAuthState()
        }
    }


    /**
     * Either value may be null when the response lacks the slug; setSubscribeView then leaves the
     * view as it is.
     */
    private fun setSubscribeInfo(response: SupplierSubscriptionResponse) {
        if (::slug.isInitialized) {
            setSubscribeView(
                response.items.get(slug),
                response.counts.get(slug)
            )
        }
    }

    /**
     * The click listener replaces any add-subscription handler from setAuthState, so tapping
     * starts sign-in instead.
     */
    private fun setNotAuthState() {
        binding.supplierUnfollowed.root.visibility = View.VISIBLE
        binding.supplierFollowed.root.visibility = View.GONE
        binding.supplierUnfollowed.root.setOnClickListener {
            awaitingSignIn = true
            // The outcome comes back as a BaseActivity.ResultEvent, which onResultEventEvent
            // handles.
            authController.runAuthenticated(Intent(), SignupPage.ONBO_START_SHOP_SUB)
        }
    }

    /**
     * Only click handlers are wired here; which button is visible is decided later by
     * setSubscribeView.
     */
    fun setAuthState(slug: String) {
        binding.supplierUnfollowed.root.setOnClickListener {
            addSupplierSubscription(slug)
        }
        binding.supplierFollowed.root.setOnClickListener {
            deleteSupplierSubscription(slug)
        }
    }

    /**
     * A null subscribed value changes nothing, including a GONE state left by a failed request.
     * For example, true shows the followed button and hides the unfollowed one. The count is
     * forwarded only when it is non-null.
     */
    fun setSubscribeView(subscribed: Boolean?, count: Int?) {
        subscribed?.let {
            visibility = VISIBLE
            if (it) {
                binding.supplierUnfollowed.root.visibility = View.GONE
                binding.supplierFollowed.root.visibility = View.VISIBLE
            } else {
                binding.supplierUnfollowed.root.visibility = View.VISIBLE
                binding.supplierFollowed.root.visibility = View.GONE
            }
            count?.let {
                iReloadSupplierCountListener.setCount(count)
            }
        }
    }

    /**
     * Stores the slug and listener and wires the handlers without checking auth or fetching the
     * current state.
     */
    fun setIReloadSupplierCountListener(
        slug: String,
        iReloadSupplierCountListener: IReloadSupplierCountListener,
    ) {
        this.slug = slug
        this.iReloadSupplierCountListener = iReloadSupplierCountListener
        setAuthState(slug)
    }

    companion object {
        interface IReloadSupplierCountListener {
            fun setCount(count: Int)
        }

        /**
         * Carries the server response; onRetry reads it back with get().
         */
        class ReloadSupplierEvent(supplierSubscriptionResponse: SupplierSubscriptionResponse) :
            EventBus.Event<SupplierSubscriptionResponse>(supplierSubscriptionResponse)
    }
}
