package com.pellavex.BadmintonScoreLite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Statistics screen: DrawView draws the game that Midle chose in Results.showgame and GC.showgame.
 */
public class Draw extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView: requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(new DrawView(this));
    }
}
