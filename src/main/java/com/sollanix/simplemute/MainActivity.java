/*
 * Main screen with an image toggle for the "notone" flag in the "switch_setting" preferences. Each
 * click flips and commits the flag, swaps the image, shows a toast, and broadcasts "switch_widget"
 * with the new value so the home-screen widget can follow. The screen also places an ad view in
 * the R.id.openxad container. Its options menu opens a web page, exits the process, or shows a
 * feedback dialog whose send button starts an email draft.
 */
package com.sollanix.simplemute;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.menue.adlibs.openxad.OpenXAdView;
import com.menue.adlibs.openxad.f;


public class MainActivity extends Activity implements View.OnClickListener{
	private ImageView switchButton;	
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		            
        setContentView(R.layout.main);
        
        // The editor and prefs point to the same file, so after a commit prefs returns the new
        // value.
        editor = getSharedPreferences("switch_setting", MODE_PRIVATE).edit();
        
        prefs = getSharedPreferences("switch_setting", MODE_PRIVATE);
        
        switchButton = (ImageView)findViewById(R.id.btn_switch);
		// The image mirrors the stored flag: true shows R.drawable.on, and false or unset shows
		// R.drawable.off.
		if(prefs.getBoolean("notone", false))
		{
			switchButton.setImageResource(R.drawable.on);
		}	
		else{
			switchButton.setImageResource(R.drawable.off);
		}		
		switchButton.setOnClickListener(this);    
		
        f fluct = new f(this);
        String packname = this.getPackageName();
        fluct.a(packname,this,30,false);
        
        // The ad view sits inside a new LinearLayout, which is added to the R.id.openxad container
        // from the layout.
        LinearLayout layout = new LinearLayout(this);
        OpenXAdView ad = new OpenXAdView(this, null);  
        layout.addView(ad);   
        
        ViewGroup vg = (ViewGroup) findViewById(R.id.openxad);            
        vg.addView(layout);
        
		switchButton.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		
		// Flips the stored flag. False or unset becomes true, with the on image and the
		// R.string.off toast; true becomes false, with the off image and the R.string.on toast.
		if(prefs.getBoolean("notone", false))
		{
            switchButton.setImageResource(R.drawable.off);	
            editor.putBoolean("notone", false);
            Toast.makeText(this, R.string.on, Toast.LENGTH_SHORT).show();

		}
		else{
            switchButton.setImageResource(R.drawable.on);
            editor.putBoolean("notone", true);
            Toast.makeText(this, R.string.off, Toast.LENGTH_SHORT).show();

		}
		// Committing before the broadcast lets the extra below read the new value back.
		editor.commit();
		
        // WidgetReceiver checks for this "switch_widget" action and copies the extra onto the
        // widget image and the stored flag.
        Intent i = new Intent("switch_widget");
		i.putExtra("switch", prefs.getBoolean("notone",false));
        sendBroadcast(i);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.play_ring_menu, menu);
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Every branch still falls through to the superclass call, whose result is returned.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		    
	    switch (item.getItemId()) {
            case R.id.more:
                Uri moreAppsUri = Uri.parse("http://moreapps.example/");
                startActivity(new Intent(Intent.ACTION_VIEW,moreAppsUri));
                break;
	    	case R.id.exit:
	            finish(); 
	            // finish alone would only close this screen; System.exit(0) also ends the process.
	            System.exit(0); 
	            break;
	    	case R.id.feedback:
	    		showFeedbackDialog();
	    		break;
	    }
	    return super.onMenuItemSelected(featureId, item);
	}
	
	/**
	 * Send runs FeedbackListener, which calls sendSupportEmail; Close runs CancelListener, which
	 * does nothing beyond closing.
	 */
	private void showFeedbackDialog() {	
        new AlertDialog.Builder(this)
        	.setTitle(getText(R.string.feedback))
        	.setMessage(getText(R.string.feedback_info))
            .setPositiveButton(getText(R.string.feedback_send),
            		new FeedbackListener(this))
            .setNegativeButton(getText(R.string.feedback_close),
            		new CancelListener(this))
            .show();
 	}
	
    /**
     * This method is package-private so FeedbackListener can reach it. ACTION_SENDTO with a mailto
     * URI targets mail apps, and only the subject is prefilled.
     */
    final void sendSupportEmail() {
    	Intent intent = new Intent(Intent.ACTION_SENDTO);

    	intent.setData(Uri.parse("mailto:feedback@mail.example"));

    	intent.putExtra(Intent.EXTRA_SUBJECT, "SimpleMute support");

    	startActivity(intent);	
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop(){
	   super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
