package ua.telviro.data.analytics.models

/**
 * Private to this file, so only code here can use these method strings.
 */
private enum class MethodType(val method: String) {
	MANUAL("manual"),
	APP("app"),
	LINK("link"),
	LINK_UTM("link_utm"),
	LINK_BRANCH("link_branch"),
	PUSH("push"),
	PUSH_UTM("push_utm"),
	LOCAL_NOTIFICATION("push_local"),
}
