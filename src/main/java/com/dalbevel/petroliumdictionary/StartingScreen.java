/*
 * Shows a splash screen whose logo, brand and slogan fade in one after another, prepares the
 * dictionary database, then opens SearchableActivity. Each animation's end listener makes the next
 * view visible and starts its animation, so the three run in sequence. The database is copied and
 * opened on the main thread before a timer thread starts, and that thread starts
 * SearchableActivity from its finally block and closes the splash.
 */
package com.dalbevel.petroliumdictionary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StartingScreen extends AppCompatActivity 
{

	private DefinisiDbAdapter mDbHelper;
	private ImageView ivLogo;
	private TextView tvBrand, tvSlogan;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// sets the main screen
		setContentView(R.layout.a_new_splashscreen);
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		Window w = getWindow();
		w.setFlags(
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		w.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );

		//load animation
		Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// Brand and slogan get separate copies of the interpolated fade, so each one's listener
		// fires only for its own view.
		final Animation animFadeInBrand = AnimationUtils.loadAnimation(this, R.anim.fade_in_with_interp);
		final Animation animFadeInSlogan = AnimationUtils.loadAnimation(this, R.anim.fade_in_with_interp);



		//initialize view
		ivLogo = findViewById(R.id.iv_logo);
		tvBrand = findViewById(R.id.tv_brand);
		tvSlogan = findViewById(R.id.tv_slogan);


		ivLogo.setAnimation(animFadeIn);
		// When the logo fade ends the brand appears; when the brand fade ends the slogan appears.
		animFadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tvBrand.setVisibility(View.VISIBLE);
				tvBrand.setAnimation(animFadeInBrand);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		animFadeInBrand.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tvSlogan.setVisibility(View.VISIBLE);
				tvSlogan.setAnimation(animFadeInSlogan);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

        // Runs synchronously on the main thread, so the splash waits for the copy to finish before
        // the timer starts.
        createDataBase();


        
        Thread timerThread = new Thread()
        {
        	public void run()
        	{
        		int wait = 0;
        		try
    			{
    				super.run();
    				
    				// Each pass sleeps 50 ms but adds only 30, so reaching 2000 takes 67 passes,
    				// about 3350 ms.
    				while(wait<2000)
    				{
    					sleep(50);
    					wait+=30;
    				}
    			} 
    			catch (Exception e) 
    			{
    				System.out.println("EXc="+e);
    			}
    			finally
    			{
    				// Run SearchableActivity starting app
    				
    				Intent startmain = new Intent(StartingScreen.this, SearchableActivity.class);
    				
    				// This is in finally, so SearchableActivity starts even if the sleep is
    				// interrupted, unless the user has already left the splash. finish() keeps the
    				// splash out of the back stack.
    				if (!isFinishing()) {
    					startActivity(startmain);
    				}
    				
    				finish();
    			}
        	}
        };
        
        timerThread.start();
    }
	
	public void createDataBase()
    {
    	mDbHelper = new DefinisiDbAdapter(this);
    	
    	// Both branches copy the asset database and open it, so the copy happens whatever
    	// checkDataBase returns.
    	if(mDbHelper.checkDataBase())
    	{
    		try 
    		{
    			mDbHelper.CopyDataBaseFromAsset();
    		} 
    		catch (IOException mIOException) 
    		{
    			 // Turning the IOException into an Error ends the app, since nothing catches it.
    			 throw new Error("Error copying database");
    		}
    		mDbHelper.openDataBase();
    	}
    	else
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
    }
	
	    /**
	     * Loads the raw definitions on a new thread; an IOException is rethrown unchecked and by
	     * default ends the app.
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
					// Fields are split on ']' and lines with fewer than two fields are skipped;
					// each remaining line becomes one row through createKata.
					String[] fields 		= TextUtils.split(line, "]");
					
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
				
					mDbHelper.createKata(kata, arti1, arti2,arti3,arti4,arti5,sinonim,compare,see);
				}
			} 
	    	finally
	    	{
	    		in.close();
	    	}
		}
	
}
