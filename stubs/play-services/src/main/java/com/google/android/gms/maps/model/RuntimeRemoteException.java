/*
 * Stand-in for Google Play services: RuntimeRemoteException, a failed map service call.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
   public RuntimeRemoteException(RemoteException e) {
      super(e);
   }
}
