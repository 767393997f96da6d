package com.adcenix;

import android.app.Activity;

/** Stand-in for adcenix's "more apps" ad screen. */
public class MoreAppsListActivity extends Activity {
}
