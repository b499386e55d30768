/*
 * Empty activity that the splash consent dialog opens after agreement.
 */
package com.yc.clearclearhappy.activity;

import android.app.Activity;

public class LocalPlayActivity extends Activity {
}
