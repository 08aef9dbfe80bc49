package com.example.mediademo;

import android.app.Activity;

/** The main activity LRSplashActivity names; this app has none, so the splash tests supply it. */
public class MainActivity extends Activity {
}
