/*
 * Tests the player and stroke editor that the main screen's add button opens. Names and strokes
 * are typed and added or picked and deleted, and each change is checked in its preferences file,
 * MyPref or MyPrefShort. A saved file holds a "total" entry and numbered keys. Two tests return to
 * the main screen and pause and resume it to see the new list there.
 */
package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayerTest extends AppTest {
    private ActivityController<BadmintonScoreActivity> main;
    private Player player;

    /**
     * The controller is kept so the main screen can be paused and resumed after the player screen
     * returns.
     */
    private void openPlayerScreen() throws Exception {
        main = Robolectric.buildActivity(BadmintonScoreActivity.class).setup();
        main.get().findViewById(R.id.btn_addplayer).performClick();
        player = follow(main.get());
    }

    private void add(int text, int button, String name) {
        ((EditText) player.findViewById(text)).setText(name);
        player.findViewById(button).performClick();
    }

    private void delete(int spinner, int button, int position) {
        ((Spinner) player.findViewById(spinner)).setSelection(position);
        player.findViewById(button).performClick();
    }

    /**
     * Reads "total", or "-" when the file has no total, then keys 0 to n-2 for n entries. For
     * example, total plus three names gives four entries and reads keys 0, 1 and 2.
     */
    private String saved(String file) {
        SharedPreferences prefs = context.getSharedPreferences(file, 0);
        StringBuilder s = new StringBuilder(prefs.getString("total", "-"));
        for (int i = 0; i < prefs.getAll().size() - 1; i++) s.append(' ').append(prefs.getString("" + i, null));
        return s.toString();
    }

    @Test
    public void addedPlayersAreSavedSortedAndListedOnTheMainScreen() throws Exception {
        openPlayerScreen();
        add(R.id.txt_addplayer, R.id.btn_addplayer, "bob");
        add(R.id.txt_addplayer, R.id.btn_addplayer, "Al");
        add(R.id.txt_addplayer, R.id.btn_addplayer, "cy");
        // Names are sorted without regard to case, so bob, Al and cy are saved as Al, bob, cy.
        assertEquals("3 Al bob cy", saved("MyPref"));

        player.findViewById(R.id.btn_return).performClick();
        assertTrue(player.isFinishing());
        // Only after the pause and resume does the main screen show the three names and enable
        // start.
        main.pause().resume();

        Spinner spinner = main.get().findViewById(R.id.spn_team2player2);
        assertEquals(3, spinner.getCount());
        assertEquals("Al", spinner.getItemAtPosition(0));
        assertTrue(spinner.isEnabled());
        assertTrue(main.get().findViewById(R.id.btn_startgame).isEnabled());
    }

    @Test
    public void deletingPlayersRewritesTheFileAndTheLastOneDisablesStarting() throws Exception {
        openPlayerScreen();
        add(R.id.txt_addplayer, R.id.btn_addplayer, "Al");
        add(R.id.txt_addplayer, R.id.btn_addplayer, "bob");
        add(R.id.txt_addplayer, R.id.btn_addplayer, "cy");

        // Deleting bob at position 1 rewrites the file with cy renumbered to key 1.
        delete(R.id.spn_players, R.id.btn_deleteplayer, 1);
        assertEquals("2 Al cy", saved("MyPref"));
        delete(R.id.spn_players, R.id.btn_deleteplayer, 0);
        delete(R.id.spn_players, R.id.btn_deleteplayer, 0);
        // Once the last name is gone, total is 0 and the spinner is disabled; pressing delete
        // again leaves the file at 0.
        assertEquals("0", saved("MyPref"));
        assertFalse(player.findViewById(R.id.spn_players).isEnabled());
        player.findViewById(R.id.btn_deleteplayer).performClick();
        assertEquals("0", saved("MyPref"));

        player.findViewById(R.id.btn_return).performClick();
        main.pause().resume();
        assertFalse(main.get().findViewById(R.id.btn_startgame).isEnabled());
        assertFalse(main.get().findViewById(R.id.spn_team1player1).isEnabled());
    }

    @Test
    public void strokesAreSavedSortedAndDeletedInTheirOwnFile() throws Exception {
        openPlayerScreen();
        // Deleting a stroke when none are saved writes nothing, so total is still missing.
        player.findViewById(R.id.btn_deletestroke).performClick();
        assertEquals("-", saved("MyPrefShort"));
        add(R.id.txt_addstroke, R.id.btn_addstroke, "smash");
        add(R.id.txt_addstroke, R.id.btn_addstroke, "Drop");
        add(R.id.txt_addstroke, R.id.btn_addstroke, "clear");
        // Strokes are sorted the same way, ignoring case: clear, Drop, smash.
        assertEquals("3 clear Drop smash", saved("MyPrefShort"));

        delete(R.id.spn_strokes, R.id.btn_deletestroke, 1);
        assertEquals("2 clear smash", saved("MyPrefShort"));
        // Stroke edits leave MyPref untouched, and the stroke spinner drops to two items.
        assertEquals("-", saved("MyPref"));
        assertEquals(2, ((Spinner) player.findViewById(R.id.spn_strokes)).getCount());
    }
}
