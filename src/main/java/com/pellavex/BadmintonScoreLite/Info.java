/*
 * Info screen activity that only shows the info layout and keeps no state.
 */
package com.pellavex.BadmintonScoreLite;

import android.app.Activity;
import android.os.Bundle;

public class Info extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
    }
}
