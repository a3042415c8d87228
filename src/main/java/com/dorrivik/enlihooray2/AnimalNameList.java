/*
 * Builds the alphabetical animal list from the columns of the table returned by getCompleteTable.
 * Each column after the first is an animal key. The keys fill the static
 * animalNameFromColumnHolder, which AnimalDetails reads to step between animals. A parallel array
 * of display names is filled from the column names for English or from the first row for the other
 * tables. It then adds letter headers and one clickable row per animal, and a click opens
 * AnimalDetails with the key and its index. The field j is the running index for both passes.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

public class AnimalNameList extends Activity{
	
	String[] tmpColumnNameHolder;
	/**
	 * Filled in onCreate; AnimalDetails indexes it with the position sent as Integer_id.
	 */
	public static String[] animalNameFromColumnHolder;
	String[] languageSpecificAnimalName;
	DataBaseHelper myDbHelper;
	Cursor dCursor = null;
	/**
	 * Running index into both arrays, reset to 0 before the second pass.
	 */
	int j=0;
	TextView tv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.animal_selection_list);

		myDbHelper = new DataBaseHelper(this);
		
		try {
			myDbHelper.createDataBase();
 	}catch (IOException ioe) {
 		throw new Error("Unable to create database");
 	}
 	try {
            myDbHelper.openDataBase();
 	}catch(SQLException sqle){
 		throw sqle;
 	}
 	dCursor = myDbHelper.getCompleteTable();
 	startManagingCursor(dCursor);
 	tmpColumnNameHolder =  dCursor.getColumnNames();
 	Log.v("column", Integer.toString(dCursor.getColumnCount()));
	    // Column 0 is skipped, so each array has one slot fewer than the column count and column i
	    // lands at index i - 1, e.g. column 3 at index 2.
	    animalNameFromColumnHolder = new String[(tmpColumnNameHolder.length-1)];
	    languageSpecificAnimalName = new String[tmpColumnNameHolder.length-1];
 	
 	// For English the column names double as display names.
 	if(LanguageSelection.searchTable.contentEquals("english_data")){
 		for(int i = 0; i<tmpColumnNameHolder.length;i++){
 			if(i==0)continue;
 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
 			languageSpecificAnimalName[j] = animalNameFromColumnHolder[j];
			j++;
			}
 	}else if(LanguageSelection.searchTable.contentEquals("french_data")){
 		// Other tables read translated names from the first row, the value in column i pairing
 		// with column name i.
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("italian_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("korean_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("russian_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("chinese_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("german_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("japanese_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("portuguese_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}else if(LanguageSelection.searchTable.contentEquals("spanish_data") || LanguageSelection.searchTable.contentEquals("arabic_data")){
 		dCursor.moveToFirst();
 		for(int i = 0; i<dCursor.getColumnCount();i++){
	 			if(i==0)continue;
	 			animalNameFromColumnHolder[j] = tmpColumnNameHolder[i];
	 			languageSpecificAnimalName[j] = dCursor.getString(i);
				j++;
				}
 	}

 	
 	LinearLayout dynamicview = findViewById(R.id.simpleLinear);
 	LinearLayout.LayoutParams slparams = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 	LinearLayout.LayoutParams letterParams = new LinearLayout.LayoutParams(
    		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 	j = 0;
 	// Reading index 109 needs at least 110 animal names, that is 111 columns.
 	Log.v("string", animalNameFromColumnHolder[109]);
 	// one category header per letter A-Z, followed by the animals starting with it
 	for (int i = 65; i <= 90; i++) {	
 		
 		RelativeLayout barFrameView = new RelativeLayout(this);
 		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			     	
 		TextView catTV = new TextView(this);
 		catTV.setLayoutParams(letterParams);
 		catTV.setText(Character.toString((char)i));
 		catTV.setTextSize(32);
 		catTV.setTextColor(0xFFDC143C);
 		catTV.setPadding(getPixelsFromDp(20), 0, 0, 0);
 		
 		ImageView iv = new ImageView(this);
 		iv.setImageResource(R.drawable.animal_selection_category_back);
 		iv.setLayoutParams(params);
 		iv.setScaleType(ScaleType.FIT_XY);
 		 		
 		barFrameView.addView(iv,params);
 		barFrameView.addView(catTV,params);
 		
 		int categoryAdd = 1;
 		// Names must be grouped by first letter in A to Z order, because j only moves forward: a
 		// letter's loop ends at the first name with another initial, and the next letter starts
 		// there.
 		while(animalNameFromColumnHolder[j].charAt(0) == i){

 			// The header is added just before a letter's first animal, so letters without animals
 			// get no header.
 			if(categoryAdd==1){
            	dynamicview.addView(barFrameView, slparams);
            	categoryAdd++;
            	}
 			
 			TextView tv = new TextView(this);

 			
 			// English shows the name alone, French adds the translation in square brackets, and
 			// every other language adds it in parentheses.
 			if(LanguageSelection.selectedLanguage.contentEquals("English")){	
        		tv.setText("   "+languageSpecificAnimalName[j]);
        	}else if(LanguageSelection.selectedLanguage.contentEquals("French")){
        		tv.setText("   "+animalNameFromColumnHolder[j]+" ["+languageSpecificAnimalName[j]+"]");
        	}else{
        		tv.setText("   "+animalNameFromColumnHolder[j]+" ("+languageSpecificAnimalName[j]+")");
        	}
 			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelsFromDp(18));
 			// The id is the array index, which the click handler reads back to pick the key and to
 			// send as Integer_id.
 			tv.setId(j);
 			
 			// Entries 0 to 9 are crimson and later entries grey.
 			if(j>9){
 				tv.setTextColor(0xFF8B8386);
 			}else{
 				tv.setTextColor(0xFFDC143C);
 			}
 			tv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View f) {
					Log.i("Tag", "item clicked"+f.getId());
					
					Intent intent = new Intent(getApplicationContext(),AnimalDetails.class);
					intent.putExtra("Pointer", animalNameFromColumnHolder[f.getId()]);
					intent.putExtra("Integer_id", f.getId());
					startActivity(intent);
				}
			});
		        tv.setLayoutParams(slparams);
		        dynamicview.addView(tv);
		  	            
			j++;
			// After entry 109 the current letter's loop stops.
			if(j>109){
				break;
			}
			}
		
		}
	}
	
	/**
	 * Scales dp by screen density and adds 0.5 before truncating, so 18 dp at density 1.5 gives
	 * 27.5, which becomes 27 pixels.
	 */
	protected int getPixelsFromDp(int dp){
		
		float scale = getResources().getDisplayMetrics().density;
    	return (int) (dp * scale + 0.5f);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
    	// Closes the database opened in onCreate.
    	myDbHelper.close();
    }
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	public void onTopBack(View v){
		this.finish();
	}
}
