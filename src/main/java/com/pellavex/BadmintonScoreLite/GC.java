/*
 * Keeps a second, static tally of the match, rebuilt from the rally list in Results.lhit, for the
 * game-by-game scoreline and for per-stroke statistics. GetCurrentScore replays the current game
 * from startgameindex[gk]. When isgamefinished reports an end, it stores the totals, advances gk
 * and records where the next game starts. Games 3 and 4 are one game split at 11: game 3 stops
 * there and game 4 carries its totals on. clear resets this state together with the rally list.
 */
package com.pellavex.BadmintonScoreLite;

import java.util.HashMap;
import java.util.Map;

public class GC {

    /**
     * Indexed by game number 1 to 5, so slot 0 is never written; slot 3 is read as a carry-in when
     * gk is 4.
     */
    static int[] team1gamescore = new int[6];
    static int[] team2gamescore = new int[6];
    static int[] startgameindex = new int[6]; //в середні всього 5 гейми - + 1 для істщул зручності

    static int gk = 1; //gk - current game - по якому підраховується
    static int current = 0;

    public static int team1score = 0;
    public static int team2score = 0;

    static boolean matchfinished = false;

    /**
     * Set to 1, 2, 3 or 5 by the game and match buttons in Midle before the draw screen opens.
     */
    static int showgame = 1;


    /**
     * Resets counters and arrays to a fresh match and empties the shared rally list; matchfinished
     * and showgame keep their values.
     */
    public static void clear()
    {
        team1gamescore = new int[6];
        team2gamescore = new int[6];
        startgameindex = new int[6]; //в середні всього 5 гейми - + 1 для істщул зручності
        gk = 1; //gk - current
        current = 0;
        team1score = 0;
        team2score = 0;
        Results.lhit.clear();
    }

    /**
     * Recounts game gk from startgameindex[gk] to the end of Results.lhit. Example in game 1: when
     * the rallies reach 21:19, slot 1 gets 21 and 19, gk becomes 2 and the next game's start index
     * is set. The loop then stops, leaving both scores at zero, and later calls count only from
     * there.
     */
    public static void GetCurrentScore() {

        int t1 = 0;
        int t2 = 0;
        int addt1 = 0;
        int addt2 = 0;

        // game 4 continues game 3 after the side change at 11
        if (gk == 4) {
            addt1 = GC.team1gamescore[3];
            addt2 = GC.team2gamescore[3];
        }

        if (Results.lhit.size() > 0) {
            for (int i = startgameindex[gk]; i <= Results.lhit.size() - 1; i++) {
                Hit hit = Results.lhit.get(i);
                if (hit.team == 1)
                    t1++;
                else
                    t2++;

                if (isgamefinished(t1 + addt1, t2 + addt2)) {
                    GC.team1gamescore[gk] = t1 + addt1;
                    GC.team2gamescore[gk] = t2 + addt2;
                    t1 = 0;
                    t2 = 0;
                    //переносимо подальше
                    GC.gk++;
                    // gk is already incremented, so this is the new game's start; the rally at i
                    // belongs to the game just finished.
                    GC.startgameindex[gk] = i + 1;
                    break;
                }
            }
        }
        team1score = t1 + addt1;
        team2score = t2 + addt2;

    }

    /**
     * gk, not the arguments, picks the rule: games 1, 2 and 4 end at 21 with a two-point lead or
     * at 30, and game 3 ends at exactly 11. For example, 21:20 goes on, while 22:20 and 30:29 end.
     */
    public static boolean isgamefinished(int t1, int t2) {
        boolean b;

        if (gk == 1 || gk == 2 || gk == 4) { //до 21
            int w = Math.max(t1, t2);
            int l = Math.min(t1, t2);
            b = w > l + 1 && w >= 21 || w == 30;
        } else if (gk == 3) {
            b = Math.max(t1, t2) == 11;
        } else {
            b = false;
        }

        return b;
    }


    /**
     * Counts rallies won per stroke name for each team and prints one line per name; any team
     * value other than 1 counts for the second map, and map order is not fixed.
     */
    public static void statcurrent()
    {
        //Statistic Zone

        Map<String, Long> result1 = new HashMap<>();
        Map<String, Long> result2 = new HashMap<>();

        for (Hit t : Results.lhit)
        {
            String key = t.hit;
            if (t.team==1) {
                if (result1.containsKey(key)) {
                    result1.put(key, result1.get(key) + 1);
                } else {
                    result1.put(key, (long)1);
                }
            }
            else {
                if (result2.containsKey(key)) {
                    result2.put(key, result2.get(key) + 1);
                } else {
                    result2.put(key, (long)1);
                }
            }
        }
        for (String key: result1.keySet()) {
            System.out.println(key + " " + result1.get(key));
        }

        for (String key: result2.keySet()) {
            System.out.println(key + " " + result2.get(key));
        }


    }

}
