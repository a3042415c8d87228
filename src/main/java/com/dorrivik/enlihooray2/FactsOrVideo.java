/*
 * Portrait menu, full screen without a title bar: one button opens the video list and the other
 * opens the alphabetical animal list. The screens it starts are placed above it, so finishing them
 * returns here.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FactsOrVideo extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_facts_or_video_new);
	}
	
	public void onVideoClick(View v){
		Intent videoIntent = new Intent(this,AnimalVideoList.class);
		startActivity(videoIntent);
	}
	
	public void onFactClick(View v){
		Intent factIntent = new Intent(this,AnimalNameList.class);
		startActivity(factIntent);
	}

	/**
	 * finish closes this menu.
	 */
	public void onTopBack(View v){
		this.finish();
	}
}
