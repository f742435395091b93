/*
 * Writes a ServiceCategoryModel into an Android Parcel field by field and rebuilds it on the other
 * side, using Parceler's InjectionUtil to read and set its private fields by name. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, which is passed down into
 * SalonServiceModel$$Parcelable. As a result, an object met twice in one parcel is written in full
 * once and afterwards only as its integer identity. write and read must handle the same values in
 * the same order, or every later read shifts.
 */
package com.sylerex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylerex.base.SelectableModel;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a ServiceCategoryModel so it can travel through an Android Parcel, with its services
 * written through SalonServiceModel$$Parcelable.
 */
@SuppressWarnings("unchecked")
public class ServiceCategoryModel$$Parcelable
    implements Parcelable, ParcelWrapper<ServiceCategoryModel> {
  private ServiceCategoryModel serviceCategoryModel;

  public static final Parcelable.Creator<ServiceCategoryModel$$Parcelable> CREATOR = new Parcelable.Creator<ServiceCategoryModel$$Parcelable>() {
    @Override
    public ServiceCategoryModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts its own IdentityCollection, so identity numbers never carry
      // over between parcels.
      return new ServiceCategoryModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ServiceCategoryModel$$Parcelable[] newArray(int size) {
      return new ServiceCategoryModel$$Parcelable[size];
    }
  };

  /**
   * Wraps the model without copying it; its fields are read only when writeToParcel runs.
   */
  public ServiceCategoryModel$$Parcelable(ServiceCategoryModel model) {
    serviceCategoryModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(serviceCategoryModel, parcel, flags, new IdentityCollection());
  }

  /**
   * The order here must match read() value for value: key, value, name, service count and items,
   * then the selected flag. A null list is written as -1.
   */
  public static void write(ServiceCategoryModel serviceCategoryModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for an object not yet written. Any other value means the object went out
    // earlier in this parcel, so only its identity is written and the reader returns the instance
    // it already built.
    int identity = identityCollection.getKey(serviceCategoryModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the new identity and records the object before its fields are written, so a
      // later reference to this same category inside the nested services is written as that
      // identity rather than in full again.
      parcel.writeInt(identityCollection.put(serviceCategoryModel));
      parcel.writeString(InjectionUtil.getField(String.class, ServiceCategoryModel.class, serviceCategoryModel, "key"));
      parcel.writeString(InjectionUtil.getField(String.class, ServiceCategoryModel.class, serviceCategoryModel, "value"));
      parcel.writeString(InjectionUtil.getField(String.class, ServiceCategoryModel.class, serviceCategoryModel, "name"));
      // A GenericType is used because a plain Class object cannot carry the list's element type.
      List<SalonServiceModel> services = InjectionUtil.getField(new InjectionUtil.GenericType<List<SalonServiceModel>>(), ServiceCategoryModel.class, serviceCategoryModel, "serviceModelList");
      if (services == null) {
        parcel.writeInt(-1);
      } else {
        // Example: two services write 2 followed by each service's own block. An empty list writes
        // 0 and reads back as an empty list, which stays distinct from null.
        parcel.writeInt(services.size());
        for (Iterator<SalonServiceModel> iterator = services.iterator(); iterator.hasNext();) {
          SalonServiceModel$$Parcelable.write(iterator.next(), parcel, flags, identityCollection);
        }
      }
      // The boolean travels as an int, 1 for true, and read treats only 1 as true.
      parcel.writeInt(InjectionUtil.getField(boolean.class, SelectableModel.class, serviceCategoryModel, "selected") ? 1 : 0);
    }
  }

  /**
   * Returns the existing instance when the identity key was already read; a reserved but unfilled
   * key means a reference loop and throws.
   */
  public static ServiceCategoryModel read(Parcel parcel, IdentityCollection identityCollection) {
    // The first int is always the identity written by write, whether or not the object's fields
    // follow it.
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ServiceCategoryModel) identityCollection.get(identity);
    }
    // A key is reserved and filled with the still-empty instance before the nested services are
    // read, so a reference back to this category resolves to this object.
    int reservation = identityCollection.reserve();
    ServiceCategoryModel serviceCategoryModel = new ServiceCategoryModel();
    identityCollection.put(reservation, serviceCategoryModel);
    InjectionUtil.setField(ServiceCategoryModel.class, serviceCategoryModel, "key", parcel.readString());
    InjectionUtil.setField(ServiceCategoryModel.class, serviceCategoryModel, "value", parcel.readString());
    InjectionUtil.setField(ServiceCategoryModel.class, serviceCategoryModel, "name", parcel.readString());
    // A count of -1 restores a null list; any count of zero or more builds an ArrayList with
    // exactly that many services.
    int size = parcel.readInt();
    ArrayList<SalonServiceModel> services = null;
    if (size >= 0) {
      services = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
        services.add(SalonServiceModel$$Parcelable.read(parcel, identityCollection));
      }
    }
    InjectionUtil.setField(ServiceCategoryModel.class, serviceCategoryModel, "serviceModelList", services);
    InjectionUtil.setField(SelectableModel.class, serviceCategoryModel, "selected", parcel.readInt() == 1);
    // The instance is stored again under the identity read at the start, so a later back-reference
    // with that number returns this object.
    identityCollection.put(identity, serviceCategoryModel);
    return serviceCategoryModel;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public ServiceCategoryModel getParcel() {
    // After CREATOR runs, this is the instance rebuilt by read.
    return serviceCategoryModel;
  }
}
