/*
 * Resolves the package's launch intent through the manifest and opens the screen it names, with no
 * players saved. Start is shown but disabled, the player spinners are disabled, and the banner is
 * visible.
 */
package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class LaunchTest extends AppTest {
    @Test
    public void launcherShowsMainScreenWithStartDisabledWithoutPlayers() throws Exception {
        // getLaunchIntentForPackage takes the launcher activity from the manifest, so a wrong
        // launcher entry fails the cast to BadmintonScoreActivity.
        BadmintonScoreActivity main = open(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()));

        View start = main.findViewById(R.id.btn_startgame);
        assertTrue(start.isShown());
        assertFalse(start.isEnabled());
        assertFalse(main.findViewById(R.id.spn_team1player1).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }
}
