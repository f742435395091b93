/*
 * Flattens a SalonDetailModel into an Android Parcel and rebuilds it, using the Parceler library's
 * wrapper and identity-tracking types. The static write and read methods handle the nested salon,
 * the list of service categories and the inherited selected flag, which they reach through
 * InjectionUtil. Both pass an IdentityCollection along, so an object that appears twice in one
 * graph is written once and later refers back to its first identity. The field order in write must
 * match the order in read.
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

public class SalonDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<SalonDetailModel>
{

    /**
     * The wrapped model, set by the constructor and handed out by getParcel and writeToParcel.
     */
    private SalonDetailModel salonDetail;
    public static final Parcelable.Creator<SalonDetailModel$$Parcelable> CREATOR = new Parcelable.Creator<SalonDetailModel$$Parcelable>()
    {
        @Override
        public SalonDetailModel$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts with a new IdentityCollection, so identities from one
            // parcel never resolve against another.
            return new SalonDetailModel$$Parcelable(SalonDetailModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SalonDetailModel$$Parcelable[] newArray(int size)
        {
            return new SalonDetailModel$$Parcelable[size];
        }
    };

    public SalonDetailModel$$Parcelable(SalonDetailModel salondetailmodel)
    {
        salonDetail = salondetailmodel;
    }

    public static SalonDetailModel read(Parcel parcel, IdentityCollection identityMap)
    {
        // The identity comes first: if it is already known, the object was fully read earlier in
        // this parcel and is reused instead of read again.
        int identity = parcel.readInt();
        SalonDetailModel salondetailmodel;
        if (identityMap.containsKey(identity))
        {
            // A reserved but not yet completed instance means a reference cycle
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            salondetailmodel = (SalonDetailModel) identityMap.get(identity);
        }
        else
        {
            // The new instance is registered before its fields are read, so nested category reads
            // have an entry for it while it is still being filled.
            int reservation = identityMap.reserve();
            salondetailmodel = new SalonDetailModel();
            identityMap.put(reservation, salondetailmodel);
            // Fields are read in the same order write emits them: salon, category list, selected
            // flag.
            InjectionUtil.setField(SalonDetailModel.class, salondetailmodel, "salonDetail",
                    (SalonModel) parcel.readParcelable(SalonDetailModel$$Parcelable.class.getClassLoader()));
            // A size of 3 is followed by three category records, and -1 yields a null list rather
            // than an empty one.
            int size = parcel.readInt();
            ArrayList<ServiceCategoryModel> arraylist;
            // A negative size stands for a null list
            if (size < 0)
            {
                arraylist = null;
            }
            else
            {
                arraylist = new ArrayList<>(size);
                for (int j = 0; j < size; j++)
                {
                    arraylist.add(ServiceCategoryModel$$Parcelable.read(parcel, identityMap));
                }
            }
            InjectionUtil.setField(SalonDetailModel.class, salondetailmodel, "services", arraylist);
            // Any stored value other than 1 reads back as false.
            boolean flag = parcel.readInt() == 1;
            InjectionUtil.setField(SelectableModel.class, salondetailmodel, "selected", Boolean.valueOf(flag));
            // The finished object is stored under the identity that was read, so later
            // back-references in this parcel resolve to it.
            identityMap.put(identity, salondetailmodel);
        }
        return salondetailmodel;
    }

    public static void write(SalonDetailModel salondetailmodel, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A result of -1 means this object has not been written yet in this parcel; otherwise only
        // its identity is written as a back-reference.
        int identity = identityMap.getKey(salondetailmodel);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            // put assigns the new identity, and that identity is written before the fields, as
            // read expects.
            parcel.writeInt(identityMap.put(salondetailmodel));
            parcel.writeParcelable(InjectionUtil.getField(SalonModel.class, SalonDetailModel.class, salondetailmodel, "salonDetail"), i);
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ServiceCategoryModel>>(), SalonDetailModel.class, salondetailmodel, "services") == null)
            {
                // -1 marks a null list, so read can tell it apart from an empty list with size 0.
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ServiceCategoryModel>>(), SalonDetailModel.class, salondetailmodel, "services").size());
                for (Iterator<ServiceCategoryModel> iterator = InjectionUtil.getField(new InjectionUtil.GenericType<List<ServiceCategoryModel>>(), SalonDetailModel.class, salondetailmodel, "services").iterator(); iterator.hasNext();)
                {
                    ServiceCategoryModel servicecategorymodel = iterator.next();
                    ServiceCategoryModel$$Parcelable.write(servicecategorymodel, parcel, i, identityMap);
                }
            }
            // The inherited selected flag is stored as 1 or 0.
            parcel.writeInt(InjectionUtil.getField(boolean.class, SelectableModel.class, salondetailmodel, "selected").booleanValue() ? 1 : 0);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public SalonDetailModel getParcel()
    {
        return salonDetail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write uses a new IdentityCollection, matching the new one used in
        // createFromParcel.
        write(salonDetail, parcel, i, new IdentityCollection());
    }

}
