/*
 * Wraps a FilterValues list so it can travel in an Android Parcel through Parceler. writeToParcel
 * and CREATOR both delegate to the static write and read, each with a fresh IdentityCollection
 * that maps instances to integer ids, so an instance met twice is written once and read back as
 * the same object. For a new instance the parcel holds its id followed by ArrayList's size field
 * read by reflection; read builds an empty FilterValues and sets that size field back, and no
 * element objects are written or read.
 */
package ua.telviro.ui.products.filter.controller

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler looks this wrapper up by its generated class name
class `ProductFilterWidget$FilterValues$$Parcelable`(filterValues: ProductFilterWidget.FilterValues) : Parcelable, ParcelWrapper<ProductFilterWidget.FilterValues> {
    private val filterValues: ProductFilterWidget.FilterValues

    init {
        this.filterValues = filterValues
    }

    /**
     * {@inheritDoc}
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * {@inheritDoc}
     */
    override fun getParcel(): ProductFilterWidget.FilterValues {
        return filterValues
    }

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        write(filterValues, out, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProductFilterWidget$FilterValues$$Parcelable`> = object : Parcelable.Creator<`ProductFilterWidget$FilterValues$$Parcelable`> {
            /**
             * {@inheritDoc}
             */
            override fun createFromParcel(source: Parcel): `ProductFilterWidget$FilterValues$$Parcelable` {
                return `ProductFilterWidget$FilterValues$$Parcelable`(read(source, IdentityCollection()))
            }

            /**
             * {@inheritDoc}
             */
            override fun newArray(size: Int): Array<`ProductFilterWidget$FilterValues$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection): ProductFilterWidget.FilterValues {
            // The first int is the identity id from write; an id already in repo means this
            // instance was read earlier from the same parcel, so the stored object is returned
            // instead of building another.
            val __id = parcel.readInt()
            if (repo.containsKey(__id)) {
                // A reserved but still unfilled id means the object is being built further up the
                // call chain, which this code treats as a loop and stops with an exception.
                if (repo.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repo.get<ProductFilterWidget.FilterValues>(__id)
            }

            // Reserves a slot and fills it with the new instance before its field is read; the
            // instance is then also filed under the id from the parcel so later references to that
            // id resolve to it.
            val __reservedCode = repo.reserve()
            val __instance = ProductFilterWidget.FilterValues()
            repo.put(__reservedCode, __instance)
            // Sets ArrayList's size field by reflection to the int from the parcel; no elements
            // are read.
            InjectionUtil.setField(ArrayList::class.java, __instance, "size", parcel.readInt())
            repo.put(__id, __instance)
            return __instance
        }

        @JvmStatic
        fun write(filterValues: ProductFilterWidget.FilterValues?, parcel: Parcel, parcelFlags: Int, repo: IdentityCollection) {
            // getKey returns -1 for an instance not yet seen in this repo; a seen instance is
            // written as its id alone, matching the early return in read.
            val __id = repo.getKey(filterValues)
            if (__id != -1) {
                parcel.writeInt(__id)
            } else {
                // put registers the instance and returns its new id, written first so read can
                // file the object under the same id.
                parcel.writeInt(repo.put(filterValues))
                parcel.writeInt(InjectionUtil.getField(Integer.TYPE, java.util.ArrayList::class.java, filterValues, "size").toInt())
            }
        }
    }
}
