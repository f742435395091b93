/*
 * Serializes a SalonModel to an Android Parcel and rebuilds it, following the Parceler library's
 * wrapper contract. writeToParcel passes the wrapped instance to write, and
 * CREATOR.createFromParcel calls read. Each call gets a fresh IdentityCollection that maps
 * instances to integer keys, so an object met twice in one pass is written once and read back as
 * the same instance. Fields are reached by name through InjectionUtil rather than getters,
 * including selected on SelectableModel. For that reason write and read must keep the same field
 * order, and the name strings must match the declared fields. The byte layout differs from
 * SalonModel's own writeToParcel, so neither path can read what the other wrote.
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
import java.util.List;

/**
 * Holds one SalonModel across a parcel round trip; getParcel hands it back to code that unwraps
 * the Parcelable.
 */
public class SalonModel$$Parcelable implements Parcelable, ParcelWrapper<SalonModel> {

  private SalonModel salonModel;

  public SalonModel$$Parcelable(SalonModel salonModel) {
      this.salonModel = salonModel;
  }

  @Override
  public int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
  }

  @Override 
  public void writeToParcel(Parcel parcel, int flags) {
      // Each top-level write starts a new identity map, so keys are shared only among objects
      // inside this one parcel call.
      write(salonModel, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes either a back-reference or a full record. The leading int is always the identity key. A
   * reader that already holds that key stops there; otherwise the fields follow in the fixed order
   * that read consumes.
   */
  public static void write(SalonModel object, Parcel parcel, int flags, IdentityCollection identityMap) {
      // getKey yields -1 when the object has not yet been written in this pass.
      int id = identityMap.getKey(object);
      if (id != -1) {
          // Already written: only the key goes out, and read returns the instance it built for
          // that key.
          parcel.writeInt(id);
      } else {
          // put registers the object and returns its new key, which is written before any field so
          // read can look the key up first.
          parcel.writeInt(identityMap.put(object));
          // Each list is encoded as -1 for null, otherwise as its size followed by the elements,
          // and read tests for a negative size to restore null. For amenities ["AC", "Parking"]
          // the parcel gets 2, "AC", "Parking".
          if(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "amenities") == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "amenities").size());
              for (String it : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "amenities")){
                  parcel.writeString(it);
              }
          }
          // Field names are passed as strings. Renaming a SalonModel field without changing the
          // matching string here and in read fails only at run time.
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "country"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "coverPhotoUrl"));
          if(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "gender") == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "gender").size());
              for (String it : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "gender")){
                  parcel.writeString(it);
              }
          }
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "city"));
          parcel.writeLong(InjectionUtil.getField(long.class, SalonModel.class, object, "lastUpdateDate"));
          parcel.writeDouble(InjectionUtil.getField(double.class, SalonModel.class, object, "latitude"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "openingTime"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "rating"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "emailId"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "ownerId"));
          if(InjectionUtil.getField(new InjectionUtil.GenericType<List<Integer>>(), SalonModel.class, object, "weeklyHoliday") == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<Integer>>(), SalonModel.class, object, "weeklyHoliday").size());
              for (Integer it : InjectionUtil.getField(new InjectionUtil.GenericType<List<Integer>>(), SalonModel.class, object, "weeklyHoliday")){
                  // Elements of a List<Integer> can be null, so each one carries its own flag: -1
                  // for null, or 1 followed by the value. [5, null] is written as size 2, then 1,
                  // 5, then -1.
                  if(it == null) {
                      parcel.writeInt(-1);
                  } else {
                      parcel.writeInt(1);
                      parcel.writeInt(it);
                  }
              }
          }
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "closingTime"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "reviewCount"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "salonCategory"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "id"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "state"));
          parcel.writeDouble(InjectionUtil.getField(double.class, SalonModel.class, object, "longitude"));
          parcel.writeLong(InjectionUtil.getField(long.class, SalonModel.class, object, "createDate"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "area"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "address"));
          if(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "paymentMode") == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "paymentMode").size());
              for (String it : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "paymentMode")){
                  parcel.writeString(it);
              }
          }
          parcel.writeLong(InjectionUtil.getField(long.class, SalonModel.class, object, "noSeatAvailable"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "secondaryPhoneNo"));
          parcel.writeLong(InjectionUtil.getField(long.class, SalonModel.class, object, "pinCode"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "name"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "aboutInfo"));
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "primaryPhoneNo"));
          if(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "imagesList") == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "imagesList").size());
              for (String it : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), SalonModel.class, object, "imagesList")){
                  parcel.writeString(it);
              }
          }
          parcel.writeString(InjectionUtil.getField(String.class, SalonModel.class, object, "status"));
          // selected is declared on SelectableModel, so the lookup names that class; true is
          // written as 1 and false as 0.
          parcel.writeInt(InjectionUtil.getField(boolean.class, SelectableModel.class, object, "selected") ? 1: 0);
      }
  }

  /**
   * Rebuilds the wrapper from a parcel written by writeToParcel; newArray only allocates an empty
   * array of the requested size.
   */
  public static final Parcelable.Creator<SalonModel$$Parcelable> CREATOR = new Parcelable.Creator<SalonModel$$Parcelable>() {

    @Override
    public SalonModel$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read means keys from one parcel never resolve against
      // objects from another.
      return new SalonModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SalonModel$$Parcelable[] newArray(int size) {
      return new SalonModel$$Parcelable[size];
    }

  };

  /**
   * Mirrors write: the first int is the identity key, and field data follow only when that key has
   * not been seen in this read pass.
   */
  public static SalonModel read(Parcel parcel, IdentityCollection identityMap) {
          SalonModel salonModel;

          int id = parcel.readInt();
          if (identityMap.containsKey(id)) {
              // A reserved key belongs to an instance still being filled, so meeting it again is
              // treated as an instance loop and reading stops with ParcelerRuntimeException.
              if (identityMap.isReserved(id)) {
                  throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
              } else {
                  // Known, completed key: the existing instance is shared rather than read again.
                  salonModel = (SalonModel) identityMap.get(id);
              }
          } else {
              // The new instance is registered under a reserved slot before its fields are read,
              // and is stored under the parcel's own key only at the end.
              int reservation = identityMap.reserve();
              salonModel = new SalonModel();
              identityMap.put(reservation, salonModel);
              List<String> amenities;
              // A negative size restores a null list, and zero gives an empty list.
              int amenitiesSize = parcel.readInt();
              if (amenitiesSize < 0) {
                  amenities = null;
              } else {
                  amenities = new ArrayList<String>(amenitiesSize);
                  for (int i = 0; i < amenitiesSize; i++) {
                      amenities.add(parcel.readString());
                  }
              }
              InjectionUtil.setField(SalonModel.class, salonModel, "amenities", amenities);
              InjectionUtil.setField(SalonModel.class, salonModel, "country", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "coverPhotoUrl", parcel.readString());
              List<String> gender;
              int genderSize = parcel.readInt();
              if (genderSize < 0) {
                  gender = null;
              } else {
                  gender = new ArrayList<String>(genderSize);
                  for (int i = 0; i < genderSize; i++) {
                      gender.add(parcel.readString());
                  }
              }
              InjectionUtil.setField(SalonModel.class, salonModel, "gender", gender);
              InjectionUtil.setField(SalonModel.class, salonModel, "city", parcel.readString());
              // Reads must follow write's order exactly. Reading a long where write put a String,
              // or skipping a field, shifts every later value.
              InjectionUtil.setField(SalonModel.class, salonModel, "lastUpdateDate", parcel.readLong());
              InjectionUtil.setField(SalonModel.class, salonModel, "latitude", parcel.readDouble());
              InjectionUtil.setField(SalonModel.class, salonModel, "openingTime", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "rating", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "emailId", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "ownerId", parcel.readString());
              List<Integer> weeklyHoliday;
              int weeklyHolidaySize = parcel.readInt();
              if (weeklyHolidaySize < 0) {
                  weeklyHoliday = null;
              } else {
                  weeklyHoliday = new ArrayList<Integer>(weeklyHolidaySize);
                  for (int i = 0; i < weeklyHolidaySize; i++) {
                      // The flag is read first, and the value int is read only when the flag is
                      // not negative. This matches the 1-then-value pair written for non-null
                      // elements and the lone -1 written for null.
                      weeklyHoliday.add((parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt())));
                  }
              }
              InjectionUtil.setField(SalonModel.class, salonModel, "weeklyHoliday", weeklyHoliday);
              InjectionUtil.setField(SalonModel.class, salonModel, "closingTime", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "reviewCount", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "salonCategory", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "id", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "state", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "longitude", parcel.readDouble());
              InjectionUtil.setField(SalonModel.class, salonModel, "createDate", parcel.readLong());
              InjectionUtil.setField(SalonModel.class, salonModel, "area", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "address", parcel.readString());
              List<String> paymentMode;
              int paymentModeSize = parcel.readInt();
              if (paymentModeSize < 0) {
                  paymentMode = null;
              } else {
                  paymentMode = new ArrayList<String>(paymentModeSize);
                  for (int i = 0; i < paymentModeSize; i++) {
                      paymentMode.add(parcel.readString());
                  }
              }
              InjectionUtil.setField(SalonModel.class, salonModel, "paymentMode", paymentMode);
              InjectionUtil.setField(SalonModel.class, salonModel, "noSeatAvailable", parcel.readLong());
              InjectionUtil.setField(SalonModel.class, salonModel, "secondaryPhoneNo", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "pinCode", parcel.readLong());
              InjectionUtil.setField(SalonModel.class, salonModel, "name", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "aboutInfo", parcel.readString());
              InjectionUtil.setField(SalonModel.class, salonModel, "primaryPhoneNo", parcel.readString());
              // Same null and size rule as the other lists, written here as a check for a
              // non-negative size.
              List<String> imagesList = null;
              int imagesListSize = parcel.readInt();
              if (imagesListSize >= 0) {
                  imagesList = new ArrayList<String>(imagesListSize);
                  for (int i = 0; i < imagesListSize; i++) {
                      imagesList.add(parcel.readString());
                  }
              }
              InjectionUtil.setField(SalonModel.class, salonModel, "imagesList", imagesList);
              InjectionUtil.setField(SalonModel.class, salonModel, "status", parcel.readString());
              // Only the value 1 counts as selected; any other int reads as false.
              boolean selected = parcel.readInt() == 1;
              InjectionUtil.setField(SelectableModel.class, salonModel, "selected", selected);
              // Storing the instance under the parcel's key lets a later reference to that key in
              // this pass return this same instance.
              identityMap.put(id, salonModel);
          }
          return salonModel;
      }

  @Override
  public SalonModel getParcel() {
      // Returns the instance given to the constructor or rebuilt by read.
      return salonModel;
  }

}
