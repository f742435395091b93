/*
 * Marker operations carried over binder: equality and hash code are computed by the remote marker,
 * and the tag is an IObjectWrapper that is both set and read back.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Marker delegate interface. MarkerDelegateProxy implements it by forwarding each method over binder.
 */
public interface IMarkerDelegate extends IInterface {
   int hashCodeRemote();

   void setTag(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

   boolean equalsRemote(IMarkerDelegate other);

   com.google.android.gms.dynamic.IObjectWrapper getTag();
}
