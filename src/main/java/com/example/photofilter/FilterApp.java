/*
 * Runs the base application startup first, then passes the application context to rl.a().a and to
 * hc.a, in that order.
 */
package com.example.photofilter;

import android.BaseApplication;
import android.hc;
import android.rl;

public class FilterApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        rl.a().a(getApplicationContext());
        hc.a(getApplicationContext());
    }

}
