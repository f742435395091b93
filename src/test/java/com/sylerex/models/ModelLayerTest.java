package com.sylerex.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylerex.utils.TimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelLayerTest {

    @Test
    public void salonListJsonReadsIntoSalonModelsWithFormattedTimes() {
        String json = "[{\"id\":\"s1\",\"name\":\"Glow\",\"salonCategory\":\"PLATINUM\",\"openingTime\":\"09:30:00\","
                + "\"closingTime\":\"21:00:00\",\"latitude\":18.5,\"gender\":[\"MALE\",\"FEMALE\"]},"
                + "{\"id\":\"s2\",\"name\":\"Trim\"}]";
        List<SalonModel> salons = new Gson().fromJson(json, new TypeToken<List<SalonModel>>() { }.getType());

        assertEquals(2, salons.size());
        assertEquals("s1", salons.get(0).getId());
        assertEquals("PLATINUM", salons.get(0).getSalonCategory());
        assertEquals(18.5, salons.get(0).getLatitude(), 0);
        assertEquals(2, salons.get(0).getGender().size());
        assertEquals("09:30 AM - 09:00 PM", salons.get(0).getFormattedTime());
        assertEquals("N/A", salons.get(1).getFormattedTime());
    }

    @Test
    public void salonDetailRoundTripsThroughItsParcelWrappers() {
        String json = "{\"salonDetail\":{\"id\":\"s1\",\"name\":\"Glow\"},\"categories\":[{\"name\":\"Hair\",\"services\":"
                + "[{\"id\":7,\"salonId\":3,\"serviceName\":\"Cut\",\"amount\":\"300\",\"timetakenInMinutes\":\"30\"},"
                + "{\"id\":8,\"serviceName\":\"Colour\"}]},{\"name\":\"Spa\"}]}";
        SalonDetailModel model = new Gson().fromJson(json, SalonDetailModel.class);
        model.getServices().get(0).getServiceModelList().get(1).setSelected(true);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        SalonDetailModel copy = Parcels.unwrap(read);
        parcel.recycle();

        assertNotSame(model, copy);
        assertEquals("Glow", copy.getSalonDetail().getName());
        assertEquals(2, copy.getServices().size());
        ServiceCategoryModel hair = copy.getServices().get(0);
        assertEquals("Hair", hair.getName());
        assertEquals("Cut", hair.getServiceModelList().get(0).getServiceName());
        assertEquals("300", hair.getServiceModelList().get(0).getAmount());
        assertEquals(3, hair.getServiceModelList().get(0).getSalonId());
        assertFalse(hair.getServiceModelList().get(0).isSelected());
        assertTrue(hair.getServiceModelList().get(1).isSelected());
        assertEquals(null, copy.getServices().get(1).getServiceModelList());
    }

    @Test
    public void endTimeCrossesTheHour() {
        assertEquals("11:10:00", TimeFormatter.getEndTime("10:45:00", 25));
    }

    @Test
    public void mobileAndEmailChecksRejectBadInput() {
        assertTrue(TimeFormatter.isValidMobile("9876543210"));
        assertFalse(TimeFormatter.isValidMobile("98765-4321"));
        assertTrue(TimeFormatter.isValidEmail("ana@example.com"));
        assertFalse(TimeFormatter.isValidEmail("ana@"));
    }
}
