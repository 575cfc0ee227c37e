/*
 * Builds device requests from stored configuration (device id, external user id, FCM token,
 * notification flag) and passes them to contactRepository. Each public suspend method first
 * compares its input or state with the values in configRepository. It stores any changed value and
 * then calls onNewContact2 only when something differs, except setUserData2, which always sends.
 * onNewContact2 reads the device id and notification flag at call time, so a value must be saved
 * before it is called to appear in the request. syncPending is shared by every entry point and is
 * never cleared here.
 */
package com.bank

import java.util.concurrent.atomic.AtomicBoolean

class ContactController(
	private val contactRepository: ScreenCallbacks3,
	private val configRepository: ConfigRepository
) {
	/**
	 * Set true by every method that sends a request or changes stored data, and never reset, so
	 * checkIfDeviceRequestSentThisSession2 sends at most once per instance unless another method
	 * has already set it.
	 */
	private val syncPending = AtomicBoolean(false)

	suspend fun checkIfDeviceRegistered2() {
		Logger2.debug(TAG, "checkIfDeviceRegistered(): ")
		// takeIf keeps the value only when it is false, so let runs only for an unregistered
		// device, and that request is sent in select mode.
		configRepository.isDeviceRegistered().takeIf { it.not() }?.let {
			syncPending.set(true)
			val fcmToken = configRepository.getFcmToken()
			onNewContact2(fcmToken, selectDevice = true)
		}
	}

	suspend fun notificationsEnabled2(notificationsEnabled: Boolean) {
		val logArgs = arrayOf<Any?>("notificationsEnabled = [", notificationsEnabled, "]")
		Logger2.debug(TAG, "notificationsEnabled(): ", *logArgs)
		// An unchanged flag does nothing; otherwise the flag is stored first and also passed
		// explicitly, so the request carries the new value.
		if (notificationsEnabled != configRepository.notificationsEnabled()) {
			syncPending.set(true)
			configRepository.setNotificationsEnabled(notificationsEnabled)
			val fcmToken = configRepository.getFcmToken()
			onNewContact2(
				fcmToken,
				notificationsEnabled = notificationsEnabled
			)
		}
	}

	suspend fun checkIfDeviceRequestSentThisSession2() {
		val logArgs = arrayOf<Any?>("isDeviceSentThisSession = [", syncPending, "]")
		val isDeviceSentThisSession = syncPending.get()
		Logger2.debug(TAG, "checkIfDeviceRequestSentThisSession(): ", *logArgs)
		// onNextClicked is called on the repository before the request is built.
		if (isDeviceSentThisSession.not()) {
			contactRepository.onNextClicked()
			val fcmToken = configRepository.getFcmToken()
			onNewContact2(fcmToken, selectDevice = true)

			// Unlike the other methods, the flag is set only after the request has been handed
			// over.
			syncPending.set(true)
		}
	}

	suspend fun onNewFcmToken2(newToken: String) {
		val logArgs = arrayOf<Any?>("newToken = [", newToken, "]")
		Logger2.debug(TAG, "onNewFcmToken(): ", *logArgs)
		val oldToken = configRepository.getFcmToken()
		// A repeated token is neither saved nor sent; a new token is saved before the non-select
		// request that uses it.
		if (newToken != oldToken) {
			configRepository.saveFcmToken(newToken)
			onNewContact2(newToken)
			syncPending.set(true)
		}
	}

	suspend fun fetchDeviceId(): String = configRepository.awaitDeviceId().id

	suspend fun setExternalUserId3(externalUserId: String?): Boolean {
		val logArgs = arrayOf<Any?>("id = [", externalUserId, "]")

		Logger2.debug(TAG, "setExternalUserId(): ", *logArgs)

		(configRepository.getDeviceId().externalUserId != externalUserId).takeIf { it }?.run {
			// Reached when the stored and new ids differ, including null against non-null. The id
			// is saved but no request is sent, and true reports the change.
			syncPending.set(true)
			configRepository.setExternalUserId(externalUserId)
			return true
		}

		return false
	}

	suspend fun setUserData2(
		it: String,
		user: UserSegment?
	) {
		// The boolean result is ignored, because this method always ends by sending a request.
		setExternalUserId3(it)
		val logArgs = arrayOf<Any?>("user = [", user, "]")
		Logger2.debug(TAG, "setUserData(): ", *logArgs)
		user?.run {
			val userAttributes = user.userAttributes
			val attributeValues = userAttributes?.run {
				arrayOf<Any?>(
					phone,
					email,
					firstName,
					lastName,
					languageCode,
					timeZone,
					fields,
					null
				)
			}
			// Null when the user has no attributes; otherwise a new UserAttributes is built from
			// the same values.
			val userAttributes2 = when {
				attributeValues.isNullOrEmpty() -> null
				attributeValues.allNull -> null
				else -> userAttributes?.run {
					UserAttributes(
						phone,
						email,
						firstName,
						lastName,
						languageCode,
						fields,
						timeZone
					)
				}
			}
			val segmentValues = arrayOf<Any?>(
				subscriptionKeys,
				groupNamesInclude,
				groupNamesExclude,
				userAttributes2
			)
			// A segment with no keys, groups or attributes is dropped and logged instead of being
			// forwarded.
			val userSegment2 = when {
				segmentValues.allNull -> null
				else -> UserSegment(
					userAttributes = userAttributes2,
					subscriptionKeys = subscriptionKeys,
					groupNamesInclude = groupNamesInclude,
					groupNamesExclude = groupNamesExclude
				)
			}

			// Email and phone are stored from the rebuilt attributes; if there are no attributes,
			// both are set to null.
			userSegment2?.also {
				contactRepository.onDataLoaded(it)

				val attributes = userSegment2.userAttributes
				configRepository.setEmail(attributes?.email)
				configRepository.setPhone(attributes?.phone)

			} ?: Logger2.error("ContactController.setUserData(): user = [$user]")
		}

		// This runs even when user is null, sending a non-select request with the stored token.
		configRepository.getFcmToken().run {
			onNewContact2(this)
		}

	}

	private fun onNewContact2(
		fcmToken: String,
		notificationsEnabled: Boolean? = null,
		selectDevice: Boolean = false
	) {
		val logArgs = arrayOf<Any?>(
			"fcmToken = [",
			fcmToken,
			"], notificationsEnabled = [",
			notificationsEnabled,
			"]"
		)
		Logger2.debug(TAG, "onNewContact(): ", *logArgs)

		// An empty token only skips this log line; the request is still built with it.
		if (fcmToken.length > 0) Logger2.debug(TAG, "onNewContact(): ", "token AVAILABLE")
		val devId = configRepository.getDeviceId()
		// An explicit argument overrides the stored flag; callers pass it because the request must
		// reflect a value they have just changed.
		val allNotificationsEnabled =
			notificationsEnabled ?: configRepository.notificationsEnabled()
		val createDevice2 = DeviceRequest.createDevice(
			deviceId = devId.id,
			externalUserId = devId.externalUserId,
			pushToken = fcmToken,
			advertisingId = null,
			isNotificationsEnabled = allNotificationsEnabled,
			model = DeviceInfoProvider.getModel(),
			brand = DeviceInfoProvider.getBrand(),
			manufacturer = DeviceInfoProvider.getManufacturer(),
			appId = devId.appId,
			osName = devId.osName,
			osVersion = devId.osVersion
		)
		// In select mode the device is passed to onItemSelected and then onBackClicked is called;
		// otherwise it goes to onItemToggled with false.
		if (selectDevice) {
			contactRepository.onItemSelected(createDevice2)
			contactRepository.onBackClicked()
		} else {
			contactRepository.onItemToggled(createDevice2, false)
		}
	}


	/**
	 * Companion object for the [ContactController] class.
	 */
	private companion object ContactCompanion {
		val TAG = ContactController::class.java.simpleName
	}

}
