package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * The user began the Kastacard (bank card) onboarding. The event name follows the app's snake_case
 * event names.
 */
class KastacardOnboardingStartedObject : BaseAnalyticObject(event = "kastacard_onboarding_started")
