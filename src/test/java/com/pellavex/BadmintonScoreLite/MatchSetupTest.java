/*
 * Drives the main screen's match setup with Robolectric. Players are saved to MyPref, then the
 * singles or doubles and serving-team buttons are clicked, spinners pick names, and start is
 * pressed. Each test checks the intent that start sends and follows it into Midle to see the names
 * and the red server there. The inherited resetStatics runs before each test, so match state from
 * one test does not reach the next.
 */
package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MatchSetupTest extends AppTest {
    private BadmintonScoreActivity main;

    /**
     * Names are saved before the activity is built, so the activity already finds them when it is
     * set up.
     */
    private void mainWithPlayers(String... names) {
        save("MyPref", names);
        main = Robolectric.buildActivity(BadmintonScoreActivity.class).setup().get();
    }

    private Spinner spinner(int id) {
        return main.findViewById(id);
    }

    @Test
    public void doublesWithTeam2ServingStartsTheMatchScreenWithThePlayers() throws Exception {
        mainWithPlayers("Al", "Bo", "Cy", "Di");
        // Singles hides each team's second spinner; doubles shows them again and then disables its
        // own button.
        main.findViewById(R.id.btnsingle).performClick();
        assertEquals(View.INVISIBLE, spinner(R.id.spn_team1player2).getVisibility());
        main.findViewById(R.id.btndouble).performClick();
        assertEquals(View.VISIBLE, spinner(R.id.spn_team2player2).getVisibility());
        assertFalse(main.findViewById(R.id.btndouble).isEnabled());

        // Spinner positions follow the saved order, so 1 is Bo, 2 is Cy and 3 is Di, while team
        // 1's first spinner stays on Al at 0.
        spinner(R.id.spn_team1player2).setSelection(1);
        spinner(R.id.spn_team2player1).setSelection(2);
        spinner(R.id.spn_team2player2).setSelection(3);
        main.findViewById(R.id.btnserveteam2).performClick();
        // Lets queued main-thread work run before the selected view's text colour is read.
        shadowOf(main.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.btnserveteam2).isEnabled());
        assertEquals(Color.RED, ((TextView) spinner(R.id.spn_team2player1).getSelectedView()).getCurrentTextColor());
        assertEquals("Cy", spinner(R.id.spn_team2player1).getSelectedItem());

        main.findViewById(R.id.btn_startgame).performClick();
        // Pressing start stores "web" as "NO" in MyPref, and the intent carries serv 1 because
        // team 2 was picked to serve.
        assertEquals("NO", context.getSharedPreferences("MyPref", 0).getString("web", null));
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertEquals("com.pellavex.midleActivity", started.getAction());
        assertEquals(1, started.getIntExtra("serv", -1));

        // follow resolves the custom action through the manifest to Midle, which lists the names
        // in court order and shows team 2's first player in red.
        Midle midle = follow(main);
        assertEquals("Al Bo Cy Di", text(midle, R.id.txtteam1player1) + " " + text(midle, R.id.txtteam1player2)
                + " " + text(midle, R.id.txtteam2player1) + " " + text(midle, R.id.txtteam2player2));
        assertEquals(Color.RED, ((TextView) midle.findViewById(R.id.txtteam2player1)).getCurrentTextColor());
    }

    @Test
    public void singlesSendsTheFirstServerAndHidesTheSecondPlayers() throws Exception {
        mainWithPlayers("Al", "Bo");
        // Choosing team 2 and then team 1 re-enables team 2's button, so only the button of the
        // chosen serving team stays disabled.
        main.findViewById(R.id.btnserveteam2).performClick();
        main.findViewById(R.id.btnserveteam1).performClick();
        assertTrue(main.findViewById(R.id.btnserveteam2).isEnabled());
        main.findViewById(R.id.btnsingle).performClick();
        spinner(R.id.spn_team2player1).setSelection(1);

        main.findViewById(R.id.btn_startgame).performClick();
        Midle midle = follow(main);
        // In singles the second names reach Midle empty, and team 1's player is red because team 1
        // was chosen last.
        assertEquals("", text(midle, R.id.txtteam1player2));
        assertEquals("Bo", text(midle, R.id.txtteam2player1));
        assertEquals(Color.RED, ((TextView) midle.findViewById(R.id.txtteam1player1)).getCurrentTextColor());
    }
}
