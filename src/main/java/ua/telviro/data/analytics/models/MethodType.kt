package ua.telviro.data.analytics.models

/**
 * The launch methods AnalyticAppLaunchObject reports, with their method strings.
 */
enum class MethodType(val method: String) {
	MANUAL("manual"),
	APP("app"),
	LINK("link"),
	LINK_UTM("link_utm"),
	LINK_BRANCH("link_branch"),
	PUSH("push"),
	PUSH_UTM("push_utm"),
	LOCAL_NOTIFICATION("push_local"),
}
