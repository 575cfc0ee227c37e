package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * The user finished the Kastacard (bank card) onboarding. The event name follows the app's
 * snake_case event names.
 */
class KastacardOnboardingCompletedObject : BaseAnalyticObject(event = "kastacard_onboarding_completed")
