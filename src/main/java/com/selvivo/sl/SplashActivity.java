package com.selvivo.sl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.work.ActivityBase;

import codec.JsonCodec;

import app.splash.SplashScreenCompat;
import app.splash.SplashScreenCompat31;

/**
 * Splash screen activity that displays when the app is starting up.
 * Uses the modern Android SplashScreen API for Android 12+ and provides
 * backward compatibility for older Android versions.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends ActivityBase {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SplashScreenCompat splashScreen;

        // Use different splash screen implementation based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API 31+) uses the splash screen API
            splashScreen = new SplashScreenCompat31(this);
        } else {
            // Older Android versions
            splashScreen = new SplashScreenCompat(this);
        }
        // The splash screen is installed before setContentView.
        splashScreen.install();

        setContentView(R.layout.activity_splash);
        splashScreen.setKeepOnScreenCondition(new JsonCodec(12));
        // The splash activity starts MainActivity and finishes right away, so it does not stay on
        // the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
