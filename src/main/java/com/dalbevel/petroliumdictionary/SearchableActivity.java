/*
 * Runs a dictionary search screen: each keystroke in the SearchView becomes a prefix query through
 * DefinisiDbAdapter, the matches fill a ListView, and tapping a match fills a detail pane with the
 * word, up to five meanings and the sinonim, compare and see fields. Ads depend on a remove-ads
 * flag kept in PrefManager: a banner goes into the detail pane and an interstitial follows every
 * fourth tap. The flag is set through Google Play Billing, whose client is built in onCreate,
 * reconnects on disconnect, looks up the one remove-ads product, and in onResume acknowledges
 * purchases still waiting for it. onCreate must build mDbHelper and billingClient before any query
 * or onResume uses them.
 */
package com.dalbevel.petroliumdictionary;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Listens to its own SearchView for text changes, submits and close, and turns each into a
 * database query shown in the list.
 */
public class SearchableActivity extends AppCompatActivity 
							implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
	
	/** The m db helper. */
	private DefinisiDbAdapter mDbHelper;
	
	/** The search view. */
	private SearchView searchView;
	
	/** The list view. */
	private ListView mListView;
	
	/** The kata yang dicari. */
	private String kataYangDicari;
	
	/**
	 * Application object cast to App; it is assigned in the item click handler only when the
	 * detail pane has a layad view, and it supplies the banner and the interstitial.
	 */
	private App app;
	
	private LinearLayout layAd;
	
	/** The kata text. */
	private TextView kataText;
	
	/** The arti1 text. */
	private TextView arti1Text;
	
	/** The arti2 text. */
	private TextView arti2Text;
	
	/** The arti3 text. */
	private TextView arti3Text;
	
	/** The arti4 text. */
	private TextView arti4Text;
	
	/** The arti5 text. */
	private TextView arti5Text;
	
	/** The sinonim text. */
	private TextView sinonimText;
	
	/** The compare text. */
	private TextView compareText;
	
	/** The see text. */
	private TextView seeText;
	
	/** The gambar dari google. */
	private WebView gambarDariGoogle;

	/**
	 * Holds the ad counter and the remove-ad flag; unlike bRemoveAds it is read again at each use,
	 * so a purchase made during this session is seen at once.
	 */
	private PrefManager prefManager;
	/**
	 * Counts list taps since the last interstitial; it starts at 0 whenever the activity is
	 * created and is written to prefManager but not read back here.
	 */
	private int iAdCounter;

	/**
	 * Copy of the remove-ad flag taken once in onCreate; a purchase acknowledged later updates the
	 * preference but not this field, so the banner and remove-ads button stay until the activity
	 * is created again.
	 */
	boolean bRemoveAds = false;

	private LinearLayout LayoutNatAdsMedium;
	
	/** The activity. */
	private Activity activity;

	/**
	 * Product id that getProductDetails looks up and buyButtonPressed sells.
	 */
	static final String SKU_REMOVE_ADS = "remove_ads";
	static final int RC_REQUEST = 10119;

	BillingClient billingClient;
	/**
	 * Stays null until the product details callback succeeds; getItemInfo and the price label
	 * depend on it.
	 */
	private SkuDetails itemInfo;
	private String item_1_name;
	private String item_1_price;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any view exists so that bRemoveAds is ready before the first list tap checks
        // it.
        retrieveInAppPref();

		prefManager = new PrefManager(this);
		
        setContentView(R.layout.activity_searchable);

		// Keep the screen permanently on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		Window w = getWindow();
		// Lets the content draw under the system bars, and the next call hides the navigation bar
		// in sticky immersive mode, where a swipe shows it only for a moment.
		w.setFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		w.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );

		searchView=findViewById(R.id.search);
		// Keeps the search field expanded rather than collapsed to an icon.
		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(this);
		searchView.setOnCloseListener(this);
		mListView=findViewById(R.id.list);

        // The database is opened before billing starts, so a text change that arrives early
        // already has mDbHelper to query.
        createDataBase();

		initInAppBilling();
    }
	
	/**
	 * A true result from checkDataBase() copies the asset database and opens it. Otherwise open()
	 * creates an empty table and the raw definitions are loaded into it on a background thread. A
	 * failed copy is rethrown as an Error and ends the app.
	 */
	public void createDataBase()
	{
		mDbHelper = new DefinisiDbAdapter(this);
		
		if(mDbHelper.checkDataBase())
		{
			try 
    		{
    			mDbHelper.CopyDataBaseFromAsset();
    		}
    		catch (IOException mIOException) 
			{
    			 throw new Error("Error copying database");
    		}
			mDbHelper.openDataBase();
		}
		else
		{
			mDbHelper.open();
			
			loadDictionary();
		}
	}
	
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // mDbHelper stays null until createDataBase assigns it, so the check covers a failure
        // before that point.
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * A '*' is appended so the typed text matches as a prefix, for example "dri" becomes "dri*";
     * returning false leaves SearchView's default handling in place.
     */
    public boolean onQueryTextChange(String newText) {
        showResults(newText + "*");
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        showResults(query + "*");
        return false;
    }

    /**
     * Closing the search sends an empty query with no '*' appended.
     */
    public boolean onClose() {
        showResults("");
        return false;
    }

    /**
     * Show results.
     *
     * @param query the query
     */
    private void showResults(String query) {
    	kataYangDicari = query;
    	
    	// Each single quote is doubled, the SQL escape for a quote inside a quoted literal, so
    	// "it's*" becomes "it''s*".
    	kataYangDicari = kataYangDicari.replace("'", "''");

        Cursor cursor;
        try {
            cursor = mDbHelper.searchKata((query == null) ? "@@@@" :kataYangDicari);
        } catch (SQLiteException e) {
            // Text that is not a valid FTS query, such as a lone '"', finds nothing.
            cursor = null;
        }
        
        // With no cursor the list keeps showing the previous results.
        if (cursor == null) {
            // There are no results
        } 
        else 
        {
            // Specify the columns we want to display in the result
            String[] from = new String[] { "kata",
                                           "arti1"
                                         };

            // Specify the corresponding layout elements where we want the columns to go
            int[] to = new int[] { R.id.scustomer,
            					   R.id.sname
                                 };

            // Create a simple cursor adapter for the definitions and apply them to the ListView
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.search_result, cursor, from, to, 0);
            
            // A new adapter and a new click listener are installed on every query change; the
            // replaced adapter's cursor is closed.
            SimpleCursorAdapter previous = (SimpleCursorAdapter) mListView.getAdapter();
            // The new adapter is set before the old cursor is closed, so the list is never bound
            // to a closed cursor.
            mListView.setAdapter(adapter);
            if (previous != null) {
                previous.getCursor().close();
            }

            // Define the on-click listener for the list items
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        			// Hides the keyboard; it stays hidden if it already is.
        			imm.hideSoftInputFromWindow(mListView.getWindowToken(), 0);

					// Trace: taps 1, 2 and 3 only count; on tap 4 the counter is 4 (> 3), the
					// interstitial is tried and the counter goes back to 0, though the stored
					// value stays 4 until the next tap writes 1.
					iAdCounter++;
					prefManager.setAdCounter(iAdCounter);

					if (!prefManager.getRemoveAd()) {
						if (iAdCounter > 3) {
							showInterstitialAd();
							iAdCounter = 0;

							Log.d("DEBUG","Show Interstitial");

						}
					}
                    // The adapter returns its cursor already moved to the tapped row, so each
                    // getString below reads that row's columns.
                    Cursor linitem = (Cursor) mListView.getItemAtPosition(position);	
                    String kata = linitem.getString(linitem.getColumnIndexOrThrow("kata"));
                	String arti1 = linitem.getString(linitem.getColumnIndexOrThrow("arti1"));
                	String arti2 = linitem.getString(linitem.getColumnIndexOrThrow("arti2"));
                	String arti3 = linitem.getString(linitem.getColumnIndexOrThrow("arti3"));
                	String arti4 = linitem.getString(linitem.getColumnIndexOrThrow("arti4"));
                	String arti5 = linitem.getString(linitem.getColumnIndexOrThrow("arti5"));
                	String sinonim = linitem.getString(linitem.getColumnIndexOrThrow("sinonim"));
                	String compare = linitem.getString(linitem.getColumnIndexOrThrow("compare"));
                	String see = linitem.getString(linitem.getColumnIndexOrThrow("see"));

                	// A null result means the detail layout has not been inflated into rightLayout
                	// yet; later taps reuse the inflated views.
                	LinearLayout detailLayout = findViewById(R.id.customerLayout);
                	
                	//Random Design
               	
                	int[] rndnum = { 1 };
                	Random rng = new Random();
                	
                	int layoutDef;
                	// rndnum holds only 1, so layoutDef is always 1, and every branch of the
                	// nested conditional inflates the same definisi_detail_tipe1 layout.
                	layoutDef = rndnum[rng.nextInt(rndnum.length)];
                	
                	if (detailLayout == null){
                		LinearLayout rightLayout = findViewById(R.id.rightLayout);
                		rightLayout.addView(
                				(layoutDef == 1 ?
                						getLayoutInflater().inflate(R.layout.definisi_detail_tipe1, rightLayout, false):
                							(layoutDef == 2 ?
                									getLayoutInflater().inflate(R.layout.definisi_detail_tipe1, rightLayout, false):
                										getLayoutInflater().inflate(R.layout.definisi_detail_tipe1, rightLayout, false))));
						// The banner is requested only on this first inflation, so it is added to
						// layad once.
						layAd = findViewById(R.id.layad);
						if (layAd != null) {
							app = (App) getApplication();
							// App makes the banner only when ads were not removed at launch.
							if (!bRemoveAds) {
								app.showAd_AdaptiveBanner(layAd);
							}
						}

					}else{
						layAd = findViewById(R.id.layad);
						if (layAd != null) {
							app = (App) getApplication();
						}
					}

					kataText = findViewById(R.id.kata);
					arti1Text = findViewById(R.id.arti1);
					arti2Text = findViewById(R.id.arti2);
					arti3Text = findViewById(R.id.arti3);
					arti4Text = findViewById(R.id.arti4);
					arti5Text = findViewById(R.id.arti5);
					sinonimText = findViewById(R.id.sinonim);
					compareText = findViewById(R.id.compare);
					seeText = findViewById(R.id.see);

					gambarDariGoogle = findViewById(R.id.image);

                	LinearLayout layoutDefinition 	= findViewById(R.id.layout_definition);
                	LinearLayout layoutArti1 	= findViewById(R.id.layout_arti1);
                	LinearLayout layoutArti2 	= findViewById(R.id.layout_arti2);
                	LinearLayout layoutArti3 	= findViewById(R.id.layout_arti3);
                	LinearLayout layoutArti4 	= findViewById(R.id.layout_arti4);
                	LinearLayout layoutArti5 	= findViewById(R.id.layout_arti5);
                	LinearLayout layoutSinonim 	= findViewById(R.id.layout_sinonim);
                	LinearLayout layoutCompare 	= findViewById(R.id.layout_compare);
                	LinearLayout layoutSee 		= findViewById(R.id.layout_see);
					LinearLayout layoutImage 		= findViewById(R.id.layout_image);
					LinearLayout layoutAd1 		= findViewById(R.id.ll_iklan_1);
					final TextView txRemovAd 		= findViewById(R.id.tx_di_tombol_remove_ad);

							// The price is null until the product details arrive; until then the
							// button keeps the text from its layout.
							if(getItem_1_price() != null){
								txRemovAd.setText("Remove Ads ("+getItem_1_price()+")");
							}

					LinearLayout layoutRemoveAds 	= findViewById(R.id.layout_remove_ads);

					// getItemInfo is called at tap time, so a product lookup that failed earlier
					// is started again then.
					layoutRemoveAds.setOnClickListener(v -> {
						buyButtonPressed(getItemInfo());
					});

					// Uses the onCreate copy of the flag, not the live preference.
					if (bRemoveAds) {
						layoutAd1.setVisibility(View.GONE);
						layoutRemoveAds.setVisibility(View.GONE);
					} else {
						layoutAd1.setVisibility(View.VISIBLE);
						layoutRemoveAds.setVisibility(View.VISIBLE);
					}

                	
                	// Stored values are HTML and are rendered through Html.fromHtml.
                	kataText.setText(Html.fromHtml(kata));
                	
                	// Values of two characters or fewer count as empty: "-" or ".." hide the
                	// section, "oil" shows it; arti1 also controls the definition heading.
                	if(arti1 == null || arti1.length()<=2)
                	{
                		layoutDefinition.setVisibility(View.GONE);
                		layoutArti1.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutDefinition.setVisibility(View.VISIBLE);
                		layoutArti1.setVisibility(View.VISIBLE);
                		arti1Text.setText(Html.fromHtml(arti1));
                	}
                	
                	if(arti2 == null || arti2.length()<=2)
                	{
                		layoutArti2.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutArti2.setVisibility(View.VISIBLE);
                		arti2Text.setText(Html.fromHtml(arti2));
                	}
                	
                	if(arti3 == null || arti3.length()<=2)
                	{
                		layoutArti3.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutArti3.setVisibility(View.VISIBLE);
                		arti3Text.setText(Html.fromHtml(arti3));
                	}                	
                	
                	if(arti4 == null || arti4.length()<=2)
                	{
                		layoutArti4.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutArti4.setVisibility(View.VISIBLE);
                		arti4Text.setText(Html.fromHtml(arti4));
                	}                	
                	if(arti5 == null || arti5.length()<=2)
                	{
                		layoutArti5.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutArti5.setVisibility(View.VISIBLE);
                		arti5Text.setText(Html.fromHtml(arti5));
                	}
                	if(sinonim == null || sinonim.length()<=2)
                	{
                		layoutSinonim.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutSinonim.setVisibility(View.VISIBLE);
                		sinonimText.setText(Html.fromHtml(sinonim));
                	}                   	
                	if(compare == null || compare.length()<=2)
                	{
                		layoutCompare.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutCompare.setVisibility(View.VISIBLE);
                		compareText.setText(Html.fromHtml(compare));
                	}                 	
                	if(see == null || see.length()<=2)
                	{
                		layoutSee.setVisibility(View.GONE);
                	}
                	else
                	{
                		layoutSee.setVisibility(View.VISIBLE);
                		seeText.setText(Html.fromHtml(see));
                	}
                	
                	//******* Random Design Ends*********
                	
                	searchView.setQuery("", true);                	
            	}
            });
        }
    }  	
	    /**
	     * Runs loadWords off the main thread; an IOException is rethrown unchecked and, being
	     * uncaught on that thread, by default ends the app.
	     */
	    private void loadDictionary() {
	        // Create a new thread to do the loading of the dictionary
	        new Thread(new Runnable() {
	            public void run() {
	                try {
	                    loadWords();
	                } 
	                catch (IOException e) 
	                {
	                	throw new RuntimeException(e);
	                }
	            }
	            
	        }).start();
	    }
	    
	    /**
    	 * Load the raw definitions into the database; each line holds fields separated by ']'.
    	 */
    	private void loadWords() throws IOException {
	    	InputStream inputStream=getResources().openRawResource(R.raw.definitions);
	    	BufferedReader in=new BufferedReader(new InputStreamReader(inputStream));
	    	
	    	String line=null;
	    	
	    	try 
	    	{
				while((line=in.readLine())!=null)
				{
					// Each line is split on ']', so "word]m1]m2]m3]m4]m5]syn]cmp]see" gives nine
					// fields, indexes 0 to 8.
					String[] fields 		= TextUtils.split(line, "]");
					
					// Lines with fewer than two fields, such as blank lines, are skipped.
					if(fields.length < 2)
					{
						continue;
					}
					String kata			 	= fields[0].trim();
					String arti1 			= fields[1].trim();
					String arti2 			= fields[2].trim();
					String arti3 			= fields[3].trim();
					String arti4 			= fields[4].trim();
					String arti5 			= fields[5].trim();
					String sinonim 			= fields[6].trim();
					String compare 			= fields[7].trim();
					String see 				= fields[8].trim();
				
					// One row is inserted per line, in file order.
					mDbHelper.createKata(kata, arti1, arti2,arti3,arti4,arti5,sinonim,compare,see);
				}
			} 
	    	finally
	    	{
	    		// Closing the reader also closes the raw resource stream it wraps.
	    		in.close();
	    	}
		}


	private void showInterstitialAd() {

		// Checks the live preference, so a purchase acknowledged in this session stops
		// interstitials at once.
		if (!prefManager.getRemoveAd()) {
			InterstitialAd mInterstitialAd = app.getInterstitialAd();

			if (mInterstitialAd != null) {
				// When the ad is dismissed, App is asked to load a new one so the next fourth tap
				// has an ad ready.
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						Log.d("TAG", "The ad was dismissed.");

						// Reload an ad and hold it
						app.reloadInterstitialAds();

					}
				});

				mInterstitialAd.show(this);
			} else {
				// No ad is loaded yet; the caller has already reset the counter, so the next
				// attempt comes after four more taps.
				Log.d("InterstitialAd", "InterstitialAd has NOT been loaded yet");
			}
		}
	}

	private void initInAppBilling(){
		// Kept as the host that launchBillingFlow needs.
		activity = this;

		billingClient = BillingClient
				.newBuilder(this)
				.enablePendingPurchases()
				.setListener((billingResult, list) -> {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
							&& list != null) {
						for (Purchase purchase : list) {
							verifyPayment(purchase);
						}
					}
				}).build();

		connectToGooglePlayBilling();

	}

	private void connectToGooglePlayBilling() {
		// The connection is asynchronous; product details are requested only after setup reports
		// OK.
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

					getProductDetails();
					// The BillingClient is setup successfully
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				// Reconnects at once on every disconnect, with no delay or limit on attempts.
				connectToGooglePlayBilling();

			}
		});
	}



	private void getProductDetails() {
		List<String> skuList = new ArrayList<>();
		skuList.add(SKU_REMOVE_ADS);

		SkuDetailsParams params = SkuDetailsParams.newBuilder()
				.setSkusList(skuList)
				.setType(BillingClient.SkuType.INAPP).build();

		// The query is asynchronous; its callback fills itemInfo, item_1_name and item_1_price.
		billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
					&& skuDetailsList != null) {

				// Only one product id was requested, so the first entry is taken as that product.
				itemInfo = skuDetailsList.get(0);

				item_1_name = itemInfo.getTitle();
										Log.e("PS","Item name = "+itemInfo.getTitle());

				item_1_price = itemInfo.getPrice();

										Log.e("PS","Item price = "+itemInfo.getPrice());

			}
		});
	}

	public void buyButtonPressed(SkuDetails itemInfo) {
		// Opens the Play purchase screen; the outcome arrives at the purchases listener set in
		// initInAppBilling.
		billingClient.launchBillingFlow(
				/* activity: */ activity,
				/* params: */ BillingFlowParams.newBuilder()
						.setSkuDetails(itemInfo)
						.build());

	}




	public SkuDetails getItemInfo() {
		// When details are missing a new connection is started, but this call still returns null;
		// the details arrive later through the callback.
		if (itemInfo == null) {
			// try to connect to google playstore again.
			try {
				connectToGooglePlayBilling();
			} catch (Exception e) {
				Toast.makeText(SearchableActivity.this, "Cannot reach Google Playstore at this time. " + "Please make sure you have an internet connection and try again.", Toast.LENGTH_SHORT).show();
			}
		}
		return itemInfo;
	}

	public String getItem_1_name(){
		return item_1_name;
	}
	public String getItem_1_price(){
		return item_1_price;
	}



	void verifyPayment(Purchase purchase){
		// Only purchases in PURCHASED state count; pending ones are left until a later update or
		// onResume.
		if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
			// Grant entitlement to the user.

			// Acknowledge the purchase if it hasn't already been acknowledged.
			if(!purchase.isAcknowledged()){
				final AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken()).build();

				billingClient.acknowledgePurchase(acknowledgePurchaseParams,
						new AcknowledgePurchaseResponseListener() {
							@Override
							public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
								if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
									// Setting this preference stops interstitials at once, but the
									// banner and remove-ads button stay until bRemoveAds is read
									// again in a new onCreate.
									prefManager.setRemoveAd(true);

								}
							}
						});
			}
		}
	}

	
    /**
     * Retrieve in app pref - When Remove Ads purchased
     */
    private void retrieveInAppPref()
    {
        // The flag that a purchase sets through PrefManager. A missing key means ads are shown.
        bRemoveAds = new PrefManager(this).getRemoveAd();
    }
    
   @Override
    public void onWindowFocusChanged(boolean hasFocus) 
	{
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are applied again whenever the window regains focus, for example after
        // the interstitial or the purchase screen closes.
        if (hasFocus) 
		{
            hideSystemUI();
        }
    }
    
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

	@Override
	public void onResume()
	{
		super.onResume();
		hideSystemUI();

		// Acknowledge purchases that are still pending acknowledgement
		billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
			@Override
			public void onQueryPurchasesResponse(BillingResult billingResult,
												 List<Purchase> purchases) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					for(Purchase purchase: purchases){
						if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
							// Acknowledge the purchase if it hasn't already been acknowledged.
							if(!purchase.isAcknowledged()){
								verifyPayment(purchase);
							}
						}
					}
				}
			}
		});
	}
}
