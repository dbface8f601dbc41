package com.example.photofilter;

import android.hc;
import android.ka;
import android.rl;

public class FilterApp extends ka {

    @Override
    public void onCreate() {
        // Runs the superclass setup before the two calls below use the application context.
        super.onCreate();
        rl.a().a(getApplicationContext());
        hc.a(getApplicationContext());
    }

}
