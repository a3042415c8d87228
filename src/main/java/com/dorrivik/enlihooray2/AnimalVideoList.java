/*
 * Shows five video buttons, and each maps to a video number from 1 to 5 that goes in the intent as
 * "video". Only ImageButton02, video 1, starts AnimalVideoPlayer; the other buttons show an
 * upgrade toast instead.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class AnimalVideoList extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_video_list);
		
	}
	
	public void onVideoIconClick(View v){
		
		Intent videoIntent = new Intent(this,AnimalVideoPlayer.class);
        // Stays false for every button except ImageButton02, so any other id, including one not in
        // the switch, leads to the toast.
        boolean flag = false;
        
		switch(v.getId()){
		case R.id.ImageButton01:
			videoIntent.putExtra("video", 2);
			 break;
		case R.id.ImageButton02:
			videoIntent.putExtra("video", 1);
			flag = true;
			break;
		case R.id.imageButton1:
			videoIntent.putExtra("video", 3);
			break;
		case R.id.ImageButton03:
			videoIntent.putExtra("video", 4);
			break;
		case R.id.ImageButton04:
			videoIntent.putExtra("video", 5);
			break;
		}	
		// only the free video may be played in this version
		if(flag)
			startActivity(videoIntent);
		else
			Toast.makeText(getApplicationContext(),"Please upgrade to the full version to view video.", Toast.LENGTH_LONG).show();
	}

	public void onTopBack(View v){
		this.finish();
	}
}
