/*
 * Lets the user choose a language and records it before opening VersionSelection. Choices come
 * either from a two-item spinner plus a Go button, or from a per-language image button handled by
 * onLangClick. Every path sets the static selectedLanguage and searchTable together, so any class
 * can read the latest choice without an instance.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelection extends Activity {
	private Spinner spinnerLanguage;
	ImageButton btnGo;
	/**
	 * Static, so values outlive this activity; both stay null until the first choice is made.
	 */
	public static String selectedLanguage, searchTable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_language_selection);
		addItemsOnSpinner();
		addListenerOnButton();
	}
	
	public void addItemsOnSpinner() {
		// Item order here fixes the positions the Go button's switch relies on.
		spinnerLanguage = findViewById(R.id.spinnerLanguage);
		   List<String> list = new ArrayList<String>();
		   list.add("English");
		   list.add("Arabic");
		   ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
		   android.R.layout.simple_spinner_item, list);
		   dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		   spinnerLanguage.setAdapter(dataAdapter);
	}
	
	public void addListenerOnButton() {
		// Looks the spinner up again, so the listener still works if this runs before
		// addItemsOnSpinner.
		spinnerLanguage = findViewById(R.id.spinnerLanguage);
		btnGo = findViewById(R.id.goButton);
		btnGo.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 // Stores the display text, e.g. picking the second item gives "Arabic".
			 selectedLanguage = String.valueOf(spinnerLanguage.getSelectedItem());
			 
			 // Positions follow the list order in addItemsOnSpinner, 0 English and 1 Arabic;
			 // reordering that list changes which table is picked.
			 switch (spinnerLanguage.getSelectedItemPosition()){
			 	case 1 :  
			 		Log.v("value", "0"); 
			 		searchTable = "arabic_data";
			 		break;
			 	case 0 : 
			 		Log.v("value", "1"); 
			 		searchTable = "english_data";
			 		break;
			 	// Not reachable with the two current items; any other position falls back to the
			 	// English table.
			 	default : 
			 		Log.v("value", "1");
			 		searchTable = "english_data";
			 } 
			 
			 // The activity is not finished, so Back returns to this screen.
			 Intent intent = new Intent(getApplicationContext(), VersionSelection.class);
			 startActivity(intent);
			 
		 }
	
		});
	
	}
	
	/**
	 * Has the public void method taking a View that a layout onClick attribute needs; it maps the
	 * clicked button's id to a name and table, e.g. imageButtonFrench gives "French" and
	 * "french_data".
	 */
	public void onLangClick(View v){
		switch (v.getId()){
			case R.id.imageButtonChinese : 
				selectedLanguage = "Chinese";
				searchTable = "chinese_data";
				break;
			case R.id.imageButtonGerman : 
				selectedLanguage = "German";
				searchTable = "german_data";
				break;
			case R.id.imageButtonJapanese : 
				selectedLanguage = "Japanese";
				searchTable = "japanese_data";
				break;
			case R.id.imageButtonPortuguese : 
				selectedLanguage = "Portuguese";
				searchTable = "portuguese_data";
				break;
			case R.id.imageButtonSpanish : 
				selectedLanguage = "Spanish";
				searchTable = "spanish_data";
				break;
			case R.id.imageButtonEnglish : 
				selectedLanguage = "English";
				searchTable = "english_data";
				break;
			case R.id.imageButtonFrench : 
				selectedLanguage = "French";
				searchTable = "french_data";
				break;
			case R.id.imageButtonItalian : 
				selectedLanguage = "Italian";
				searchTable = "italian_data";
				break;
			case R.id.imageButtonKorean : 
				selectedLanguage = "Korean";
				searchTable = "korean_data";
				break;
			case R.id.imageButtonRussian : 
				selectedLanguage = "Russian";
				searchTable = "russian_data";
				break;
			// Any id not listed falls back to English.
			default :
				selectedLanguage = "English";
				searchTable = "english_data";
				break;
		 } 
		 
		 Intent intent = new Intent(getApplicationContext(), VersionSelection.class);
		 startActivity(intent);

	}
	
	
	
}
