/*
 * Handles the activity's "switch_widget" broadcast. When at least one widget exists, it sets the
 * widget image from the "switch" extra and writes that same value back to "notone". When no widget
 * exists, it writes nothing, since the activity has already committed the flag.
 */
package com.sollanix.simplemute;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

public class WidgetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		int switchappWidgetIds[];

        SharedPreferences.Editor editor = context.getSharedPreferences("switch_setting", Context.MODE_PRIVATE).edit(); 
        
		if(intent.getAction().equals("switch_widget") == true){
			
			Bundle b = intent.getExtras();
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			switchappWidgetIds = manager.getAppWidgetIds(new ComponentName(context,PlayRingWidget.class));

			if(switchappWidgetIds.length != 0){
				RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget);

				// A missing "switch" key reads as false, which selects widget_off and stores
				// false.
				if(b.getBoolean("switch") == true){
					views.setImageViewResource(R.id.image_Widget, R.drawable.widget_on);
					editor.putBoolean("notone", true);
				}
				else{
					views.setImageViewResource(R.id.image_Widget, R.drawable.widget_off);
					editor.putBoolean("notone", false);
				}
				editor.commit();
				// Updating by ComponentName applies the view to every widget instance.
				manager.updateAppWidget(new ComponentName(context, PlayRingWidget.class), views);	
			}
		}
	}
}
