/*
 * Maps each deep-link constant to its path string.
 */
package ua.telviro.ui.main

enum class SupportResumeDeepLink(val deeplinkPath: String) {
    RESUME_DEEP_LINK_KEY(deeplinkPath = "resume_deep_link_key"),
    BNPL_DIA_LANDING(deeplinkPath = "bnpl-diia-landing"),
    T("t")
}
