/*
 * Android activity that hosts the libGDX game and overlays a banner ad and a splash image on it.
 * onCreate stacks three views in one RelativeLayout: the game view, a bottom-centred ad that
 * starts hidden, and a centred 220 dp image. The game receives this activity as its
 * IActivityRequestHandler. showAds and hideSplash only post message codes, and the Handler applies
 * them to adView, layout and imageView, which onCreate sets. The ad view is paused, resumed and
 * destroyed along with the activity.
 */
package com.gartanix.animalsounds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler{

	ImageView imageView;
	RelativeLayout layout;
	
    protected AdView adView;
   
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    
    private final int SHOW_SPLASH = 2;
    private final int HIDE_SPLASH = 3;
    

    @Override
    public void showAds(boolean show) {
        // Posting a message instead of touching adView here lets the game call this from its
        // render thread, because the visibility change runs later on the Handler's thread.
        handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
    }
    
    @Override
	public void hideSplash(boolean hide) {
		// Passing true posts HIDE_SPLASH, which removes the splash image and uncovers the game
		// view beneath it.
		handler.sendEmptyMessage(hide ? HIDE_SPLASH : SHOW_SPLASH);
	}

    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SHOW_ADS:
            {
                adView.setVisibility(View.VISIBLE);
                break;
            }
            case HIDE_SPLASH:
            {
            	layout.removeView(imageView);
                break;
            }
            case HIDE_ADS:
            {
                adView.setVisibility(View.GONE);
                break;
            }
            }
        }
    };

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        layout = new RelativeLayout (this);
        // Android requires window features to be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        View gameView = initializeForView(new AnimalSounds(this));
        
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // GONE keeps the banner out of the layout until the game calls showAds(true).
        adView.setVisibility(View.GONE);
        
        // Admob initialization
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);  
                
        // Children draw in insertion order, so the game view sits at the back with the ad and the
        // splash above it.
        layout.addView(gameView);
        
        var rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adView, rlp);
        
        var rlp2 = new RelativeLayout.LayoutParams(getPixels(220), getPixels(220));
        rlp2.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.dodo2);
        layout.addView(imageView, rlp2);

        
        setContentView(layout);
    }
    
    private int getPixels(int dipValue) 
    {
    	// Converts density-independent units to pixels for this screen, so at density 2.0, 220 dp
    	// gives 440 px, and the cast drops any fraction.
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, this.getResources().getDisplayMetrics());
    }
    
    @Override
    public void onPause() 
    {
        adView.pause();
        super.onPause();
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
        adView.resume();
    }
    
    @Override
    public void onDestroy() 
    {
        adView.destroy();
        super.onDestroy();
    }
}
