/*
 * Parceler wrapper that writes a Product into an Android Parcel and rebuilds it field by field in
 * one fixed order. An IdentityCollection tracks the instances already handled in one pass. The
 * first time an object is met, its new identity number and all its fields are written. Later
 * meetings write only that number, and read then returns the instance it already built. CREATOR is
 * how the platform recreates the wrapper from a parcel.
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
public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    private Product product$$0;

    public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public Product$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection for each top-level parcel, so identity numbers never
            // carry over between parcels.
            return new Product$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @SuppressWarnings("unchecked")
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };

    public Product$$Parcelable(Product product) {
        this.product$$0 = product;
    }

    public int describeContents() {
        // None of the written fields are file descriptors, so there are no special contents to
        // flag.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(product$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Product product, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet seen in this pass.
        int identity = identityMap.getKey(product);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity and returns it, and read uses that number as its lookup
            // key.
            parcel.writeInt(identityMap.put(product));
            // The order of these writes must match read exactly. Adding, dropping or moving one
            // write without the matching read shifts every later value.
            parcel.writeString(product.mUuid);
            parcel.writeString(product.mImageUrl);
            parcel.writeInt(product.mCampaignIdLocal);
            // The boolean is stored as an int: 1 for true, 0 for false.
            parcel.writeInt(product.mIsAvailableRestAPI ? 1 : 0);
            parcel.writeLong(product.mUpdateTimeLocal);
            parcel.writeString(product.mStockStatus);
            parcel.writeInt(product.mId);
            parcel.writeString(product.mBrand);
            parcel.writeFloat(product.mOldPrice);
            parcel.writeInt(product.mIsAvailableLocal);
            parcel.writeFloat(product.mCurrentPrice);
            parcel.writeString(product.mSizeIdsLocal);
            parcel.writeString(product.mFilterTag);
            parcel.writeString(product.mName);
            parcel.writeInt(product.mCategoryIdLocal);
        }
    }

    public Product getParcel() {
        return product$$0;
    }

    public static Product read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built, so shared references stay shared
        // after unparcelling.
        if (identityMap.containsKey(identity)) {
            // A reserved key means the object is still being built, so a reference back to it
            // cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Product) identityMap.get(identity);
        } else {
            // The slot is reserved before the fields are read, so a nested read would see the
            // object as still being built.
            int key = identityMap.reserve();
            Product product = new Product();
            identityMap.put(key, product);
            product.mUuid = parcel.readString();
            product.mImageUrl = parcel.readString();
            product.mCampaignIdLocal = parcel.readInt();
            // Any value other than 1 reads back as false.
            product.mIsAvailableRestAPI = parcel.readInt() == 1;
            product.mUpdateTimeLocal = parcel.readLong();
            product.mStockStatus = parcel.readString();
            product.mId = parcel.readInt();
            product.mBrand = parcel.readString();
            product.mOldPrice = parcel.readFloat();
            product.mIsAvailableLocal = parcel.readInt();
            product.mCurrentPrice = parcel.readFloat();
            product.mSizeIdsLocal = parcel.readString();
            product.mFilterTag = parcel.readString();
            product.mName = parcel.readString();
            product.mCategoryIdLocal = parcel.readInt();
            // Also registers the instance under the identity read from the parcel, so later
            // references to it in the same parcel resolve to this object.
            identityMap.put(identity, product);
            return product;
        }
    }
}
