/*
 * Holds one rally: the winning team number and its stroke name.
 */
package com.pellavex.BadmintonScoreLite;

public class Hit {
    int team;
    String hit;

    Hit(int t, String h)
    {
        team = t;
        hit = h;
    }
}
