/*
 * Lets a SalonServiceModel travel through an Android Parcel by writing and reading its ten fields
 * by name, using Parceler's InjectionUtil to reach the private fields. write and read share an
 * IdentityCollection, so an instance already handled in the same pass is written only as its
 * integer key and is read back as that same object. CREATOR.createFromParcel starts read with a
 * fresh collection, and writeToParcel starts write with a fresh one. Parcel values carry no names,
 * so the field order in write must match the order in read exactly.
 */
package com.sylerex.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import com.sylerex.base.SelectableModel;

 @SuppressWarnings("unchecked")
public class SalonServiceModel$$Parcelable
    implements Parcelable,
    ParcelWrapper<SalonServiceModel> {
  /**
   * The wrapped model; writeToParcel serialises it and getParcel hands it back unchanged.
   */
  private SalonServiceModel salonServiceModel;

  public static final Parcelable.Creator<SalonServiceModel$$Parcelable> CREATOR = new Parcelable.Creator<SalonServiceModel$$Parcelable>() {
    @Override
    public SalonServiceModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own IdentityCollection, so keys from an earlier parcel never
      // resolve here.
      return new SalonServiceModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SalonServiceModel$$Parcelable[] newArray(int size) {
      return new SalonServiceModel$$Parcelable[size];
    }
  };

  public SalonServiceModel$$Parcelable(SalonServiceModel model) {
    salonServiceModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(salonServiceModel, parcel, flags, new IdentityCollection());
  }

  public static void write(SalonServiceModel salonServiceModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // A key of -1 means this instance has not been written in the current pass.
    int identity = identityCollection.getKey(salonServiceModel);
    if (identity != -1) {
      // A repeat instance is written as its key alone, with no fields after it; read resolves it
      // through containsKey.
      parcel.writeInt(identity);
    } else {
      // put assigns a new key, and it is written ahead of the fields so that read can register the
      // rebuilt object under it.
      parcel.writeInt(identityCollection.put(salonServiceModel));
      // The order salonId, amount, timetakenInMinutes, description, id, serviceName, creationDate,
      // applicableFor, status, selected must match the setField calls in read.
      parcel.writeLong(InjectionUtil.getField(long.class, SalonServiceModel.class, salonServiceModel, "salonId").longValue());
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "amount"));
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "timetakenInMinutes"));
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "description"));
      parcel.writeLong(InjectionUtil.getField(long.class, SalonServiceModel.class, salonServiceModel, "id").longValue());
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "serviceName"));
      parcel.writeLong(InjectionUtil.getField(long.class, SalonServiceModel.class, salonServiceModel, "creationDate").longValue());
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "applicableFor"));
      parcel.writeString(InjectionUtil.getField(String.class, SalonServiceModel.class, salonServiceModel, "status"));
      // The inherited selected flag is written as an int, 1 or 0; read treats only 1 as true.
      parcel.writeInt(InjectionUtil.getField(boolean.class, SelectableModel.class, salonServiceModel, "selected") ? 1 : 0);
    }
  }

  public static SalonServiceModel read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
      // A key seen before is either a finished object, which is returned as-is, or a reserved slot
      // whose object is still being built.
      if (identityCollection.containsKey(identity)) {
          if (identityCollection.isReserved(identity)) {
              // Reaching a reserved key means the object refers back to itself before it could be
              // completed, so reading stops.
              throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          }
          return (SalonServiceModel) identityCollection.get(identity);
      }
    // A slot is reserved and filled with the empty instance before any field is read.
    int reservation = identityCollection.reserve();
    SalonServiceModel salonServiceModel = new SalonServiceModel();
    identityCollection.put(reservation, salonServiceModel);
      // Each read call consumes the next value in the order write produced, so one missing or
      // extra call shifts every later field.
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "salonId", Long.valueOf(parcel.readLong()));
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "amount", parcel.readString());
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "timetakenInMinutes", parcel.readString());
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "description", parcel.readString());
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "id", Long.valueOf(parcel.readLong()));
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "serviceName", parcel.readString());
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "creationDate", Long.valueOf(parcel.readLong()));
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "applicableFor", parcel.readString());
      InjectionUtil.setField(SalonServiceModel.class, salonServiceModel, "status", parcel.readString());
      // Any value other than 1 becomes false.
      InjectionUtil.setField(SelectableModel.class, salonServiceModel, "selected", parcel.readInt() == 1);
    // The instance is also stored under the key read at the start, so later references to that key
    // return this same object.
    identityCollection.put(identity, salonServiceModel);
    return salonServiceModel;
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public SalonServiceModel getParcel() {
    return salonServiceModel;
  }
}
