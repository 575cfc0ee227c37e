/*
 * Converts a DeviceInfo into the DeviceRemote model by translating its three enum fields and
 * copying every other field as it is. The translation uses ordinal positions, so it depends on the
 * declaration order of the source enums.
 */
package com.bank

import com.reteno.core.data.remote.model.device.DeviceCategoryRemote
import com.reteno.core.data.remote.model.device.DeviceOsRemote
import com.reteno.core.data.remote.model.device.DeviceRemote
import kotlin.NoWhenBranchMatchedException

public object DeviceRemoteMapper {
   @JvmStatic
   public fun toDeviceRemote(device: DeviceInfo): DeviceRemote {
      val pushSubscribed: PushSubscriptionState? = device.pushSubscribed
      val b: Boolean?
      if (pushSubscribed != null) {
         // Ordinal 0 becomes true and ordinal 1 becomes false. A null state stays null. Any other
         // ordinal throws NoWhenBranchMatchedException.
         when (pushSubscribed.ordinal) {
            0 -> b = true
            1 -> b = false
            else -> throw NoWhenBranchMatchedException()
         }
      } else {
         b = null
      }

      // Ordinals 0 and 1 map to MOBILE and TABLET. Adding or reordering source constants changes
      // the mapping or makes it throw.
      val category: DeviceCategoryRemote = when (device.category.ordinal) {
         0 -> DeviceCategoryRemote.MOBILE
         1 -> DeviceCategoryRemote.TABLET
         else -> throw NoWhenBranchMatchedException()
      }

      // Ordinals 0 and 1 map to ANDROID and IOS. Any other ordinal throws.
      val osType: DeviceOsRemote = when (device.osType.ordinal) {
         0 -> DeviceOsRemote.ANDROID
         1 -> DeviceOsRemote.IOS
         else -> throw NoWhenBranchMatchedException()
      }

      // Arguments are positional and must follow the DeviceRemote constructor order.
      return DeviceRemote(
         device.deviceId,
         device.externalUserId,
         device.pushToken,
         b,
         category,
         osType,
         device.osVersion,
         device.deviceModel,
         device.appVersion,
         device.languageCode,
         device.timeZone,
         device.advertisingId,
         device.email,
         device.phone
      )
   }
}
