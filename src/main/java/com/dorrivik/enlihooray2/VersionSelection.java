/*
 * Shows the version choice in full screen and portrait. The free button starts FactsOrVideo. The
 * full button only shows a long toast and starts nothing.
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

/**
 * Chooses between the free and the full version. The full version is not bought in this free
 * build, so its button only shows the upgrade toast.
 */
public class VersionSelection extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_version_selection);
	}

	public void onFreeClick(View v){
		startActivity(new Intent(this, FactsOrVideo.class));
	}

	public void onFullClick(View v){
		// The application context is used, so the toast does not hold this activity.
		Toast.makeText(getApplicationContext(),"Please upgrade to the full version to view video.", Toast.LENGTH_LONG).show();
	}
}
