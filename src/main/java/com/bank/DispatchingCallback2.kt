/*
 * Adapts one object to many callback interfaces from AndroidX, Google Play services tasks,
 * Material tabs and RxJava, so a single class can stand in wherever any of them is expected. Each
 * override casts target to the type that callback needs and passes the call on, mostly to a static
 * method of that type. A target of another type fails with a ClassCastException on the first call.
 */
package com.bank

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpMainFragment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import rx.Observable
import rx.Subscriber
import rx.functions.Func1
import ua.telviro.ui.address.delivery.carrier.`CarrierEditView$cityClicked$1`
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainFragment
import ua.telviro.ui.products.BaseProductItemView
import ua.telviro.ui.products.ProductListAdapter
import ua.telviro.ui.products.RecentProductController

/**
 * Shared callback adapter that forwards each callback to [target];
 * [arity] selects the branch taken in [onActivityResult].
 */
class DispatchingCallback2(val target: Any?, val arity: Int) : com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Any?>,
	CallbackToFutureAdapter.Resolver<Any?>, Func1<Any?, Any?>, DeferredComponent.Handler, ActivityResultCallback<Any?>,
	ProviderCallbacks.Listener, BaseProductItemView.AgeConfirmCallback, Observable.OnSubscribe<Any?> {

	/**
	 * The debug line is written only if the FirebaseCrashlytics tag is loggable at level 3,
	 * Log.DEBUG. The component is stored in availableComponent whether or not it is logged.
	 */
	override fun onNativeComponentAvailable(provider: ErrorInfo<*>) {
		val proxy = target as NativeComponentProxy
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
		}
		val component = provider.get() as NativeComponent
		proxy.availableComponent.set(component)
	}

	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		return Camera2CameraControl.b(target as Camera2CameraControl?, completer)
	}

	override fun call_5(value: Any?): Any? {
		return `CarrierEditView$cityClicked$1`.map(target as CitySelection?, value)
	}

	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		BnplListsMainFragment.onTabConfigured(target as BnplListsMainFragment?, tab, position)
	}

	override fun onActivityResult(value: Any?) {
		when (this.arity) {
			5 -> {
				// Branch 5 receives a permission result as a Boolean. The recipient work is
				// launched on the view model's scope only if permission was granted, while the
				// filter below is cleared either way.
				val granted = value as Boolean
				val fragment = target as SelectRecipientFragment
				if (granted) {
					val viewModel = fragment.getRecipientViewModel()
					CoroutineLaunchers.launch(viewModel.viewModelScope, null, null, RecipientPermissionLambda(viewModel, true, null), 3)
				}
				val viewModel = fragment.getRecipientViewModel()
				viewModel.filterState.value = ""
			}
			else -> {
				val result = value as ActivityResult
				// -1 is Activity.RESULT_OK. Only then does the top-up screen finish its activity
				// with refresh_data set to true; any other result code leaves the screen open.
				if (result.resultCode == -1) {
					val fragment = target as TopUpMainFragment
					fragment.requireActivity().setResult(-1, Intent().putExtra("refresh_data", true))
					fragment.requireActivity().finish()
				}
			}
		}
	}

	override fun onAgeConfirm(z: Boolean) {
		ProductListAdapter.onAgeConfirm(target as ProductListAdapter?, z)
	}

	/**
	 * The result is handed on unchanged, and target must be a SuccessResultHandler.
	 */
	override fun onSuccess(result: Any?) {
		(target as SuccessResultHandler).invoke(result)
	}

	/**
	 * Each subscription passes its subscriber to the recent-products controller held in target.
	 */
	override fun call(subscriber: Subscriber<in Any?>) {
		RecentProductController.onSubscribeRecentProducts(target as RecentProductController?, subscriber)
	}
}
