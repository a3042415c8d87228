/*
 * Receives a video number as "video", shows the matching preview image on the button, and on a
 * click passes the same number to AnimalVideoPlayerFullScreen.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

public class AnimalVideoPlayer extends Activity {

	/**
	 * Kept from onCreate so the click handlers can forward it.
	 */
	int vid = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		  setContentView(R.layout.activity_video_player);

		  ImageButton ib = findViewById(R.id.videoView1);
		  
		  Bundle b = getIntent().getExtras();
		  vid = b.getInt("video");
	    // A number outside 1 to 5 leaves the image the layout gave the button.
	    switch(vid){
		case 1:
			ib.setImageResource(R.drawable.biggies);
			break;
		case 2:
			ib.setImageResource(R.drawable.safari);
			break;
		case 3:
			ib.setImageResource(R.drawable.pets);
			break;
		case 4:
			ib.setImageResource(R.drawable.peacock_4_video);
			break;
		case 5:
			ib.setImageResource(R.drawable.birds);
			break;
		}
		  
	}
	
	/**
	 * The View parameter fits a layout onClick attribute; the overload without it starts the same
	 * intent when called from code.
	 */
	public void onSimpleClick(View v){
		
		Intent videoIntent = new Intent(this,AnimalVideoPlayerFullScreen.class);
		videoIntent.putExtra("video", vid);
		startActivity(videoIntent);
	}
	
	public void onSimpleClick(){
		
		Intent videoIntent = new Intent(this,AnimalVideoPlayerFullScreen.class);
		videoIntent.putExtra("video", vid);
		startActivity(videoIntent);
	}
	
	public void onTopBack(View v){
		this.finish();
	}

}
