package com.selvivo.sl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import codec.JsonCodec;

import androidx.core.splashscreen.SplashScreen;

/**
 * Splash screen activity that displays when the app is starting up.
 * Uses the modern Android SplashScreen API for Android 12+ and provides
 * backward compatibility for older Android versions.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    /** Read by the keep-on-screen condition (codec.JsonCodec kind 12). */
    public static int state;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash screen is installed before setContentView.
        final SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        setContentView(R.layout.activity_splash);
        splashScreen.setKeepOnScreenCondition(new JsonCodec(12));
        // The splash activity starts MainActivity and finishes right away, so it does not stay on
        // the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
