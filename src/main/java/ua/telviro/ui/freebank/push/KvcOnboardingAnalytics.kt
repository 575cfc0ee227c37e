/*
 * Sends bank onboarding analytics events for popups and pushes. Each method forwards one fixed
 * event name plus the caller's stage to MKAnalytics.get().sendNortazoBankAnalytics.
 */
package ua.telviro.ui.freebank.push

import ua.telviro.data.analytics.MKAnalytics

/**
 * Аналітика нового флоу онбордингу банку (пуші та поп-апи).
 *
 * Події логуються через [MKAnalytics.sendNortazoBankAnalytics]
 * з назвою події та поточною стадією.
 */
object KvcOnboardingAnalytics {

    /**
     * Popup and push events use the same call shape; only the event name string differs.
     */
    private const val KVC_ONBOARDING_POPUP_SHOW = "kvc_onboarding_popup_show"
    private const val KVC_ONBOARDING_POPUP_CLICK = "kvc_onboarding_popup_click"
    private const val KVC_ONBOARDING_POPUP_CLOSE = "kvc_onboarding_popup_close"

    private const val KVC_ONBOARDING_PUSH_SHOW = "kvc_onboarding_push_show"
    private const val KVC_ONBOARDING_PUSH_OPEN = "kvc_onboarding_push_open"

    fun trackPopupShow(stage: String) {
        MKAnalytics.get().sendNortazoBankAnalytics(KVC_ONBOARDING_POPUP_SHOW, stage)
    }

    fun trackPopupClick(stage: String) {
        MKAnalytics.get().sendNortazoBankAnalytics(KVC_ONBOARDING_POPUP_CLICK, stage)
    }

    fun trackPopupClose(stage: String) {
        MKAnalytics.get().sendNortazoBankAnalytics(KVC_ONBOARDING_POPUP_CLOSE, stage)
    }

    /**
     * BankPushWorker passes the last SDK step, or the screen id when there is none, as the stage.
     */
    fun trackPushShow(stage: String) {
        MKAnalytics.get().sendNortazoBankAnalytics(KVC_ONBOARDING_PUSH_SHOW, stage)
    }

    fun trackPushOpen(stage: String) {
        MKAnalytics.get().sendNortazoBankAnalytics(KVC_ONBOARDING_PUSH_OPEN, stage)
    }
}
