/*
 * Holds match state as static fields: team names, per-game scores for two sides, the game index, a
 * singles flag and Hit records.
 */
package com.pellavex.BadmintonScoreLite;

import java.util.ArrayList;
import java.util.List;

public class Results {

    public static String[] team1 = new String[3];
    public static String[] team2 = new String[3];

    public static String[] team11 = new String[3];
    public static String[] team22 = new String[3];

    public static int[] score1 = {0, 0, 0, 0, 0};
    public static int[] score2 = {0, 0, 0, 0, 0};

    public static int game = 0;
    /**
     * Computed once at class load, so it is 1 and does not follow later changes to game.
     */
    public static int showgame = game + 1;

    public static String strteam;
    public static String strscore;
    public static String strgame;
    public static String strreturn;
    public static String strother;

    public static String statistics;
    public static String totalpointswon;

    public static List<Integer> hist;
    public static int[] teamwongame = new int[3];

    public static Boolean single = false;

    public static  ArrayList<Hit> lhit = new ArrayList<>();

    /**
     * Zeroes score1 and score2 at indices 0 to 3, sets game to 0 and sets teamwongame to 5; the i
     * != 3 check keeps that index inside its three slots.
     */
    public static void clean(){
        for (int i = 0; i < 4; i++) {
            score1[i] = 0;
            score2[i] = 0;
            game = 0;
            if (i != 3){
                teamwongame[i] = 5;
            }
        }
    }
}
