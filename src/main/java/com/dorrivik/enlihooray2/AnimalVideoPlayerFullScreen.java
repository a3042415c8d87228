/*
 * Plays one bundled video in landscape, chosen by the number passed as "video". The number picks a
 * raw resource, whose id goes into an android.resource URI with the package name. The VideoView
 * then gets a MediaController, starts, and starts again each time playback completes.
 */
package com.dorrivik.enlihooray2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class AnimalVideoPlayerFullScreen extends Activity {
	/**
	 * A field so the completion listener can restart the same view.
	 */
	VideoView vd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.activity_video_player_full_screen);

		Bundle b = getIntent().getExtras();
		// getExtras returns null when no extras were sent, so callers must always include "video".
		int vid = b.getInt("video");

		showVideo(vid);
	}

	private void showVideo(int vdKey){

        vd = findViewById(R.id.myvideoview);

        // video resources are addressed by their raw resource ids
        switch(vdKey){
        case 1:
        	
        	vd.setVideoURI(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.biggies_video));
     	   break;
        case 2:
        	vd.setVideoURI(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.safari_video));
    	   break;
        case 3:
        	vd.setVideoURI(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.pets_video));
    	   break;
        case 4:
        	vd.setVideoURI(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.peacock_video));
    	   break;
        case 5:
        	vd.setVideoURI(Uri.parse("android.resource://" + getApplication().getPackageName() + "/" + R.raw.birds_video));
    	   break;
        
        }
	   
	   //media controls on the screen, such as play, stop, forward, backward etc.
	   MediaController mc = new MediaController(this);
	   
	   vd.setMediaController(mc);
	   
	   vd.start();
	   
	   vd.setOnCompletionListener(new OnCompletionListener(){
	
	    @Override
	    public void onCompletion(MediaPlayer mp) {
	    	//replay the video once it has finished
	    	vd.start();
	   }});	
	  
	}

}
