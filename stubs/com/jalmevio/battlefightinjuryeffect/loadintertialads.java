// Stand-in for the app's ad service (native and interstitial ads): it shows no ad.
package com.jalmevio.battlefightinjuryeffect;

import android.app.Activity;
import android.widget.FrameLayout;

public class loadintertialads {
    private static loadintertialads instance;

    public static loadintertialads getInstance() {
        if (instance == null) {
            instance = new loadintertialads();
        }
        return instance;
    }

    /**
     * Shows no ad: the placeholder stays empty.
     */
    public void showNative(Activity activity, FrameLayout placeholder) {
    }

    /**
     * Shows no ad and goes on with the action at once.
     */
    public void displayInterstitial(Activity activity, MyCallback callback) {
        callback.callbackCall();
    }

    public interface MyCallback {
        void callbackCall();
    }
}
