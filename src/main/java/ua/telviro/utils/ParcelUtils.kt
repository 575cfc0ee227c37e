/*
 * Converts a Bundle or Parcelable to a single-line Base64 string of its Parcel bytes and back.
 * Each function takes a Parcel from the pool and recycles it in finally, and any Throwable turns
 * into a null result. Decoding without a loader resolves classes through MainApplication's class
 * loader.
 */
package ua.telviro.utils

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64

import ua.telviro.MainApplication

fun encodeBundleToString(bundle: Bundle?): String? {
    if (bundle == null) return null
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        val bytes = parcel.marshall()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: Throwable) {
        return null
    } finally {
        parcel.recycle()
    }
}

fun encodeParcelableToString(parcelable: Parcelable?): String? {
    if (parcelable == null) return null
    val parcel = Parcel.obtain()
    try {
        // Writes the class name along with the data, which readParcelable later uses with the
        // loader to rebuild the object.
        parcel.writeParcelable(parcelable, 0)
        val bytes = parcel.marshall()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: Throwable) {
        return null
    } finally {
        parcel.recycle()
    }
}

fun decodeStringToBundle(strData: String?): Bundle? {
    return decodeStringToBundle(strData, MainApplication::class.java.classLoader!!)
}

fun decodeStringToBundle(strData: String?, loader: ClassLoader): Bundle? {
    // Null or empty input gives null without touching a Parcel.
    if (TextUtils.isEmpty(strData)) return null
    val parcel = Parcel.obtain()
    try {
        val bytes = Base64.decode(strData, Base64.NO_WRAP)
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end, so it is reset before reading.
        parcel.setDataPosition(0)
        return parcel.readBundle(loader)
    } catch (e: Throwable) {
        return null
    } finally {
        parcel.recycle()
    }
}


fun decodeStringToParcelable(strData: String?): Parcelable? {
    return decodeStringToParcelable(strData, MainApplication::class.java.classLoader!!)
}

fun decodeStringToParcelable(strData: String?, loader: ClassLoader): Parcelable? {
    if (TextUtils.isEmpty(strData)) return null

    val parcel = Parcel.obtain()
    try {
        val bytes = Base64.decode(strData, Base64.NO_WRAP)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        return parcel.readParcelable(loader)
    } catch (e: Throwable) {
        return null
    } finally {
        parcel.recycle()
    }
}
