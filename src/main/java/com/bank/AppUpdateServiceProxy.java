/*
 * Client-side Binder proxy that packs app-update requests into Parcels and sends them to a remote
 * service as one-way calls. Each request method writes the same layout: the interface token, a
 * string, a non-null marker, the Bundle and then the callback binder. Results come back only
 * through the callback object passed in, because no reply Parcel is read.
 */
package com.bank;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // com.bank.AppUpdateService
    public final void requestInfo(String str, Bundle bundle, UpdateInfoCallback infoCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        // The remote stub checks this descriptor first, so it must match the service's interface
        // name exactly or the call is rejected.
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        int i = ParcelUtils.version;
        // The 1 tells the reader that a Bundle follows; bundle must be non-null, since
        // writeToParcel is called on it directly.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(infoCallback);
        try {
            // Transaction code 2 selects the info request; flag 1 is FLAG_ONEWAY, so transact
            // returns at once and the reply Parcel is null.
            this.remote.transact(2, parcelObtain, null, 1);
        } finally {
            // Recycling in finally returns the Parcel to the pool even when transact throws a
            // RemoteException.
            parcelObtain.recycle();
        }
    }

    @Override // com.bank.AppUpdateService
    public final void requestUpdateWithCallback(String str, Bundle bundle, UpdateRequestCallback requestCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcelObtain.writeString(str);
        int i = ParcelUtils.version;
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(requestCallback);
        try {
            // Code 3 selects the update request and, like requestInfo, is one-way with no reply.
            this.remote.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
