package com.bank

class AppInboxProvider(
    private val appInboxControllerProvider: AppInboxControllerSource
) : BaseProvider() {

    override fun provide(): Any {
        // The controller is resolved, but the inbox is created without it.
        val appInboxController = appInboxControllerProvider.obtain() as AppInboxController
        return AppInboxImpl()
    }
}
