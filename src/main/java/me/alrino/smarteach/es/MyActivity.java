package me.alrino.smarteach.es;

import android.app.Activity;

/**
 * Base class of every screen.
 */
public class MyActivity extends Activity {
}
