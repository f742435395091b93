package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Marker delegate interface. The f proxy implements it by forwarding each method over binder.
 */
public interface d_2 extends IInterface {
   int a();

   void a(com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException;

   boolean a(d_2 other);

   com.google.android.gms.dynamic.IObjectWrapper b();
}
