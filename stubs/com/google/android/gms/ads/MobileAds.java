// Stand-in for the ads SDK's MobileAds, which no package registry here serves.
// It only lets the app's code run: it starts nothing and touches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
