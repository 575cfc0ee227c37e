/*
 * Bundles a result string, a list of promo screens and an optional DesignInfo, and parcels them as
 * one flat stream. The stream holds the result, then a screen count followed by each screen's
 * fields, then a presence flag and, when set, the design fields. createFromParcel reads in exactly
 * that order and hands each nested part to its own CREATOR.
 */
package com.bank.domain.model.promo

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Promo(
    val result: String = "",
    val promo: List<PromoScreenInfo> = listOf(),
    val designInfo: DesignInfo? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeInt(promo.size)
        for (screen in promo) {
            screen.writeToParcel(dest, flags)
        }
        if (designInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            designInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel): Promo {
            val result = parcel.readString()!!
            val count = parcel.readInt()
            // The count tells how many PromoScreenInfo records follow; for 2 screens the loop
            // reads two records before reaching the design flag.
            val screens = ArrayList<PromoScreenInfo>(count)
            for (i in 0 until count) {
                screens.add(PromoScreenInfo.CREATOR.createFromParcel(parcel))
            }
            val designInfo = if (parcel.readInt() == 0) null else DesignInfo.CREATOR.createFromParcel(parcel)
            return Promo(result, screens, designInfo)
        }

        override fun newArray(size: Int) = arrayOfNulls<Promo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promo> = Creator()
    }
}
