/*
 * A launcher activity that, once created, stores itself in a static field and immediately asks
 * Android to open MainActivity.
 */
package com.torrovel.starlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class LaunchActivity extends Activity {
    private static Activity currentActivity;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start (this);
        Log.d("start", "start");
    }
    /**
     * Any activity may call this. Each call replaces the stored reference and starts MainActivity
     * from the given activity.
     */
    public static void start(Activity current){
        // инициализация
        currentActivity = current;
        Intent intent = new Intent(current, MainActivity.class);
        current.startActivity(intent);
    }

}
