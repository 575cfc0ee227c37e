package ua.telviro.data.rest.entities.api2.chat

import java.util.Locale

enum class ChatSupportType(private val serializedName: String? = null) {
	SUPPLIER("supplier"),
	NORTAZO_SUPPORT("nortazo-support");

	/**
	 * Returns the wire name, "nortazo-support" for NORTAZO_SUPPORT, falling back to the lowercased
	 * constant name.
	 */
	override fun toString(): String {
		return if (serializedName.isNullOrEmpty()) super.toString().lowercase(Locale.ROOT) else serializedName!!
	}
}
