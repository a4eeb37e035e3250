/*
 * Sets up a match before play: it loads the saved player names from the "MyPref" preferences,
 * fills four player spinners from them, lets the user pick singles or doubles and which team
 * serves, then passes the chosen names and the serving side to the next activity as intent extras.
 * The player list and adapters are rebuilt in onCreate and again on every resume, so names saved
 * elsewhere show up on return. Localized strings are copied into static Results fields here, and
 * Results.clean and GC.clear run just before each match is launched. The options menu opens a
 * rules PDF copied out of the assets or starts the help and info activities.
 */
package com.pellavex.BadmintonScoreLite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BadmintonScoreActivity extends Activity {
	private String prefName = "MyPref";
	private String prefNameShot = "MyPrefShot";
	/**
	 * Static, so it is shared by every instance and reachable without a reference to this
	 * activity; it is null until onCreate assigns it.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences prefsShot;
	Button btn_startgame, btnsingle, btndouble, btnserv1, btnserv2, btnrefreshnetwork, btnpublish;
	Spinner spn_team1player1, spn_team1player2, spn_team2player1, spn_team2player2;
	/**
	 * Serving team: 0 for team 1 and 1 for team 2; it stays 0 if neither serve button is pressed
	 * and is sent as the "serv" extra.
	 */
	int serv;
	/**
	 * Backs both spinner adapters; enablePLayerSelection refills this one list in place, so both
	 * adapters read the same names.
	 */
	public static ArrayList<String> playersarr = new ArrayList<String>();
	public static ArrayList<String> strokesarr = new ArrayList<String>();
	TextView noteView;
	ArrayAdapter<String> adapter_player, adapter_server;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		MobileAds.initialize(getApplicationContext(),"@string/banner_ad_unit_main");
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Load ads into Banner Views

		prefs = getSharedPreferences(prefName, MODE_PRIVATE);

		// DrawView later reads Results.strgame and Results.strscore from these static fields when
		// it draws text.
		Results.strteam = getString(R.string.team);
		Results.strscore = getString(R.string.score);
		Results.strother = getString(R.string.other);
		Results.totalpointswon = getString(R.string.totalpointswon);
		Results.statistics = getString(R.string.Statistics);
		Results.strgame = getString(R.string.game);
		Results.strreturn = getString(R.string.txtreturn);

		btn_startgame = findViewById(R.id.btn_startgame);
		spn_team1player1 = findViewById(R.id.spn_team1player1);
		spn_team1player2 = findViewById(R.id.spn_team1player2);
		spn_team2player1 = findViewById(R.id.spn_team2player1);
		spn_team2player2 = findViewById(R.id.spn_team2player2);


		Button btn_addplayer = findViewById(R.id.btn_addplayer);
		btn_addplayer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("com.pellavex.playerActivity");
				startActivity(i);
			}
		});


		btnserv1 = findViewById(R.id.btnserveteam1);
		// Marks team 1 as server by giving its first-player spinner the red-text adapter and team
		// 2's the plain one. A new adapter does not keep the old selection, so positions are read
		// first and restored; e.g. with the third player picked, setSelection(2) keeps it.
		btnserv1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				serv = 0;
				btnserv1.setEnabled(false);
				btnserv2.setEnabled(true);

				int pos11, pos21;
				pos11 = spn_team1player1.getSelectedItemPosition();
				pos21 = spn_team2player1.getSelectedItemPosition();
				spn_team1player1.setAdapter(adapter_server);
				spn_team2player1.setAdapter(adapter_player);
				spn_team1player1.setSelection(pos11);
				spn_team2player1.setSelection(pos21);

			}
		});
		btnserv2 = findViewById(R.id.btnserveteam2);

		// Mirror of the team-1 handler, with serv set to 1 and the red adapter on team 2's
		// first-player spinner.
		btnserv2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				serv = 1;
				btnserv2.setEnabled(false);
				btnserv1.setEnabled(true);

				int pos11, pos21;
				pos11 = spn_team1player1.getSelectedItemPosition();
				pos21 = spn_team2player1.getSelectedItemPosition();

				spn_team2player1.setAdapter(adapter_server);
				spn_team1player1.setAdapter(adapter_player);
				spn_team1player1.setSelection(pos11);
				spn_team2player1.setSelection(pos21);

			}
		});

		// commit writes synchronously, so "web" is already stored as "NO" when startGame launches
		// the next activity.
		btn_startgame.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("web","NO" );
				editor.commit();
				startGame();

					}
		});

		btndouble = findViewById(R.id.btndouble);
		btndouble.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Results.single is static and is read by DrawView to decide whether second-player
				// names are drawn.
				Results.single = false;
				spn_team1player2.setVisibility(View.VISIBLE);
				spn_team2player2.setVisibility(View.VISIBLE);
				btndouble.setEnabled(false);
				btnsingle.setEnabled(true);

			}
		});

		btnsingle = findViewById(R.id.btnsingle);
		btnsingle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				spn_team1player2.setVisibility(View.INVISIBLE);
				spn_team2player2.setVisibility(View.INVISIBLE);
				Results.single = true;
				btndouble.setEnabled(true);
				btnsingle.setEnabled(false);
			}
		});

		// adapter_player and adapter_server stay null until this first call, and the serve
		// handlers depend on them.
		enablePLayerSelection();
	}

	@Override
	protected void onResume() {
		// Rebuilding all four adapters resets the red server highlight and every selection, and
		// re-enables the buttons, while serv keeps its earlier value.
		enablePLayerSelection();
		super.onResume();
	}

	public void startGame() {

		Results.clean();
		GC.clear();

		// In singles the second-player spinners are hidden, but their selected names are still put
		// into the extras.
		if (Results.single) {
			spn_team1player2.setVisibility(View.INVISIBLE);
			spn_team2player2.setVisibility(View.INVISIBLE);
		}
		Intent i = new Intent("com.pellavex.midleActivity");
		Bundle extras = new Bundle();

		// Extras keys follow the spinners: the first digit is the team, the second the player.
		extras.putString("p11", spn_team1player1.getSelectedItem().toString());
		extras.putString("p12", spn_team1player2.getSelectedItem().toString());
		extras.putString("p21", spn_team2player1.getSelectedItem().toString());
		extras.putString("p22", spn_team2player2.getSelectedItem().toString());
		extras.putInt("serv", serv);

		i.putExtras(extras);
		startActivity(i);
	}

	private void enablePLayerSelection() {
		// Names are stored under keys "0" to total-1, with "total" holding the count as a string;
		// e.g. total "3" loads keys "0", "1" and "2". A missing total reads as "0" and disables
		// the spinners and the start button.
		if (Integer.parseInt(prefs.getString("total", "0")) != 0) {
			int count = Integer.parseInt(prefs.getString("total", ""));
			playersarr.clear();
			for (int i = 0; i < count; i++) {
				playersarr.add(prefs.getString(Integer.toString(i), ""));
			}

			spn_team1player1.setEnabled(true);
			spn_team1player2.setEnabled(true);
			spn_team2player1.setEnabled(true);
			spn_team2player2.setEnabled(true);
			btn_startgame.setEnabled(true);
		} else {
			spn_team1player1.setEnabled(false);
			spn_team1player2.setEnabled(false);
			spn_team2player1.setEnabled(false);
			spn_team2player2.setEnabled(false);
			btn_startgame.setEnabled(false);

		}

		// Adapters are attached even when the list is empty, which leaves the spinners with
		// nothing to select.
		adapter_player = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, playersarr);
		adapter_player
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spn_team1player1.setAdapter(adapter_player);
		spn_team1player2.setAdapter(adapter_player);
		spn_team2player1.setAdapter(adapter_player);
		spn_team2player2.setAdapter(adapter_player);

		// Shares the same list, but getView turns the closed spinner's text red to mark the
		// server; dropdown rows keep the default view.
		adapter_server = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, playersarr) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView textView = (TextView) super.getView(position,
						convertView, parent);
				textView.setTextColor(Color.RED);
				return textView;
			}
		};
		adapter_server
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// All mode and serve buttons are re-enabled, so after a reload neither choice shows as
		// already made.
		btndouble.setEnabled(true);
		btnsingle.setEnabled(true);
		btnserv2.setEnabled(true);
		btnserv1.setEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.my_menu, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.rules:

			CopyReadAssets();

			return true;
		
		case R.id.help:

			Intent ii = new Intent("com.pellavex.help");
			startActivity(ii);
			
			return true;

			case R.id.info:

			Intent i = new Intent("com.pellavex.info");
			startActivity(i);
			return true;


		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Copies the bundled rules PDF into the app's files directory, then asks any PDF viewer to
	 * open it by file URI. A failed copy is only logged, and the view intent is still sent.
	 */
	private void CopyReadAssets() {
		AssetManager assetManager = getAssets();

		File outFile = new File(this.getFilesDir(),"bmrules.pdf");
		InputStream in = null;
		OutputStream out = null;

		try {
			in = assetManager.open("bmrules.pdf");
			out = openFileOutput(outFile.getName(), Context.MODE_WORLD_READABLE);
			copyFile(in, out);
			in.close();
            out.flush();
            out.close();

		} catch (Exception e) {
			Log.e("tag", e.getMessage());
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://"+getFilesDir() +"/"+"bmrules.pdf"), "application/pdf");
		startActivity(intent);
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the bytes read, so a short
	 * last chunk is not padded. Closing both streams is left to the caller.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
