/*
 * A one-argument function object whose behaviour is set by kind, which depends on the constructor
 * used. The general constructor sets 0, and the receiver-only constructor sets 1 and describes
 * SelectRecipientFragment.openTemplate. invoke then casts its argument and the bound receiver to
 * suit kind.
 */
package com.bank

import android.app.Activity
import android.app.ActivityManager
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.domain.model.templates.Template
import java.time.ZonedDateTime

class ReferenceFunction : FunctionReferenceBase, Function1<Any?, Any?> {
	// 0: activity check of the events tracker, 1: SelectRecipientFragment.openTemplate
	@JvmField
	val kind: Int

	constructor(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, boundReceiver, owner, name, signature, flags) {
		kind = 0
	}

	constructor(boundReceiver: Any?) : super(
		1,
		boundReceiver,
		SelectRecipientFragment::class.java,
		"openTemplate",
		"openTemplate(Lcom/bank/domain/model/templates/Template;)V",
		0
	) {
		kind = 1
	}

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val activity = p1 as Activity
				val tracker = receiver as AppEventsTracker
				// Exceptions inside this block, such as first() on an empty task list or a failed
				// service cast, are caught and discarded.
				runCatching {
					val activityManager = activity.getSystemService("activity") as ActivityManager
					val topActivity = activityManager.appTasks.first().taskInfo.topActivity
					// An event is sent only when the permission controller package owns the top
					// activity of the first app task.
					if (topActivity?.packageName == "com.google.android.permissioncontroller") {
						val type = EventType.PUSH
						val event = AppEvent.Custom("PushNotificationsPermissionAsked", ZonedDateTime.now(), null)
						// An event type missing from enabledEvents counts as disabled.
						if (tracker.enabledEvents[type] ?: false) {
							tracker.eventSender.send(event)
						}
					}
				}
				return Unit
			}
			else -> {
				// Any kind other than 0 is treated as the openTemplate reference.
				val template = p1 as Template
				(receiver as SelectRecipientFragment).openTemplate(template)
				return Unit
			}
		}
	}
}
