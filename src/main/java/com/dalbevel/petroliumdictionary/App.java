package com.dalbevel.petroliumdictionary;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Application subclass that owns one banner AdView and at most one cached interstitial.
 * banner_adaptive exists only if ads were not removed at launch. When the remove-ads flag was
 * true, loadAllAds, preCacheAdaptiveBanner and showAd_AdaptiveBanner must not be called.
 */
public class App extends Application{
	
	boolean bRemoveAds;
	private InterstitialAd mInterstitialAd;
	private AdView banner_adaptive;
	private PrefManager prefManager;

	@Override
	public void onCreate() {
		super.onCreate();
		
		prefManager =  new PrefManager(App.this);

		List<String> testDeviceIds = Arrays.asList("254A68F9F41DF35456D6A3E99194E20B", "F33788340FD25BAF2357F766A4ACAB36", "05AE408C4D317B94DD0B4ACC1FAFE2D8");
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		// The request configuration is set before initialize and before any load, so every ad
		// request uses the test device list.
		MobileAds.setRequestConfiguration(configuration);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// The remove-ads flag is read only once, at process start. Changing it later does not
		// create or drop the banner until the next launch.
		if (!prefManager.getRemoveAd()){

			//inisialisasi banner adaptive
			banner_adaptive = new AdView(this);
			banner_adaptive.setAdUnitId("YOUR_ADAPTIVE_BANNER_AD_UNIT_ID");

			loadAllAds();

		}

	}
	
	public void loadAllAds(){
		preCacheAdaptiveBanner();
		//preCache interstitial
		loadInterstitialAd();
	}

	public void preCacheAdaptiveBanner(){
		//buat request
		AdRequest adRequest = new AdRequest.Builder().build();

		//get lebar screen
		final AdSize adSize = getAdSize();

		//set ad size nya
		banner_adaptive.setAdSize(adSize);

		//load ad nya
		banner_adaptive.loadAd(adRequest);
	}

	private AdSize getAdSize() {
		//untuk mendapatkan lebar screen user
		Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		//convert ke dp
		final float widthPixels = displayMetrics.widthPixels;
		final float density = displayMetrics.density;
		// Converts pixels to dp, and the cast truncates. Example: 1080 px at density 2.625 gives
		// 411 dp.
		int widthDP = (int) (widthPixels/ density);

		Log.d("Budi Santoso", "Lebar layar user = " + widthDP);

		//simpan ke preference
		prefManager.saveLebarLayar(widthDP);

		Log.d("Budi Santoso", "Lebar layar user (AdSize) = " + AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDP));

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDP);
	}

	public void showAd_AdaptiveBanner(LinearLayout ll_adsRoot){

		// A View can have only one parent, and addView throws if the banner is still attached.
		// Detaching first lets the same banner move between layouts.
		if (banner_adaptive.getParent() != null) {
			((ViewGroup) banner_adaptive.getParent()).removeView(banner_adaptive);
		}

		//add
		ll_adsRoot.addView(banner_adaptive);

	}

	/**
	 * Loading is asynchronous, so mInterstitialAd is set later by the callbacks, outside this
	 * lock.
	 */
	public synchronized void loadInterstitialAd() {

		AdRequest adRequest = new AdRequest.Builder().build();
		Log.e("TAG", "loadInterstitialAd = null");

		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until an ad is loaded.

				mInterstitialAd = interstitialAd;
				Log.i("Mango Labs", "onAdLoaded");
				Log.e("Mango Labs", "onAdLoaded" + mInterstitialAd);

				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						Log.d("TAG", "The ad was dismissed.");

						//bikin null
						mInterstitialAd = null;

						//Preemptively load an ad so it's ready as soon as possible
						loadInterstitialAd();

					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						Log.d("TAG", "The ad failed to show.");
					}

					@Override
					public void onAdShowedFullScreenContent() {

						// Called when fullscreen content is shown.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						mInterstitialAd = null;
						Log.d("TAG", "The ad was shown.");
					}
				});

			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("Mango Labs", loadAdError.getMessage());
				Log.e("Mango Labs", "loadInterstitialAd = FAILED");
				// There is no retry here. The next getInterstitialAd call starts another load.
				mInterstitialAd = null;
			}
		});

	}

	/**
	 * This can return null. A load triggered here has not finished when the method returns, so
	 * callers must null-check.
	 */
	public synchronized InterstitialAd getInterstitialAd(){

		//kalau interstitialnya null, load ulang

		if (mInterstitialAd == null) {
			loadInterstitialAd();
		}

		return mInterstitialAd;
	}

	/**
	 * Discards any cached ad, even an unshown one, and starts a fresh load.
	 */
	public void reloadInterstitialAds(){
		//bikin null
		mInterstitialAd = null;
		loadInterstitialAd();
	}

}
