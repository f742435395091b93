/*
 * Resolves the launch intent from the package manager and builds that activity through
 * Robolectric. It then polls, idling the main looper, for up to twenty seconds until that activity
 * starts another one. If one is started, its intent is launched in turn, so the printout shows the
 * screen that follows the launcher. Finally the last activity's decor view is walked depth first,
 * and any view that is not visible is skipped.
 */
package com.sylerex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Not a test (its name keeps it out of `mvn test`): `bash start.sh` runs it against the backend stand-in. It
 * launches the manifest's launcher activity inside the HexaSalon application, lets it load from the backend, and
 * prints the screen it reaches and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3");

    @Test
    public void start() throws Exception {
        // Raising the okhttp3 logger to WARNING keeps request logging from burying the printed
        // screen texts.
        HTTP_LOG.setLevel(Level.WARNING);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        long end = System.currentTimeMillis() + 20000;
        // getNextStartedActivity consumes the intent. The loop ends at the first started activity
        // or at the deadline; at the deadline intent is left null and the launcher screen is the
        // one printed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (intent != null) {
            // Only one hop is followed; an activity started by this second screen is not launched.
            activity = launch(intent);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("start: " + intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible, so the layout is
        // inflated before any text is read.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static void print(View view) {
        // An invisible or gone group hides everything under it, so returning here skips its
        // children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with no text are left out, including EditText and Button, which are TextView
        // subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
