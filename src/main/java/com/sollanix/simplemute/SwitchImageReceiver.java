/*
 * Handles the widget's "switchimage" click while WidgetService runs. It flips "notone" through the
 * service's editor, shows a toast, and pushes a rebuilt view to every PlayRingWidget instance. If
 * no widget instance exists, it changes nothing.
 */
package com.sollanix.simplemute;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

class SwitchImageReceiver extends BroadcastReceiver {
	
	final WidgetService service;
	
	  SwitchImageReceiver(WidgetService service) {
	    this.service = service;
	  }

	@Override
	public void onReceive(Context context, Intent intent) {		

			if(intent.getAction().equals("switchimage") == true){	                
	            int imageWidgetIds[];
	           AppWidgetManager manager = AppWidgetManager.getInstance(context);
	           imageWidgetIds = manager.getAppWidgetIds(new ComponentName(context,PlayRingWidget.class));
	           
	           // With no widget on the home screen, the flag is left untouched.
	           if(imageWidgetIds.length != 0){
	        	   RemoteViews imageViews = new RemoteViews(service.getPackageName(),R.layout.widget);
	        
		        // Reads the current flag: true becomes false with widget_off and the R.string.on
		        // toast, and false or unset becomes true with widget_on and the R.string.off
		        // toast.
		        if(service.prefs.getBoolean("notone", false)){
		            imageViews.setImageViewResource(R.id.image_Widget, R.drawable.widget_off);	
		            Toast.makeText(context, R.string.on, Toast.LENGTH_SHORT).show();		            
		            service.editor.putBoolean("notone", false);
		        }
		        else{
		        	imageViews.setImageViewResource(R.id.image_Widget, R.drawable.widget_on);
		        	Toast.makeText(context, R.string.off, Toast.LENGTH_SHORT).show();		   
		        	service.editor.putBoolean("notone", true);
		        }
		        // The commit persists the change to "switch_setting", which the activity and
		        // CallReceiver read.
		        service.editor.commit();
		        
				// The new RemoteViews replaces the old one in full, so the click intent must be
				// attached again or the widget stops responding.
				imageViews.setOnClickPendingIntent(R.id.btn_Widget, PendingIntent.getBroadcast(context, 0, new Intent("switchimage"), 0));
		        // Updating by ComponentName applies the same view to every instance of the widget.
		        manager.updateAppWidget(new ComponentName(context, PlayRingWidget.class), imageViews);		        		        		        
	        }	
		}

	}

}
