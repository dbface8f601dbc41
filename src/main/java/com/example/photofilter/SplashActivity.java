package com.example.photofilter;

import android.StartActivityRunnable;
import android.app.Activity;
import android.fc;
import android.os.Bundle;
import android.vw;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands a new fc, this activity and MainActivity.class together to StartActivityRunnable.
        fc limiterManager = new fc();
        vw.c().a(new StartActivityRunnable(limiterManager, this, MainActivity.class));
    }
}
