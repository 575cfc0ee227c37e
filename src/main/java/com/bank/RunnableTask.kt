package com.bank

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import org.json.JSONArray
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

public final class RunnableTask : java.lang.Runnable {
	@JvmField
	val target: Any?;
	@JvmField
	val action: Int;
	public constructor(target: Any?, action: Int) {
		this.target = target;
		this.action = action;
	};
	public override fun run() {
		// The action code picks what to run; the target must match that branch's type, or the cast
		// throws.
		if (action == 0) {
			(target as CameraDevice).close();
		} else if (action == 1) {
			CampaignLandingFragment.requestStartupPermissionsAndStories(target as ua.telviro.ui.campaigns.landing.CampaignLandingFragment);
		} else if (action == 2) {
			val appId = target as kotlin.String;
			// Skips the whole request while the crash shield has this class flagged.
			if (!CrashShield.isObjectCrashing(AppIndexingSession::class.java)) {
				try {
					val bundle = Bundle();
					val context: Context = SdkSettings.getApplicationContext();
					val identifiers = AttributionIds.fromContext(context);
					val extInfoArray = JSONArray();
					val model = Build.MODEL;
					// The extinfo array is positional, so missing values are written as empty
					// strings to keep later fields in place.
					extInfoArray.put(model ?: "");
					if (identifiers?.attributionId != null) {
						extInfoArray.put(identifiers.attributionId);
					} else {
						extInfoArray.put("");
					};
					extInfoArray.put("0");
					extInfoArray.put(if (DeviceInfo.isEmulator()) "1" else "0");
					var locale: Locale? = null;
					// Reading the configuration locale may throw; any failure falls back to the
					// default locale.
					try {
						locale = SdkSettings.getApplicationContext().resources.configuration.locale;
					} catch (e: Exception) {
					};
					if (locale == null) {
						locale = Locale.getDefault();
					};
					extInfoArray.put(locale.language + "_" + locale.country);
					val extInfo = extInfoArray.toString();
					bundle.putString("device_session_id", AppIndexingSession.getCurrentDeviceSessionId());
					bundle.putString("extinfo", extInfo);
					// Locale.US keeps the path formatting independent of the device locale.
					val graphPath = String.format(Locale.US, "%s/app_indexing_session", appId);
					// The server answers whether app indexing is enabled for this session
					val response = GraphRequest(null, graphPath, bundle, HttpMethod.POST, null).executeAndWait().jsonObject;
					val enabled: AtomicBoolean = AppIndexingSession.isAppIndexingEnabled;
					// A missing response counts as disabled.
					enabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
					if (!enabled.get()) {
						AppIndexingSession.sessionId = null;
					} else {
						AppIndexingSession.viewIndexer?.schedule();
					};
					// Clears the in-progress flag on success; if an exception is thrown it is not
					// cleared here.
					AppIndexingSession.isCheckingSession = false;
				} catch (e: Throwable) {
					// Failures are handed to the crash shield instead of propagating from run.
					CrashShield.handleThrowable(AppIndexingSession::class.java, e);
				};
			};
		} else if (action == 3) {
			val adapter = target as ContactsAdapter;
			adapter.items.clear();
			adapter.notifyDataSetChanged();
		} else if (action == 4) {
			PostOfficesFragment.openWarehouseCityScreen(target as PostOfficesFragment);
		} else {
			(target as TopUpPhoneContactsFragment).viewModel.contactsChanged = true;
		};
	};
}
