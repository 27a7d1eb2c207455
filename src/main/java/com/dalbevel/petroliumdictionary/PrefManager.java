/*
 * Stores app flags in the private SharedPreferences file "UserData" through one editor made in the
 * constructor. setFirstTimeLaunch writes with commit, which blocks until saved; the other setters
 * use apply, which saves in the background. Getters return defaults when a key is missing: first
 * launch true, remove ads false, screen width 320, ad counter 0. App reads getRemoveAd to decide
 * whether to build ads and stores the measured width through saveLebarLayar.
 */
package com.dalbevel.petroliumdictionary;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private SharedPreferences pref;

    /**
     * Shared by all setters; each one saves right after its put, so no change is left pending
     * between calls.
     */
    SharedPreferences.Editor editor;
    private Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String USER_DATA = "UserData";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String REMOVE_ADS = "RemoveAds";
    private static final String AD_COUNTER = "AdCounter";
    private static final String LEBAR_LAYAR = "lebar_layar";

    public PrefManager(Context context) {
        this._context = context;
        pref = this._context.getSharedPreferences(USER_DATA, PRIVATE_MODE);

        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setRemoveAd(boolean value) {
        editor.putBoolean(REMOVE_ADS, value);
        editor.apply();
    }

    public boolean getRemoveAd() {
        return pref.getBoolean(REMOVE_ADS, false);
    }

    public void saveLebarLayar(int lebarLayar) {
        editor.putInt(LEBAR_LAYAR, lebarLayar);
        editor.apply();
    }

    public int getLebarLayar() {

        //kasih aja lebar screen bawaannya
        return pref.getInt(LEBAR_LAYAR, 320);
    }

    public void setAdCounter(int counter) {
        editor.putInt(AD_COUNTER, counter);
        editor.apply();
    }

    public int getAdCounter() {
        return pref.getInt(AD_COUNTER, 0);
    }
}
