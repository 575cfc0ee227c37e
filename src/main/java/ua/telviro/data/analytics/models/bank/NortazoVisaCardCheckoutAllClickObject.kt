package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * The user tapped the Nortazo Visa card offer when checking out all baskets; the handler adds the
 * products and card parameters. The event name follows the app's snake_case event names.
 */
class NortazoVisaCardCheckoutAllClickObject : BaseAnalyticObject(event = "nortazo_visa_card_checkout_all_click")
