/*
 * Shows one animal's picture, plays its sound when the picture is touched, and pages through that
 * animal's facts from the database. The caller passes the animal name as "Pointer" and its
 * position as "Integer_id". The name picks the resources and the fact rows, while the position
 * indexes AnimalNameList.animalNameFromColumnHolder for the next and back buttons. The database is
 * created and then opened before any query, and the cursor in model is replaced whenever the
 * animal changes.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.enlihooray2.util.Farsi;

import java.io.IOException;

public class AnimalDetails extends Activity {

	DataBaseHelper myDbHelper;
	MediaPlayer mp;
	TextView tv;
	TextView tvTitle;
	ImageView ivAnimal;
	/**
	 * Cursor over the current animal's fact rows; the fact buttons step through it.
	 */
	Cursor model;
	/**
	 * Set on each touch to 555 while the sound plays and to 0 otherwise, so only the 0 case passes
	 * the start check.
	 */
	int touchCounter;
	/**
	 * Position in AnimalNameList.animalNameFromColumnHolder of the animal on screen, moved by one
	 * on next or back.
	 */
	Integer animalIndex;
	int resID;
	int audioResID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.animal_info_new);
		
		Bundle data = getIntent().getExtras();
		String animalName = data.getString("Pointer");
		animalIndex = data.getInt("Integer_id");
		
		ivAnimal = findViewById(R.id.imageView1);
		tv = findViewById(R.id.textView1);
		tvTitle = findViewById(R.id.textViewTitle);
		myDbHelper = new DataBaseHelper(this);
		
		try {
			myDbHelper.createDataBase();
	 	}catch (IOException ioe) {
	 		// An IOException from createDataBase becomes an Error that ends the activity.
	 		throw new Error("Unable to create database");
	 	}
	 	try {
            myDbHelper.openDataBase();
	 	}catch(SQLException sqle){
	 		throw sqle;
	 	}
		
		setImageAndSound(animalName);
		selectAndMoveToFirstFact(animalName);
	}
	
	protected void setImageAndSound(String animalName)	{	
		// "Polar Bear" becomes polar_bear, which is looked up in both drawable and raw.
		String lowerString = animalName.toLowerCase().replace(" ", "_");
		resID  = getResources().getIdentifier(lowerString, "drawable", getPackageName());
		audioResID = getResources().getIdentifier(lowerString, "raw", getPackageName());
		Log.v("OUT", Integer.toString(audioResID));
		// getIdentifier returns 0 when nothing matches; if either lookup fails both fall back to
		// bluebird, so picture and sound stay a pair.
		if(resID == 0 || audioResID == 0){resID = R.drawable.bluebird; audioResID = R.raw.bluebird;}
	    Log.v("RESOURCE", lowerString);
		ivAnimal.setImageResource(resID);
		// Releasing the previous player before creating a new one leaves only one player alive
		// when switching animals.
		if(mp!=null){
			mp.release();
		}
		mp = MediaPlayer.create(getApplicationContext(), audioResID);

		ivAnimal.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
				ivAnimal.startAnimation(shakeAnimation);
				
				try{
					// only start the sound when it is not already playing
					if(mp.isPlaying()){
						touchCounter = 555;
					}else{
						touchCounter = 0;
					}
					if(touchCounter<1){
						mp.start();
						touchCounter++;
					}
				}catch(Exception e){}
				// Returning false leaves the touch unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}
		});
	}
	
	protected void selectAndMoveToFirstFact(String selection){
		model = myDbHelper.getAll(selection);
		// If the query returns no rows, the text and title keep their last values.
		startManagingCursor(model);
		if (model.moveToFirst()) {
			// Arabic text is shown in the Farsi font after Farsi.Convert; other languages show the
			// uppercased text as stored.
			if(LanguageSelection.selectedLanguage.contentEquals("Arabic")){	
				tv.setTypeface(Farsi.GetFarsiFont(this));
				tv.setText(Farsi.Convert(myDbHelper.getName(model).toUpperCase()));
			}else{
				tv.setText(myDbHelper.getName(model).toUpperCase());
			}
			
			tvTitle.setText("Fact "+myDbHelper.getID(model));
		}
	}
	
	public void onNextAnimal(View v){
		if(mp!=null){
			mp.stop();
			// A stopped player must be prepared again before start can play it.
			try{ mp.prepare(); }catch(IOException e){}
		}
		// The index advances only while it is at most 8, so next reaches index 9 at most.
		if(animalIndex <= 8 ){
			String p = AnimalNameList.animalNameFromColumnHolder[++animalIndex];
			setImageAndSound(p);
			selectAndMoveToFirstFact(p);
		}
	}
	
	public void onBackAnimal(View v){
		if(mp!=null){
			mp.stop();
			try{ mp.prepare(); }catch(IOException e){}
		}
		if(animalIndex > 0 ){
			String p = AnimalNameList.animalNameFromColumnHolder[--animalIndex];
			setImageAndSound(p);
			selectAndMoveToFirstFact(p);
		}
	}
	
	public void onFactNext(View v){
		// moveToNext returns false past the last row, so the last fact stays shown; onFactBack
		// stops at the first fact in the same way.
		if (model.moveToNext() ) {
			if(LanguageSelection.selectedLanguage.contentEquals("Arabic")){
				tv.setTypeface(Farsi.GetFarsiFont(this));
				tv.setText(Farsi.Convert(myDbHelper.getName(model).toUpperCase()));
			}else{
				tv.setText(myDbHelper.getName(model).toUpperCase());
			}
			
			tvTitle.setText("Fact "+myDbHelper.getID(model));
		}
	}
	
	public void onFactBack(View v){
		if (model.moveToPrevious() ) {
			if(LanguageSelection.selectedLanguage.contentEquals("Arabic")){
				tv.setTypeface(Farsi.GetFarsiFont(this));
				tv.setText(Farsi.Convert(myDbHelper.getName(model).toUpperCase()));
			}else{
				tv.setText(myDbHelper.getName(model).toUpperCase());
			}
			
			tvTitle.setText("Fact "+myDbHelper.getID(model));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		touchCounter = 0;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen stops the sound and readies it to play again on return.
		if(mp!=null){
			mp.stop();
			try{ mp.prepare(); }catch(IOException e){}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the screen releases the sound and closes the database.
		if(mp!=null){
			mp.release();
		}
		if(myDbHelper!=null){
			myDbHelper.close();
		}
	}

	public void onTopBack(View v){
		this.finish();
	}
}
