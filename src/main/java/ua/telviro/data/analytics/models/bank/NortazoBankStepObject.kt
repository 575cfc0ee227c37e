package ua.telviro.data.analytics.models.bank

import ua.telviro.data.analytics.models.BaseAnalyticObject

/**
 * Reuses the event name as the campaign id passed to the base analytics object.
 */
class NortazoBankStepObject(val eventName:String): BaseAnalyticObject(compainID = eventName)
