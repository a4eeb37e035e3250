/*
 * Covers the menu items and the statistics screen. Rules copies a bundled PDF into app storage and
 * asks for a PDF viewer; help and info start their screens from both the main and the match menus.
 * The statistics test plays a short game through the real screens, opens Draw for game 1, and
 * collects the text DrawView paints instead of looking at pixels.
 */
package com.pellavex.BadmintonScoreLite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MenuAndStatisticsTest extends AppTest {

    @Test
    public void rulesCopiesThePdfAssetAndOpensIt() throws Exception {
        BadmintonScoreActivity main = Robolectric.buildActivity(BadmintonScoreActivity.class).setup().get();
        // clickMenuItem returns true only if the activity handled the rules item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.rules));

        // The copy in the files directory must match the asset byte for byte, and the view intent
        // must point at that copy's path.
        File copy = new File(main.getFilesDir(), "bmrules.pdf");
        try (InputStream asset = main.getAssets().open("bmrules.pdf")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(copy.getPath(), view.getData().getPath());
    }

    @Test
    public void helpAndInfoOpenFromTheMainAndMatchMenus() throws Exception {
        Activity main = Robolectric.buildActivity(BadmintonScoreActivity.class).setup().get();
        // Midle is built directly with the four player extras, without going through the main
        // screen.
        Activity midle = Robolectric.buildActivity(Midle.class, new Intent().putExtra("p11", "A").putExtra("p12", "")
                .putExtra("p21", "B").putExtra("p22", "")).setup().get();
        // Each menu click starts a screen, and follow opens that screen so its text can be read.
        for (Activity from : new Activity[] {main, midle}) {
            shadowOf(from).clickMenuItem(R.id.help);
            assertEquals(context.getString(R.string.helptext), shownText(follow(from)));
            shadowOf(from).clickMenuItem(R.id.info);
            assertEquals("Badminton Score Lite\nVersion 1.0", shownText(follow(from)));
        }
    }

    /**
     * Reads the first child of the content root's first child, so it needs a layout whose root is
     * a ViewGroup that starts with a TextView.
     */
    private static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void statisticsScreenDrawsTheStrokesPlayedInTheChosenGame() throws Exception {
        // One saved stroke and two players; setting team 2's spinner to position 1 picks Cy
        // against Al.
        save("MyPrefShort", "smash");
        save("MyPref", "Al", "Cy");
        BadmintonScoreActivity main = Robolectric.buildActivity(BadmintonScoreActivity.class).setup().get();
        ((Spinner) main.findViewById(R.id.spn_team2player1)).setSelection(1);
        main.findViewById(R.id.btnsingle).performClick();
        main.findViewById(R.id.btn_startgame).performClick();
        Midle midle = follow(main);
        // Row 15 of table1 is the first stroke row under the rally buttons; child 0 scores for the
        // left team and child 1 for the right.
        TableRow strokes = (TableRow) ((TableLayout) midle.findViewById(R.id.table1)).getChildAt(15);
        // Team 1 wins two rallies with smash, team 2 one with smash, and team 1 one more with the
        // plain button, which is recorded as "Other".
        strokes.getChildAt(0).performClick();
        strokes.getChildAt(0).performClick();
        strokes.getChildAt(1).performClick();
        midle.findViewById(R.id.btnteam1won).performClick();

        midle.findViewById(R.id.btnGame1).performClick();
        Draw draw = follow(midle);
        DrawView view = (DrawView) ((ViewGroup) draw.findViewById(android.R.id.content)).getChildAt(0);

        List<String> texts = new ArrayList<>();
        // drawText is overridden to record each string in drawing order while the rest of the
        // drawing still goes to a full-size bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        String drawn = String.join(" ", texts);
        // Expected, traced from the rallies above: the header gives Al 3 and Cy 1, then each
        // stroke line gives team 1's count, the name and team 2's count, so smash 2 to 1 and Other
        // 1 to 0.
        assertTrue(drawn, drawn.contains("Game: 1 Al Cy 3 Score 1"));
        assertTrue(drawn, drawn.contains("2 smash 1"));
        assertTrue(drawn, drawn.contains("1 Other 0"));
    }
}
