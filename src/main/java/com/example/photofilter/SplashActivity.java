package com.example.photofilter;

import android.app.Activity;
import android.dc;
import android.fc;
import android.os.Bundle;
import android.vw;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands a new fc, this activity and MainActivity.class together to dc.
        fc limiterManager = new fc();
        vw.c().a(new dc(limiterManager, this, MainActivity.class));
    }
}
