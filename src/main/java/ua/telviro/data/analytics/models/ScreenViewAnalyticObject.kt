package ua.telviro.data.analytics.models

/**
 * A screen or landing screen was shown. The event name follows the app's snake_case event names.
 */
class ScreenViewAnalyticObject : BaseAnalyticObject(event = "screen_view")
