/*
 * Success event carrying the request id; Java callers may omit mIsForceUpdate, which defaults to
 * false.
 */
package ua.telviro.service.events

import ua.telviro.facilities.EventBus

class RequestCampaignsSuccess @JvmOverloads constructor(requestId: Int, val mIsForceUpdate: Boolean = false) : EventBus.Event<Int>(requestId)
