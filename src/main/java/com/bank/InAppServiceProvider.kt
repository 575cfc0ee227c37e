/*
 * Builds an InAppService, pulling each dependency from its provider at the moment create runs. The
 * service therefore holds whatever instances the providers return then, not values captured when
 * this provider was built.
 */
package com.bank

class InAppServiceProvider(
    @JvmField val configRepository: ChangeDiyaAccountProvider,
    @JvmField val eventController: EventController,
    @JvmField val sessionHandlerProvider: SessionHandlerProvider,
    @JvmField val configProvider: ConfigProvider,
    @JvmField val activityHelperProvider: ActivityHelperProvider,
    @JvmField val scheduleControllerProvider: ScheduleControllerProvider,
    @JvmField val iamControllerProvider: IamControllerProvider
) : WeakProvider() {

    override fun create(): InAppService {
        return InAppService(
            configRepository = configRepository.get(),
            eventController = eventController.get(),
            applicationConfig = configProvider.get().config,
            sessionHandler = sessionHandlerProvider.get(),
            activityHelper = activityHelperProvider.get(),
            scheduleController = scheduleControllerProvider.get(),
            inAppController = iamControllerProvider.get()
        )
    }
}
