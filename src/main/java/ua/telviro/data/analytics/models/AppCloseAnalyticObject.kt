package ua.telviro.data.analytics.models

/**
 * The app went to the background or was closed. The event name follows the app's snake_case event
 * names.
 */
class AppCloseAnalyticObject : BaseAnalyticObject(event = "app_close")
