package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylerex.ServerTest;
import com.sylerex.utils.SessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ServerTest {

    @Test
    public void launcherCachesConfigAndPopularCityThenOpensTour() throws Exception {
        server.enqueue(json(200, "{\"sysConfig\":{\"popularCity\":\"PUNE\"},\"genders\":[{\"key\":\"MALE\",\"value\":\"Male\"}]}"));
        server.enqueue(json(200, "{\"areaList\":[{\"code\":\"A1\",\"name\":\"Baner\"}],\"salonList\":[{\"id\":\"1\",\"name\":\"Glow\"}]}"));

        final SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("/config/mobile", server.takeRequest().getPath());
        assertEquals("/v1/masterdata/mobile/city/PUNE", server.takeRequest().getPath());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionPrefs.getFilterModel(RuntimeEnvironment.getApplication()).contains("PUNE"));
        assertTrue(SessionPrefs.getAreaSalonResponse(RuntimeEnvironment.getApplication()).contains("Baner"));
        assertTrue(activity.isFinishing());
    }
}
