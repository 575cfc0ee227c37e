package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * The user tapped the Nortazo Visa card offer on a product or basket; the handler adds the
 * products and card parameters. The event name follows the app's snake_case event names.
 */
class NortazoVisaCardClickObject : BaseAnalyticObject(event = "nortazo_visa_card_click")
