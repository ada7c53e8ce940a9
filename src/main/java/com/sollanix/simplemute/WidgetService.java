/*
 * Started, unbound service (onBind returns null) that holds the preference reader and editor used
 * by SwitchImageReceiver. It registers that receiver for "switchimage" in onCreate and unregisters
 * it in onDestroy, so widget clicks take effect only while the service is alive.
 */
package com.sollanix.simplemute;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

public class WidgetService extends Service {

    int counter = 0;
    SharedPreferences prefs; 
    SharedPreferences.Editor editor;
    
	/**
	 * The receiver is built with this service at construction but reads prefs and editor only on
	 * receive, after onCreate has set them.
	 */
	private BroadcastReceiver imageReceiver = new SwitchImageReceiver(this);
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();

		editor = getSharedPreferences("switch_setting", MODE_PRIVATE).edit();
		
        prefs = getSharedPreferences("switch_setting", MODE_PRIVATE);
      
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("switchimage");
        
        registerReceiver(imageReceiver, intentFilter);   
	}
		
	@Override
	public void onDestroy() 
	{
	    super.onDestroy();
	    
	    unregisterReceiver(imageReceiver);
	}

}
