package me.alrino.smarteach.es;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * The app's start: a menu that opens each topic screen, the verb tables and the complex test.
 */
public class Choice extends MyActivity {

    /**
     * Nothing has been paid, so ads stay enabled.
     */
    public static boolean isAdsDisabled = false;
    public static String adId = "ad-unit";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice);
        open(R.id.menuPronouns, zPronouns.class);
        open(R.id.menuArticles, zArticles.class);
        open(R.id.menuComparative, zComparative.class);
        open(R.id.menuQuestions, zQuestions.class);
        open(R.id.menuTenses, zTenses.class);
        open(R.id.menuVerbs, zAllVerbs.class);
        open(R.id.menuComplex, zCTest.class);
    }

    private void open(int id, final Class<? extends Activity> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Choice.this, screen));
            }
        });
    }

    /**
     * Stand-in for the ad network, which is not rebuilt here: it only logs the request.
     */
    public static void adsLoad(String adId, Activity activity) {
        Log.i("Ads", "stand-in, no ad network: ad " + adId + " requested by " + activity.getLocalClassName());
    }
}
