/*
 * Shows the consent dialog at startup, which back cannot close; the dialog itself stores consent,
 * opens the next screen or exits.
 */
package com.yc.clearclearhappy.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yc.clearclearhappy.utils.ShowYinSIDialog;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ShowYinSIDialog(this, false).show();
    }
}
