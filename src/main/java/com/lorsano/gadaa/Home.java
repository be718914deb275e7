/*
 * Entry menu that opens the article screen at a fixed heading for each button and asks before
 * closing. Each topic button puts an "Article_number" extra of the form "Baafata N:" into an
 * intent for Articles, which parses N from it; the buttons map to articles 1, 2, 5, 3 and 4. The
 * close button shows a confirmation dialog whose Yes finishes this activity.
 */
package com.lorsano.gadaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Home extends Activity {

	/**
	 * The activity itself, kept for building the exit dialog.
	 */
	final Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

	}

	public void btnAllTopicsClicked(View v) {
		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 1:");
		// 0 matches the default Articles uses when the extra is absent, so the swipe hint shows
		// either way.
		intent.putExtra("fortoast", 0);
		startActivity(intent);
	}

	public void btnFrequntlyUsedClicked(View v) {

		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 2:");
		startActivity(intent);
	}

	public void btnForAdvisorClicked(View v) {
		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 5:");
		startActivity(intent);
	}

	public void btnStudentRelatedClicked(View v) {
		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 3:");
		startActivity(intent);
	}

	public void btnInstructorRelatedClicked(View v) {
		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 4:");
		startActivity(intent);
	}

	/**
	 * The dialog is not cancelable, so Back or an outside tap cannot dismiss it and the user must
	 * pick a button.
	 */
	public void btnHomeClose(View v) {
		 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
	                context);
	                
		 	        
	                // set title
	                alertDialogBuilder.setTitle("Galatoomaa!");
	     
	                // set dialog message
	                alertDialogBuilder
	                    .setMessage("Click yes to exit!")
	                    .setCancelable(false)
	                    .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog,int id) {
	                            	
	                                // Finishes only this Home activity.
	                                Home.this.finish();
	                            }
	                          })
	                    .setNegativeButton("No",new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog, int id) {
	                                // Cancelling dismisses the dialog and leaves Home open.
	                                dialog.cancel();
	                            }
	                        });
	                // create alert dialog
	                AlertDialog alertDialog = alertDialogBuilder.create();
	                
	                // show it
	                alertDialog.show();
		
	}
}
