/*
 * Lets the user keep two named lists, players and strokes, that live in static lists on
 * BadmintonScoreActivity and are stored in two private SharedPreferences files. onCreate loads
 * each file into its list, binds the list to a spinner through an ArrayAdapter, and wires add and
 * delete buttons. Each add or delete edits the shared list first, then rewrites the whole
 * preferences file from it and rebinds the spinner, so the file mirrors the list order. A spinner
 * is disabled while its list is empty, and a return button closes the screen.
 */
package com.pellavex.BadmintonScoreLite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Collections;

public class Player extends Activity {

    /**
     * Input boxes and spinners, one pair per list, looked up in onCreate and read by the click
     * handlers.
     */
    EditText txt_addplayer;
    Spinner spn_players;
    EditText txt_addstroke;
    Spinner spn_strokes;

    //Preferences for the player setup
    private String prefName = "MyPref";
    /**
     * Separate file names keep players and strokes apart; both files use the same keys, "total"
     * and the indices "0" upward.
     */
    private String prefNameShort = "MyPrefShort";

    /**
     * The adapters are backed directly by the static lists, so the handlers only change the list
     * and set the adapter again to show it.
     */
    ArrayAdapter<String> adapter_player;
    ArrayAdapter<String> adapter_stroke;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title request above has to run before setContentView, because Android refuses
        // window features once content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        // Starts the ads SDK and loads a banner into the adView of this layout.
        MobileAds.initialize(getApplicationContext(), "@string/banner_ad_unit_player");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        txt_addplayer = findViewById(R.id.txt_addplayer);
        spn_players = findViewById(R.id.spn_players);
        txt_addstroke = findViewById(R.id.txt_addstroke);
        spn_strokes = findViewById(R.id.spn_strokes);

        //Setting up preferences
        BadmintonScoreActivity.prefs = getSharedPreferences(prefName, MODE_PRIVATE);
        // Both preference handles are kept in static fields of BadmintonScoreActivity, so they are
        // shared through that class rather than held by this activity.
        BadmintonScoreActivity.prefsShot = getSharedPreferences(prefNameShort, MODE_PRIVATE);

        //Preferences available
        if (Integer.parseInt(BadmintonScoreActivity.prefs.getString("total", "0")) != 0) {
            // Only reached when "total" parses to a non-zero count, so the empty default here is
            // never parsed; a non-numeric stored total would throw NumberFormatException in the
            // check above.
            int size = Integer.parseInt(BadmintonScoreActivity.prefs.getString("total", ""));
            // The list is static and outlives this activity, so clearing before reloading stops a
            // second visit from appending the same entries again.
            BadmintonScoreActivity.playersarr.clear();
            for (int i = 0; i < size; i++)
            {
                // Entries are stored under their index as a string: with total "3", keys "0", "1"
                // and "2" are read in order.
                BadmintonScoreActivity.playersarr.add(BadmintonScoreActivity.prefs.getString(Integer.toString(i), ""));
            }
            spn_players.setEnabled(true);
        }
        else { spn_players.setEnabled(false);
        }

        //Preferences available
        if (Integer.parseInt(BadmintonScoreActivity.prefsShot.getString("total", "0")) != 0) {
            int size = Integer.parseInt(BadmintonScoreActivity.prefsShot.getString("total", ""));
            BadmintonScoreActivity.strokesarr.clear();
            for (int i = 0; i < size; i++)
            {
                BadmintonScoreActivity.strokesarr.add(BadmintonScoreActivity.prefsShot.getString(Integer.toString(i), ""));
            }
            spn_strokes.setEnabled(true);
        }
        else { spn_strokes.setEnabled(false);
        }

        adapter_player = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, BadmintonScoreActivity.playersarr);
        adapter_player.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_players.setAdapter(adapter_player);

        //Player: ADD button
        Button btn_addplayer = findViewById(R.id.btn_addplayer);
        btn_addplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is added as is, then the list is re-sorted ignoring case, e.g.
                // adding "bob" to [Amy, carl] gives [Amy, bob, carl].
                BadmintonScoreActivity.playersarr.add(txt_addplayer .getText().toString());
                Collections.sort(BadmintonScoreActivity.playersarr, String.CASE_INSENSITIVE_ORDER);

                //Save in preferences
                BadmintonScoreActivity.prefs = getSharedPreferences(prefName, MODE_PRIVATE);
                SharedPreferences.Editor editor = BadmintonScoreActivity.prefs.edit();
                // The file is rebuilt from scratch on each save: the example above writes total
                // "3", then "0"=Amy, "1"=bob, "2"=carl.
                editor.clear();
                editor.putString("total", Integer.toString(BadmintonScoreActivity.playersarr.size()));
                for (int i = 0; i < BadmintonScoreActivity.playersarr.size(); i++) {
                    editor.putString(Integer.toString(i), BadmintonScoreActivity.playersarr.get(i));
                }
                // commit writes synchronously, so the file is up to date before the toast shows.
                editor.commit();

                // The message reads the input box before it is emptied below, so it still names
                // the added player.
                Toast.makeText(getBaseContext(), "Player: " + txt_addplayer.getText().toString() + " saved successfully!", Toast.LENGTH_SHORT).show();

                //Reset values
                txt_addplayer.setText("");
                // After an add the list holds at least one entry, so the spinner can be enabled
                // without checking.
                spn_players.setEnabled(true);

                adapter_player.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting the adapter again makes the spinner redraw from the changed list.
                spn_players.setAdapter(adapter_player);
            }
        });

        //Player: DELETE button
        Button btn_deleteplayer = findViewById(R.id.btn_deleteplayer);
        btn_deleteplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null when the list is empty; the button stays enabled,
                // so there is nothing to delete then.
                if (spn_players.getSelectedItem() == null) return;
                // The selected item comes from the adapter's backing list, so this string is the
                // stored entry itself.
                String player = spn_players.getSelectedItem().toString();

                for (int i = 0; i < BadmintonScoreActivity.playersarr.size(); i++){
                    if (BadmintonScoreActivity.playersarr.get(i) == player){
                        BadmintonScoreActivity.playersarr.remove(i);
                    }
                }

                //Save in preferences
                BadmintonScoreActivity.prefs = getSharedPreferences(prefName, MODE_PRIVATE);
                SharedPreferences.Editor editor = BadmintonScoreActivity.prefs.edit();
                // Clearing drops keys from the longer list: going from three players to two would
                // otherwise leave key "2" in the file beside total "2".
                editor.clear();
                editor.putString("total", Integer.toString(BadmintonScoreActivity.playersarr.size()));
                for (int i = 0; i < BadmintonScoreActivity.playersarr.size(); i++) {
                    editor.putString(Integer.toString(i), BadmintonScoreActivity.playersarr.get(i));
                }
                editor.commit();

                Toast.makeText(getBaseContext(), "Player: " + player + " was deleted.", Toast.LENGTH_SHORT).show();

                spn_players.setAdapter(adapter_player);
                //Reset values
                if (Integer.parseInt(BadmintonScoreActivity.prefs.getString("total", "0")) == 0) {
                    // The count just committed decides the state: total "0" disables the spinner
                    // so an empty list cannot be picked from.
                    spn_players.setEnabled(false);
                }
                else { spn_players.setEnabled(true);
                }
            }
        });

        // Strokes get the same adapter setup as players, backed by the static stroke list.
        adapter_stroke = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, BadmintonScoreActivity.strokesarr);
        adapter_stroke.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_strokes.setAdapter(adapter_stroke);

        //Stroke: ADD button
        Button btn_addstroke = findViewById(R.id.btn_addstroke);
        btn_addstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same add path as players: append, sort ignoring case, rewrite the stroke file,
                // toast, then rebind.
                BadmintonScoreActivity.strokesarr.add(txt_addstroke.getText().toString());
                Collections.sort(BadmintonScoreActivity.strokesarr, String.CASE_INSENSITIVE_ORDER);

                //Save in preferences
                BadmintonScoreActivity.prefsShot = getSharedPreferences(prefNameShort, MODE_PRIVATE);
                SharedPreferences.Editor editor = BadmintonScoreActivity.prefsShot.edit();
                editor.clear();
                editor.putString("total", Integer.toString(BadmintonScoreActivity.strokesarr.size()));
                for (int i = 0; i < BadmintonScoreActivity.strokesarr.size(); i++) {
                    editor.putString(Integer.toString(i), BadmintonScoreActivity.strokesarr.get(i));
                }
                editor.commit();

                Toast.makeText(getBaseContext(), "Stroke: " + txt_addstroke.getText().toString() + " saved successfully!", Toast.LENGTH_SHORT).show();

                //Reset values
                spn_strokes.setEnabled(true);

                adapter_stroke.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spn_strokes.setAdapter(adapter_stroke);
                // The box is emptied only after the toast has read its text.
                txt_addstroke.setText("");
            }
        });

        //Stroke: DELETE button
        Button btn_deletestroke = findViewById(R.id.btn_deletestroke);
        btn_deletestroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for the player delete, an empty list has no selected item to delete.
                if (spn_strokes.getSelectedItem() == null) return;
                String stroke = spn_strokes.getSelectedItem().toString();

                for (int i = 0; i < BadmintonScoreActivity.strokesarr.size(); i++){
                    if (BadmintonScoreActivity.strokesarr.get(i) == stroke){
                        BadmintonScoreActivity.strokesarr.remove(i);
                    }
                }

                //Save in preferences
                BadmintonScoreActivity.prefsShot = getSharedPreferences(prefNameShort, MODE_PRIVATE);
                SharedPreferences.Editor editor = BadmintonScoreActivity.prefsShot.edit();
                editor.clear();
                editor.putString("total", Integer.toString(BadmintonScoreActivity.strokesarr.size()));
                for (int i = 0; i < BadmintonScoreActivity.strokesarr.size(); i++) {
                    editor.putString(Integer.toString(i), BadmintonScoreActivity.strokesarr.get(i));
                }
                editor.commit();

                Toast.makeText(getBaseContext(), "Stroke: " + stroke + " was deleted.", Toast.LENGTH_SHORT).show();

                //Reset values
                spn_strokes.setAdapter(adapter_stroke);
                // Re-reads the saved total to enable the spinner only while strokes remain.
                if (Integer.parseInt(BadmintonScoreActivity.prefsShot.getString("total", "0")) == 0) {
                    spn_strokes.setEnabled(false);
                }
                else { spn_strokes.setEnabled(true);
                }
            }
        });

        // Return button: calls GC.clear() and then finish() to close this screen.
        Button btn = findViewById(R.id.btn_return);
        btn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                GC.clear();
                finish();
            } });
    }
}
