package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * Passes the bank step's event name on as the base analytics object's event.
 */
class NortazoBankStepObject(val eventName:String): BaseAnalyticObject(event = eventName)
