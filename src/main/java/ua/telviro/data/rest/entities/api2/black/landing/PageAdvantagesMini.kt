/*
 * Gson fills the png-url, text and title keys here, and any of them may be null.
 */
package ua.telviro.data.rest.entities.api2.black.landing

import com.google.gson.annotations.SerializedName

data class PageAdvantagesMini(
	@SerializedName( "png-url" )
	val pngUrl: String?,
	@SerializedName( "text" )
	val text: String?,
	@SerializedName( "title" )
	val title: String?
)
