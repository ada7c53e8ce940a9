/*
 * Positive-button handler for the feedback dialog; it calls the activity's sendSupportEmail to
 * open an email draft.
 */
package com.sollanix.simplemute;

import android.content.DialogInterface;

class FeedbackListener implements DialogInterface.OnClickListener {
	  
	  final MainActivity activity;
	   
	  FeedbackListener(MainActivity activity) {
	    this.activity = activity;
	  }
	   
	  public void onClick(DialogInterface dialogInterface, int i) {
	    activity.sendSupportEmail();
	  }
	   
	}
