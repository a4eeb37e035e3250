package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Clears the app's static match state between tests and follows intents as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;

    /**
     * Match state lives in static fields, so without this reset one test's players, strokes, hits
     * and game scores would carry into the next.
     */
    @Before
    public void resetStatics() {
        context = RuntimeEnvironment.getApplication();
        BadmintonScoreActivity.playersarr.clear();
        BadmintonScoreActivity.strokesarr.clear();
        Results.clean();
        Results.single = false;
        GC.clear();
    }

    /** Starts the activity that the manifest resolves for the intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Resolving through the package manager also checks the manifest's intent filters, so a
        // missing filter fails here.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity answers " + intent, info);
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Follows the intent that the activity started last. */
    protected <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // Robolectric removes the intent it returns here, so each started activity can be followed
        // once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        return open(started);
    }

    /** Saves names as the player screen does: "total" and keys "0".."total-1". */
    protected void save(String file, String... names) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, 0).edit();
        // Every value is a string, the count too: save(f, "Al", "Bo") writes total "2", "0" Al,
        // "1" Bo.
        editor.putString("total", "" + names.length);
        for (int i = 0; i < names.length; i++) editor.putString("" + i, names[i]);
        editor.commit();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
