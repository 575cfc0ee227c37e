/*
 * Parceler wrapper that writes a ProductCategory into an Android Parcel and reads it back. An
 * IdentityCollection makes sure an instance met twice in one pass is written once and afterwards
 * referred to by its identity number. write and read handle the six fields in the same fixed
 * order: campaign id, id, parent category id, filter tag, name and image URL.
 */
package ua.telviro.data.rest.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Automatically generated code for {@link Parcel} attribute and parameter annotations.
 * Do not modify by hand as your changes will be lost upon build.
 */
public class ProductCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductCategory> {

    private ProductCategory productCategory$$0;

    public static final Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Creator<ProductCategory$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public ProductCategory$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets its own identity map, so numbers from another parcel
            // never resolve here.
            return new ProductCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @SuppressWarnings("unchecked")
        public ProductCategory$$Parcelable[] newArray(int size) {
            return new ProductCategory$$Parcelable[size];
        }
    };

    public ProductCategory$$Parcelable(ProductCategory productCategory) {
        this.productCategory$$0 = productCategory;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(productCategory$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProductCategory productCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this category has not been written yet in this pass.
        int identity = identityMap.getKey(productCategory);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new identity comes first, so read can look it up before it reads any field.
            parcel.writeInt(identityMap.put(productCategory));
            // The order of these writes must match read exactly; a mismatch shifts every later
            // value into the wrong field.
            parcel.writeInt(productCategory.mCampaignIdLocal);
            parcel.writeInt(productCategory.mId);
            parcel.writeInt(productCategory.mParentCategoryIdLocal);
            parcel.writeString(productCategory.mFilterTag);
            parcel.writeString(productCategory.mName);
            parcel.writeString(productCategory.mOutletImageUrl);
        }
    }

    public ProductCategory getParcel() {
        return productCategory$$0;
    }

    public static ProductCategory read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A repeated identity gives back the same instance, keeping shared references shared.
        if (identityMap.containsKey(identity)) {
            // A reserved identity means the object is still being built, so a reference back to it
            // cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductCategory) identityMap.get(identity);
        } else {
            // Reserved before the fields are read, so a nested reference would find the object
            // marked as still being built.
            int key = identityMap.reserve();
            ProductCategory productCategory = new ProductCategory();
            identityMap.put(key, productCategory);
            productCategory.mCampaignIdLocal = parcel.readInt();
            productCategory.mId = parcel.readInt();
            productCategory.mParentCategoryIdLocal = parcel.readInt();
            productCategory.mFilterTag = parcel.readString();
            productCategory.mName = parcel.readString();
            productCategory.mOutletImageUrl = parcel.readString();
            // Also stored under the parcel's own identity, so later references in this parcel
            // resolve to this object.
            identityMap.put(identity, productCategory);
            return productCategory;
        }
    }
}
