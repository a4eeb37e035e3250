/*
 * Tests the match screen Midle through its buttons. Rallies are scored with team buttons or with
 * per-stroke buttons, and the tests cover undo, game and match ends, changes of ends and the red
 * server. Besides the labels, the tests read Midle.hist, Results.lhit and GC's static score arrays
 * and checks. The inherited resetStatics clears that shared static state before each test. Doubles
 * names A1, A2, B1 and B2 start with team 1 serving.
 */
package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

public class MidleTest extends AppTest {
    private Midle midle;

    /**
     * The strokes go into MyPrefShort before Midle opens, so each saved stroke gets its own button
     * row.
     */
    private void start(String... strokes) throws Exception {
        save("MyPrefShort", strokes);
        midle = open(new Intent("com.pellavex.midleActivity").putExtra("p11", "A1").putExtra("p12", "A2")
                .putExtra("p21", "B1").putExtra("p22", "B2").putExtra("serv", 0));
    }

    /**
     * All left-side rallies are played before any right-side ones, so 20 and 20 passes 20:0 and
     * never ends a game early.
     */
    private void points(int left, int right) {
        for (int i = 0; i < left; i++) click(R.id.btnteam1won);
        for (int i = 0; i < right; i++) click(R.id.btnteam2won);
    }

    private void click(int id) {
        midle.findViewById(id).performClick();
    }

    /** The stroke's button on the left (0) or right (1), in the rows inserted under the rally buttons. */
    private View stroke(String name, int side) {
        TableLayout table = midle.findViewById(R.id.table1);
        // The search starts at row 15, where stroke rows begin, and returns the first row whose
        // first cell matches the name.
        for (int i = 15; ; i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().equals(name)) return row.getChildAt(side);
        }
    }

    private String score() {
        return text(midle, R.id.txtteam1score) + ":" + text(midle, R.id.txtteam2score);
    }

    /** The four court positions, the server marked with a star. */
    private String courts() {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.txtteam1player1, R.id.txtteam1player2, R.id.txtteam2player1, R.id.txtteam2player2}) {
            TextView v = midle.findViewById(id);
            // The server is the only name drawn in red, and a star marks it.
            s.append(v.getText()).append(v.getCurrentTextColor() == Color.RED ? "* " : " ");
        }
        return s.toString().trim();
    }

    private boolean visible(int id) {
        return midle.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ralliesByTeamAndStrokeScoreAndMoveTheServer() throws Exception {
        start("smash", "drop");
        assertEquals("A1* A2 B1 B2", courts());

        // Team 2 wins with smash, so the score goes to 0:1 and the serve passes to team 2, shown
        // on B2.
        stroke("smash", 1).performClick();
        assertEquals("0:1", score());
        assertEquals("A1 A2 B1 B2*", courts());
        // Team 1 regains the serve at 1:1 and scores again at 2:1 with drop; by then its players
        // have swapped courts and A2 serves.
        click(R.id.btnteam1won);
        stroke("drop", 0).performClick();
        assertEquals("2:1", score());
        assertEquals("A2* A1 B1 B2", courts());

        assertEquals(Arrays.asList(0, 1, 0, 0), midle.hist);
        assertEquals(3, Results.lhit.size());
        // lhit keeps one entry per rally in order, with the winning team counted from 1 and
        // "Other" for a plain team button.
        assertEquals(2, Results.lhit.get(0).team);
        assertEquals("smash", Results.lhit.get(0).hit);
        assertEquals("Other", Results.lhit.get(1).hit);
        assertEquals("drop", Results.lhit.get(2).hit);
    }

    @Test
    public void undoRemovesTheLastRallyUntilNothingIsLeft() throws Exception {
        start();
        // Undo starts disabled while there is no rally to remove.
        assertFalse(midle.findViewById(R.id.btncancel).isEnabled());
        points(1, 1);
        // Undo removes team 2's point, so the score returns to 1:0, and hist and lhit each lose
        // one entry.
        click(R.id.btncancel);
        assertEquals("1:0", score());
        assertEquals(Arrays.asList(0, 0), midle.hist);
        assertEquals(1, Results.lhit.size());
        assertTrue(midle.findViewById(R.id.btncancel).isEnabled());
        click(R.id.btncancel);
        assertEquals("0:0", score());
        assertFalse(midle.findViewById(R.id.btncancel).isEnabled());
    }

    @Test
    public void aGameEndsAt21ByTwoAndTheNextOneChangesEnds() throws Exception {
        start();
        points(20, 20);
        // At 21:20 the game goes on, because a game needs a two-point lead.
        click(R.id.btnteam1won);
        assertEquals("21:20", score());
        assertTrue(midle.findViewById(R.id.btnteam1won).isEnabled());
        click(R.id.btnteam1won);

        assertEquals("22:20", score());
        assertEquals("Game 1 finished", text(midle, R.id.txtscore));
        assertFalse(midle.findViewById(R.id.btnteam2won).isEnabled());
        assertTrue(visible(R.id.btnnewgame) && visible(R.id.textnewmatch));
        // Game 1's final score is kept at index 1 of GC's two arrays.
        assertEquals(22, GC.team1gamescore[1]);
        assertEquals(20, GC.team2gamescore[1]);

        // In the new game the teams change ends, so B is listed first, and A1 serves after winning
        // game 1.
        click(R.id.btnnewgame);
        assertEquals("0:0", score());
        assertEquals("B1 B2 A1* A2", courts());
        assertFalse(visible(R.id.btnnewgame));
        click(R.id.btnteam1won);
        // The bracket shows the last game's score in the new left-to-right order, so B's 20 comes
        // first.
        assertEquals("Game 2           (20:22)", text(midle, R.id.txtscore));
    }

    @Test
    public void aMatchWonTwoNilEndsAndStartsANewOne() throws Exception {
        start();
        points(21, 0);
        click(R.id.btnnewgame);
        // After the change of ends the right-hand button scores for A, so A wins 2–0 and the match
        // ends.
        points(0, 21);

        assertEquals("Match finished", text(midle, R.id.txtscore));
        assertTrue(visible(R.id.btnMatch));
        assertFalse(visible(R.id.textnewmatch));
        // When the match is over, the new-game button takes the start-new-match label.
        assertEquals(context.getString(R.string.startnewmatch), text(midle, R.id.btnnewgame));

        // Starting a new match closes Midle and empties Results.lhit.
        click(R.id.btnnewgame);
        assertTrue(midle.isFinishing());
        assertEquals(0, Results.lhit.size());
        assertEquals(1, GC.gk);
    }

    @Test
    public void oneGameAllGoesToAThirdGameThatChangesEndsAt11() throws Exception {
        start();
        points(21, 0);
        click(R.id.btnnewgame);
        // Now the left button scores for B, so B wins game 2 and the games stand at one all.
        points(21, 0);
        assertEquals("Game 2 finished", text(midle, R.id.txtscore));
        assertEquals(context.getString(R.string.newgame), text(midle, R.id.btnnewgame));

        click(R.id.btnnewgame);
        // The third game changes ends back, and B1 serves as the winner of game 2.
        assertEquals("A1 A2 B1* B2", courts());
        points(10, 5);
        // At 11:5 in the third game the ends change mid-game, so the score reads 5:11, A2 serves,
        // and undo is disabled.
        click(R.id.btnteam1won);
        assertEquals("5:11", score());
        assertEquals("B1 B2 A1 A2*", courts());
        assertFalse(midle.findViewById(R.id.btncancel).isEnabled());

        // The right button now scores for A, taking A from 11 to 21 and ending the match; GC keeps
        // game 3 at index 4 with A as team 1.
        points(0, 10);
        assertEquals("5:21", score());
        assertEquals("Match finished", text(midle, R.id.txtscore));
        assertEquals(21, GC.team1gamescore[4]);
        assertEquals(5, GC.team2gamescore[4]);
    }

    @Test
    public void gamesEndAt21WithTwoClearOrAt30() throws Exception {
        start();
        // A game ends at 21 with a two-point lead or at 30; 29:30 ends the game, while 28:29 does
        // not.
        assertTrue(midle.isGameFinished(21, 19));
        assertFalse(midle.isGameFinished(21, 20));
        assertTrue(midle.isGameFinished(29, 30));
        assertFalse(midle.isGameFinished(28, 29));

        // GC's check accepts either team ahead, so 19:21 ends a game.
        assertTrue(GC.isgamefinished(19, 21));
        assertFalse(GC.isgamefinished(20, 21));
        assertTrue(GC.isgamefinished(30, 29));
        // With GC.gk set to 3, the same check reports 11:4 as finished but 10:10 as not.
        GC.gk = 3;
        assertTrue(GC.isgamefinished(11, 4));
        assertFalse(GC.isgamefinished(10, 10));
    }

    @Test
    public void statcurrentPrintsEachTeamsCountPerStroke() throws Exception {
        start("smash");
        // Team 1 wins two rallies with smash, team 2 one with smash, and team 2 one more with the
        // plain button, recorded as "Other".
        stroke("smash", 0).performClick();
        stroke("smash", 0).performClick();
        stroke("smash", 1).performClick();
        click(R.id.btnteam2won);

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured for statcurrent and restored in finally, so later tests print
        // normally even if the call throws.
        System.setOut(new PrintStream(printed, true));
        try {
            GC.statcurrent();
        } finally {
            System.setOut(out);
        }
        // Stripping "\r" keeps the line checks independent of the platform's line separator.
        String lines = printed.toString().replace("\r", "");
        // Team 1's smash count comes first; team 2's smash and Other counts follow as their own
        // lines.
        assertTrue(lines, lines.startsWith("smash 2\n"));
        assertTrue(lines, lines.contains("smash 1\n") && lines.contains("Other 1\n"));
    }
}
