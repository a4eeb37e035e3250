/*
 * Runs the live scoring screen for a match of up to three games. A left and a right button, plus
 * one pair of stroke buttons per saved stroke name, record a rally for a side by appending to hist
 * and to the shared Results.lhit list. Each press calls CalculateScore, which recounts the game
 * from hist, moves names and the server highlight, asks GC for the scoreline and locks input at a
 * game end. The new-game button then calls afterGameFinished, which swaps ends and starts the next
 * game. Undo drops the last entry from both lists.
 */
package com.pellavex.BadmintonScoreLite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Midle extends Activity {

    /**
     * One entry per rally, 0 for the left side and 1 for the right, after a seed entry for the
     * opening server; because index 0 is never counted, CalculateScore can read hist.get(i-1) as
     * the previous winner.
     */
    List<Integer> hist = new ArrayList<>();

    /**
     * Holds both columns of stroke buttons so enableButtons can lock or unlock them together.
     */
    List<Button> buttonhitlist = new ArrayList<>();

    String startPlayer11;
    String startPlayer12;
    String startPlayer21;
    String startPlayer22;

    TextView player11;
    TextView player12;
    TextView player21;
    TextView player22;
    TextView lblscore;

    TextView txtteam1score;
    TextView txtteam2score;
    TextView txtnewmatch;

    /**
     * Latched by is311 so the change of ends at 11 in game 3 happens once per screen.
     */
    boolean three11 = false;

     /**
      * 0 means the left side serves first. afterGameFinished sets it to the previous game's
      * winner, who is on the other side after switchPlayers.
      */
     int serv;

    Button btnteam1won;
    Button btnteam2won;

    Button btngame1;
    Button btngame2;
    Button btngame3;
    Button btnmatch;
    Button btnnewgame;

    Button btncancel;

    /**
     * Team numbers written into each Hit for the left and right buttons. CalculateScore swaps them
     * as GC.gk changes, so a Hit keeps its team number after the sides switch.
     */
    int assignteam1 = 1;
    int assignteam2 = 2;

    private String prefName = "MyPref";
    private String prefNameShort = "MyPrefShort";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.midlelayout);

        Bundle extras = getIntent().getExtras();

        MobileAds.initialize(getApplicationContext(), "@string/banner_ad_unit_midle");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // extras must be non-null and carry p11, p12, p21, p22 and serv; a missing serv reads as
        // 0, so the left side serves.
        startPlayer11 = extras.getString("p11");
        startPlayer12 = extras.getString("p12");
        startPlayer21 = extras.getString("p21");
        startPlayer22= extras.getString("p22");
        serv = extras.getInt("serv");

        player11 = findViewById(R.id.txtteam1player1);
        player12 = findViewById(R.id.txtteam1player2);
        player21 = findViewById(R.id.txtteam2player1);
        player22 = findViewById(R.id.txtteam2player2);

        lblscore = findViewById(R.id.txtscore);

        txtteam1score = findViewById(R.id.txtteam1score);
        txtteam2score = findViewById(R.id.txtteam2score);

        txtnewmatch = findViewById(R.id.textnewmatch);

        setupPlayers();

        btnteam1won = findViewById(R.id.btnteam1won);
        btnteam1won.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hist stores the screen side, while the Hit gets the team number currently on the
                // left.
                hist.add(0);

                Results.lhit.add(new Hit(assignteam1,"Other"));

                CalculateScore();
            }
        });

        btnteam2won = findViewById(R.id.btnteam2won);
        btnteam2won.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hist.add(1);

                Results.lhit.add(new Hit(assignteam2,"Other"));

                CalculateScore();
            }
        });

        final TableLayout tl = findViewById(R.id.table1);
        final TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);

        //Наші стрічки
        // The stored stroke list is loaded only when the "total" count is nonzero. Otherwise the
        // existing strokesarr is reused.
        BadmintonScoreActivity.prefsShot = getSharedPreferences(prefNameShort, MODE_PRIVATE);
        int hits = Integer.parseInt(BadmintonScoreActivity.prefsShot.getString("total", "0"));

        if(hits !=0)
        {
                 // Reads the key again with an empty default; the first parse has already shown it
                 // holds a nonzero number.
                 int size = Integer.parseInt(BadmintonScoreActivity.prefsShot.getString("total", ""));

                 BadmintonScoreActivity.strokesarr.clear(); //sarr clear

                 for (int i = 0; i < size; i++)
                 {
                     // Names are stored under keys "0" to total-1; a missing key yields an empty
                     // name that still gets a row.
                     BadmintonScoreActivity.strokesarr.add(BadmintonScoreActivity.prefsShot.getString(Integer.toString(i), "")); //some of our established strokes
                 }
            }

        for (int i = 0; i < BadmintonScoreActivity.strokesarr.size(); i++)
        {
            Button button1 = new Button(this);
            button1.setText(BadmintonScoreActivity.strokesarr.get(i));
            button1.setTextSize(24);
            button1.setTypeface(button1.getTypeface(), Typeface.BOLD);

            // Both buttons of a row reuse the left point button's params, so that button's parent
            // must be a LinearLayout for the cast.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnteam1won.getLayoutParams();
            button1.setLayoutParams(params);

            button1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Button b = (Button) v;
                    String hit = String.valueOf(b.getText());
                    // The button label becomes the stroke key that statcurrent counts.
                    Results.lhit.add(new Hit(assignteam1,hit));
                    hist.add(0);

                    CalculateScore();
                }
            });

            buttonhitlist.add(button1);

            Button button2 = new Button(this);
            button2.setText(BadmintonScoreActivity.strokesarr.get(i));
            button2.setTextSize(24);
            button2.setTypeface(button1.getTypeface(), Typeface.BOLD);

            button2.setLayoutParams(params);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button b = (Button) v;
                    String hit = String.valueOf(b.getText());
                    Results.lhit.add(new Hit(assignteam2,hit));
                    hist.add(1);
                    CalculateScore();
                }
            });

            buttonhitlist.add(button2);

            TableRow tr = new TableRow(this);
            tr.setLayoutParams(lp);
            tr.addView(button1);
            tr.addView(button2);
            // Inserting at child index 15 needs at least 15 existing children; each later row goes
            // in above the previous one, so stroke rows appear in reverse order.
            tl.addView(tr, 15);
        }

        btnmatch = findViewById(R.id.btnMatch);
        btnmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results.showgame counts games from 0 and GC.showgame from 1, with 3 and 5
                // meaning the whole match.
                Results.showgame = 3;
                Results.hist = hist;
                GC.showgame = 5;
                startDraw();
            }
        });

        btngame1 = findViewById(R.id.btnGame1);
        btngame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Results.showgame = 0;
                Results.hist = hist;
                GC.showgame = 1;
                startDraw();
            }
        });

        btngame2 = findViewById(R.id.btnGame2);
        btngame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Results.showgame = 1;
                Results.hist = hist;
                GC.showgame = 2;
                startDraw();
            }
        });

        btngame3 = findViewById(R.id.btnGame3);
        btngame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Results.showgame = 2;
                Results.hist = hist;
                GC.showgame = 3;
                startDraw();
            }
        });

        btnnewgame = findViewById(R.id.btnnewgame);
        btnnewgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label tells the button's two roles apart: after the match it clears GC and
                // closes the screen; otherwise it moves to the next game.
                if(getString(R.string.startnewmatch).equals(btnnewgame.getText().toString()))
                {
                    GC.clear();
                    finish();
                }
                else {
                    // Uses the finished game's score that CalculateScore stored before locking the
                    // buttons.
                    afterGameFinished(Results.score1[Results.game], Results.score2[Results.game]);
                    btnnewgame.setVisibility(View.INVISIBLE);
                    txtnewmatch.setVisibility(View.INVISIBLE);
                    enableButtons(true);
                }
            }
        });

        btncancel = findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removing the last entry from both lists, the button stays enabled only
                // while the current game still has points.
                hist.remove(hist.size()-1);
                Results.lhit.remove(Results.lhit.size()-1);
                CalculateScore();
                if(!showCancel()) btncancel.setEnabled(false);
            }
        });


        // The game 1 button appears on the first score update, games 2 and 3 when
        // afterGameFinished moves on, and the match button when the match ends.
        btnmatch.setVisibility(View.INVISIBLE);
        btngame1.setVisibility(View.INVISIBLE);
        btngame2.setVisibility(View.INVISIBLE);
        btngame3.setVisibility(View.INVISIBLE);

    }

    private  void setupPlayers()
    {
        player11.setTextColor(Color.BLACK);
        player12.setTextColor(Color.BLACK);
        player21.setTextColor(Color.BLACK);
        player22.setTextColor(Color.BLACK);

        // Results.game counts from 0, so 0 shows as game 1.
        lblscore.setText(getString(R.string.game)+ " " + Integer.toString(Results.game+1) + " " + getString(R.string.score) +":");

         if(serv==0)
         {
             player11.setTextColor(Color.RED);
             // Only game 1 seeds hist; later games start right after the previous game's last
             // rally, which serves as their previous winner.
             if(Results.game==0)
                hist.add(0);
         }
         else
         {
             player21.setTextColor(Color.RED);
             if(Results.game==0)
                hist.add(1);
         }

          player11.setText(startPlayer11);
          player12.setText(startPlayer12);
          player21.setText(startPlayer21);
          player22.setText(startPlayer22);

        //save 4 players in global results

        Results.team1[Results.game] = startPlayer11;
        Results.team2[Results.game] = startPlayer21;
        Results.team11[Results.game] = startPlayer12;
        Results.team22[Results.game] = startPlayer22;

        // For game 3 the stored sides are exchanged, so the record lists each pair opposite to its
        // side on screen.
        if(Results.game==2)
        {
            String temp = Results.team1[Results.game];
            Results.team1[Results.game] = Results.team2[Results.game];
            Results.team2[Results.game] = temp;

            temp = Results.team11[Results.game];
            Results.team11[Results.game] = Results.team22[Results.game];
            Results.team22[Results.game] = temp;
        }

        // In singles the second rows start blank, and CalculateScore moves each name between rows
        // by score parity.
        if(Results.single)
        {
            player12.setText("");
            player22.setText("");
        }
    }

    /**
     * Opens the draw screen through an implicit intent action after handing over the rally
     * history; callers set which game to show first.
     */
    private  void startDraw()
    {
        Intent i = new Intent("com.pellavex.drawactivity");
        Results.hist = hist;
        startActivity(i);
    }



    /**
     * Rebuilds the current game's score from hist on every call instead of keeping a running
     * total, so undo only has to drop entries. t11 and t22 count points a side won while serving,
     * that is, rallies it won right after winning the previous one.
     */
    public  void CalculateScore()
    {
        int t1 = 0;
        int t2 = 0;

        int t11 = 0;
        int t22 = 0;

        // Example: if game 1 ended 21:15, z is 37 in game 2, skipping the seed at index 0 and the
        // 36 rallies of game 1.
        int z = 1;

        switch (Results.game) {
            case 0: z = 1; break;
            case 1: z = Results.score1[0] + Results.score2[0] + 1; break;
            case 2: z = Results.score1[0] + Results.score2[0] + Results.score1[1] + Results.score2[1] + 1; break;
        }

            for (int i = z; i < hist.size(); i++) {
                if (hist.get(i) ==0) {
                    t1++;
                    if (hist.get(i-1)==0) t11++;
                } else {
                    t2++;
                    if (hist.get(i-1)==1) t22++;
                }
            }

        // The first time a side reaches 11 in game 3, the names change sides and every hist entry
        // of this game is inverted, so the score follows the players to their new side.
        if(is311(t1, t2))
        {
            switchPlayers311(t1, t2);
            for (int i = z; i < hist.size(); i++) {
                int q = hist.get(i)==0?1:0;
                hist.set(i,q);
            }
            int temp = t2;
            t2=t1;
            t1 = temp;
        }

        // Stored per game, because isMatchFinished, showCancel and the next game's z read it.
        Results.score1[Results.game] = t1;
        Results.score2[Results.game] = t2;

        if(showCancel()) btncancel.setEnabled(true); else btncancel.setEnabled(false);

        //new players in non single mode
        if(!Results.single) {
            // In doubles the rally winner serves, from its first row on an even score and from its
            // second row on an odd one.
            if (hist.get(hist.size() - 1) != 0) //1 - team 2 won the rally
            {
                if (t2 % 2 == 0) {
                    player21.setTextColor(Color.RED);
                    player22.setTextColor(Color.BLACK);
                } else {
                    player21.setTextColor(Color.BLACK);
                    player22.setTextColor(Color.RED);
                }

                player11.setTextColor(Color.BLACK);
                player12.setTextColor(Color.BLACK);
            } else //0 - team 1 won the rally
            {
                if (t1 % 2 == 0) {
                    player11.setTextColor(Color.RED);
                    player12.setTextColor(Color.BLACK);
                } else {
                    player11.setTextColor(Color.BLACK);
                    player12.setTextColor(Color.RED);
                }
                player21.setTextColor(Color.BLACK);
                player22.setTextColor(Color.BLACK);
            }
        }


        if(Results.single)
        {
            // In singles both names sit in the first rows when the server's score is even and in
            // the second rows when it is odd; only the server is red.
            if (hist.get(hist.size() - 1) == 0) //0 - team 1 won the rally
            {
                if(t1 % 2 ==0)
                {
                    player11.setText(startPlayer11);
                    player12.setText("");
                    player21.setText(startPlayer21);
                    player22.setText("");

                    player11.setTextColor(Color.RED);
                    player12.setTextColor(Color.BLACK);
                    player21.setTextColor(Color.BLACK);
                    player22.setTextColor(Color.BLACK);
                }
                else
                {
                    player11.setText("");
                    player12.setText(startPlayer11);
                    player21.setText("");
                    player22.setText(startPlayer21);

                    player11.setTextColor(Color.BLACK);
                    player12.setTextColor(Color.RED);
                    player21.setTextColor(Color.BLACK);
                    player22.setTextColor(Color.BLACK);
                }
            }
            else //1 - team 2 won the rally
            {
                if(t2 % 2 ==0)
                {
                    player21.setText(startPlayer21);
                    player22.setText("");
                    player11.setText(startPlayer11);
                    player12.setText("");

                    player11.setTextColor(Color.BLACK);
                    player12.setTextColor(Color.BLACK);
                    player21.setTextColor(Color.RED);
                    player22.setTextColor(Color.BLACK);
                }
                else
                {
                    player21.setText("");
                    player22.setText(startPlayer21);
                    player11.setText("");
                    player12.setText(startPlayer11);

                    player11.setTextColor(Color.BLACK);
                    player12.setTextColor(Color.BLACK);
                    player21.setTextColor(Color.BLACK);
                    player22.setTextColor(Color.RED);
                }
            }
        }
        else{
            // Each point a side wins while serving swaps its two rows, so an even count keeps the
            // starting order.
            if (t11 % 2 == 0) //mean first must be without change
            {
                player11.setText(startPlayer11);
                player12.setText(startPlayer12);
            }
            else
            {
                player11.setText(startPlayer12);
                player12.setText(startPlayer11);
            }

            if(t22 % 2 == 0) //mean first must be without change
            {
                player21.setText(startPlayer21);
                player22.setText(startPlayer22);
            }
            else
            {
                player21.setText(startPlayer22);
                player22.setText(startPlayer21);
            }
        }

        //Call GetCurrentScore for Statistic
                if(Results.lhit.size() > 0)
                {
                    GC.GetCurrentScore();
                }


        // Calculate match score changings
        switch (GC.gk) {
            // GC.gk picks the label and the team mapping. From gk 2 the sides are swapped, so game
            // 1 is printed team 2 first to follow the players; gk 4 prints both earlier games
            // swapped the same way.
            case 1: lblscore.setText(getString(R.string.game1));
                btngame1.setVisibility(View.VISIBLE);
                break;
            case 2: lblscore.setText(getString(R.string.game2)+"           ("+GC.team2gamescore[1] + ":" +GC.team1gamescore[1]  +")");
                assignteam1 = 2;
                assignteam2 = 1;
                break;
            case 3: lblscore.setText(getString(R.string.game3)+"           ("+GC.team1gamescore[1] + ":" +GC.team2gamescore[1] + ", "+GC.team1gamescore[2] + ":" + GC.team2gamescore[2]+")");
                assignteam1 = 1;
                assignteam2 = 2;
                break;
            case 4: lblscore.setText(getString(R.string.game3)+"           ("+GC.team2gamescore[1] + ":" +GC.team1gamescore[1] + ", "+GC.team2gamescore[2] + ":" + GC.team1gamescore[2]+")");
                assignteam1 = 2;
                assignteam2 = 1;
                break;
        }

        //Changing UI and AddedButtons
        if(isGameFinished(t1,t2))
        {
            // A finished game replaces the label set above, shows the new-game button and locks
            // rally input.
            if(isMatchFinished())
            {
                btnnewgame.setText(getString(R.string.startnewmatch));
                lblscore.setText(getString(R.string.match) + " " + getString(R.string.finished));
                btnmatch.setVisibility(View.VISIBLE);
                txtnewmatch.setVisibility(View.INVISIBLE);
                GC.matchfinished = true;
            }else
            {
                lblscore.setText(getString(R.string.game) +" "+ Integer.toString(Results.game+1)+" "+getString(R.string.finished));
                txtnewmatch.setVisibility(View.VISIBLE);
            }
            btnnewgame.setVisibility(View.VISIBLE);

            txtteam1score.setText(Integer.toString(Results.score1[Results.game]));
            txtteam2score.setText(Integer.toString(Results.score2[Results.game]));

            enableButtons(false);
        }
        else
        {
            txtteam1score.setText(Integer.toString(t1));
            txtteam2score.setText(Integer.toString(t2));
        }

    }
    
    /**
     * Cancel is only disabled here, never enabled; re-enabling is left to CalculateScore through
     * showCancel.
     */
    private void enableButtons(boolean en)
    {
        btnteam1won.setEnabled(en);
        btnteam2won.setEnabled(en);
        for(int i=0; i < buttonhitlist.size(); i++)
        {
            buttonhitlist.get(i).setEnabled(en);
        }
        if(en==false) btncancel.setEnabled(en);
    }

    /**
     * Records the winner by side, counting a tie as a right-side win. For games 1 and 2 it gives
     * the serve to the winner and advances the game; for game 3 it only shows the final state.
     */
    private void afterGameFinished(int t1, int t2)
    {
        if(t1 > t2)
            Results.teamwongame[Results.game] = 0;
        else
            Results.teamwongame[Results.game] = 1;

        switch (Results.game)
        {
            case 0:

                //Serv defenition
                if(Results.teamwongame[Results.game]==0) serv = 1;
                else  serv = 0;

                // switchPlayers must come first and Results.game must advance before setupPlayers,
                // so the swapped names are shown and saved in the new game's slot.
                switchPlayers();
                Results.game=1;
                setupPlayers();
                txtteam1score.setText("0");
                txtteam2score.setText("0");
                btngame2.setVisibility(View.VISIBLE); //made visible game 2
                break;
            case 1:
                //Serv defenition
                if(Results.teamwongame[Results.game]==0) serv = 1;
                else  serv = 0;
                switchPlayers();
                Results.game=2;
                setupPlayers();
                txtteam1score.setText("0");
                txtteam2score.setText("0");
                btngame3.setVisibility(View.VISIBLE); //made visible game 3
                break;
            case 2:
                //Last Game
                btnmatch.setVisibility(View.VISIBLE);
                txtnewmatch.setVisibility(View.INVISIBLE);
                txtteam1score.setText(Integer.toString(t1));
                txtteam2score.setText(Integer.toString(t2));
                lblscore.setText(getString(R.string.matchfinished));
                break;
            default:break;
        }
    }
    
    
    /**
     * Also writes the winner by side into teamwongame. For example, 21:19 ends the game, 21:20
     * does not, and 29:30 ends it through the second branch.
     */
    public Boolean isGameFinished(int t1, int t2)
    {
        Boolean b;
        if ((t1 >= 21 || t2 >= 21) && Math.abs(t1-t2)>1  ){
            if(t1 > t2) Results.teamwongame[Results.game] = 0; else Results.teamwongame[Results.game] = 1;
            b = true;
        }
        else if((t1 == 30 || t2 == 30))
        {
            if(t1 > t2) Results.teamwongame[Results.game] = 0; else Results.teamwongame[Results.game] = 1;
            b = true;
        }
        else
        {
           b = false;
        }
        return b;
    }

    /**
     * Moves each pair to the other side, keeping row order; called between games.
     */
    public void switchPlayers()
    {
        String ts11 = startPlayer11;
        String ts12 = startPlayer12;
        startPlayer11 = startPlayer21;
        startPlayer12 = startPlayer22;
        startPlayer21 = ts11;
        startPlayer22 = ts12;
    }

    /**
     * In doubles the pairs trade sides; if the right side leads at 11, each side's rows are also
     * reversed. In singles the second rows become empty.
     */
    public void switchPlayers311(int t1, int t2)
    {
        String ts11 = startPlayer11;
        String ts12 = startPlayer12;

        if(Results.single)
        {
            startPlayer11 = startPlayer21;
            startPlayer12 = "";
            startPlayer21 = ts11;
            startPlayer22 = "";
        }
        else if(t1 > t2)
        {
            //2-1
            startPlayer11 = startPlayer21;
            startPlayer12 = startPlayer22;
            startPlayer21 = ts11;
            startPlayer22 = ts12;
        }
        else
        {
            //1-2
            startPlayer11 = startPlayer22;
            startPlayer12 = startPlayer21;
            startPlayer21 = ts12;
            startPlayer22 = ts11;
        }
    }

    /**
     * Assumes a game has just ended. After game 1 play goes on and after game 3 the match is over.
     * After game 2 it ends only if the winning side differs from game 1's: ends changed between
     * games, so the same team won both.
     */
    public Boolean isMatchFinished(){
        Boolean b;
        if(Results.game ==0) b = false;
        else if (Results.game == 2) b = true;
        else
        {
            int z = (Results.score1[Results.game] > Results.score2[Results.game]) ? 0 : 1;
            b = Results.teamwongame[0]==z ? false : true;
        }
        return b;
    }

    public Boolean showCancel()
    {
        // no undo across the side change at 11 in game 3
        if(Results.game==2 & ( Results.score1[Results.game]==11 || Results.score2[Results.game]==11)) return false;

        // Undo needs at least one point in the current game, so it stops at the game's start.
        int s1 = Results.score1[Results.game];
        int s2 = Results.score2[Results.game];

        if(s1+s2 > 0) return true; else return false;
     }


    /**
     * Returns true only the first time game 3 has a side at exactly 11, then latches three11 so
     * later calls return false.
     */
    public boolean is311(int st1, int st2)
    {
        boolean b = false;
        if (!three11 & (st1 == 11 || st2 == 11) & Results.game == 2) { three11 = true; b = true;  }
        return b;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * info and help open other screens through implicit intent actions; other items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.info:
                Intent i = new Intent("com.pellavex.info");
                startActivity(i);

                return true;
            case R.id.help:
                Intent ih = new Intent("com.pellavex.help");
                startActivity(ih);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
