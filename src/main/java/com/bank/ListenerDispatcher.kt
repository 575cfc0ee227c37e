/*
 * One object implements callback interfaces for Play services tasks, RxJava, tab layouts,
 * ExoPlayer and futures; each callback casts target to the type it expects and forwards to it.
 * Only onFailure and onConfigureTab read kind, so the caller must pair each kind with a target of
 * the matching type, or the cast throws ClassCastException. No state exists beyond the two
 * constructor values.
 */
package com.bank

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import androidx.activity.result.IntentSenderRequest
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.auth.LocationInfoDomain
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.ogaclejapan.smarttablayout.SmartTabLayout
import rx.functions.Func1
import ua.telviro.data.basket.BasketController
import ua.telviro.ui.address.BaseLocationFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.favourites.FavouritesFragment
import ua.telviro.ui.onboarding.views.SelectGroupedValueDialog

// Shared listener; [kind] selects the behaviour where one interface serves several callers.
class ListenerDispatcher(
    val target: Any,
    val kind: Int,
) :
    OnFailureListener,
    OnCompleteListener<Any>,
    Func1<Any, Any>,
    SmartTabLayout.OnTabClickListener,
    Continuation<Any, Any>,
    ListenerSet.IterationFinishedEvent<Player.Listener>,
    TabLayoutMediator.TabConfigurationStrategy,
    CallbackToFutureAdapter.Resolver<Any> {

    /**
     * The finished task is ignored; the result comes from calling target as a TaskCallable.
     */
    override fun then(p0: Task<Any>?): Any? {
        return (target as TaskCallable).call()
    }

    /**
     * target must be a ListenableFuture; the unchecked cast means a wrong element type only fails
     * later, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any>): Any? {
        return Futures.f(target as ListenableFuture<Any>, p0)
    }

    /**
     * The accumulated FlagSet is wrapped in Player.Events and delivered with target, as the
     * Player, to each listener's onEvents.
     */
    override fun invoke(a1: Player.Listener, t: FlagSet) {
        a1.onEvents(target as Player, Player.Events(t))
    }

    /**
     * Called whether the location-settings task succeeded or failed; the fragment's handler
     * decides.
     */
    override fun onComplete(p0: Task<Any>) {
        BaseLocationFragment.handleLocationSettingsResult(target as BaseLocationFragment, p0)
    }

    /**
     * target must be a LambdaDispatcher; it and the value go to BasketController.
     */
    override fun call(p0: Any): Any? {
        return BasketController.invokeSupplierStepFunction(target as LambdaDispatcher, p0)
    }

    override fun onFailure(exception: Exception) {
        val c = target
        // kind 0 reports a location error to AuthActivity, kind 4 tries location resolution, and
        // any other kind marks the permission on CreditCardLocationFragment.
        when (kind) {
            0 -> {
                (c as AuthActivity).viewModel.updateCurrentLocation(
                    AuthViewModel.LocationState.LocationAvailable(LocationInfoDomain(isError = true))
                )
            }

            // Only a ResolvableApiException is acted on. If resolution was already requested, the
            // failure is reported instead of prompting again. For example, with
            // resolutionRequested false the resolution intent is launched, and any exception while
            // launching also reports the failure.
            4 -> {
                val credCreditActivity = c as CashCreditActivity
                if (exception is ResolvableApiException) {
                    try {
                        if (credCreditActivity.resolutionRequested) {
                            credCreditActivity.onLocationFailed(true)
                        } else {
                            val request: IntentSenderRequest =
                                IntentSenderRequest.Builder(exception.resolution).build()
                            credCreditActivity.resolutionLauncher.launch(request)
                        }
                    } catch (e: Exception) {
                        credCreditActivity.onLocationFailed(true)
                    }
                }
            }

            else -> {
                (c as CreditCardLocationFragment).updateLocationPermission(true)
            }
        }
    }

    /**
     * kind 7 configures FavouritesFragment tabs; every other kind treats target as
     * SelectGroupedValueDialog.
     */
    override fun onConfigureTab(g1: TabLayout.Tab, i: Int) {
        when (kind) {
            7 -> {
                FavouritesFragment.configureTab(target as FavouritesFragment, g1, i)
            }

            else -> {
                SelectGroupedValueDialog.configureTab(target as SelectGroupedValueDialog, g1, i)
            }
        }
    }

    /**
     * Ignores kind and reports the clicked position for CampaignLandingFragment's tracking.
     */
    override fun onTabClicked(position: Int) {
        CampaignLandingFragment.trackDiscoveryClick(target as CampaignLandingFragment, position)
    }
}
