/*
 * Negative-button handler for the feedback dialog; its onClick does nothing, so clicking only
 * closes the dialog.
 */
package com.sollanix.simplemute;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	  
	  final MainActivity activity;
	   
	  CancelListener(MainActivity activity) {
	    this.activity = activity;
	  }
	   
	  public void onClick(DialogInterface dialogInterface, int i) {
	  }
	}
