/*
 * Shows one numbered article from a bundled raw text resource as a list of paragraphs, and moves
 * between articles. Each Articles instance reads a heading of the form "Baafata N:" from its
 * launching intent, cuts the text from that heading up to the next "!" and splits it into list
 * rows. Swipes and the previous and next buttons build the heading for the neighbouring number,
 * start a fresh Articles with it and finish the current one, so the number is passed on only
 * through intent extras. Other buttons return to Home or open article 1.
 */
package com.lorsano.gadaa;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.InputStream;

/**
 * List screen for a single article; the ListView supplied by ListActivity holds one row per
 * paragraph plus a non-selectable header.
 */
public class Articles extends ListActivity {

	public String[] ListItems = new String[]{};
	/**
	 * Number parsed from the heading, e.g. "Baafata 12:" gives substring(8, 10) = "12"; the
	 * navigation methods change it in place just before building the next heading.
	 */
	int article_number;
	Intent i;
	int forToast;
	OnSwipeTouchListener onSwipeTouchListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		i = getIntent();
		// Required extra: without it getStringExtra returns null and the parse below throws
		// outside the try block, so every launcher must set it.
		String article_yenu = i.getStringExtra("Article_number");
		// "Baafata N:" -> N
		article_number = Integer.parseInt(article_yenu.substring(8, article_yenu.length()-1));
		
		// A missing extra reads as 0, which shows the swipe hint.
		forToast = i.getIntExtra("fortoast", 0);
		if(forToast == 0){
			Toast.makeText(getApplicationContext(), "Daddabarsuudhaf qubakeen bita gara mirgatti gototi", Toast.LENGTH_SHORT).show();
			forToast = 1;
		}
		i.removeExtra("Article_number");
		try (InputStream inputStream = getResources().openRawResource(
					R.raw.all_files)) {
			// The whole resource is read into one buffer and decoded with the platform default
			// charset.
			byte[] buf = new byte[inputStream.available()];
			inputStream.read(buf);
			String textFile = new String(buf);

			// The article runs from its heading up to the next "!"
			int start_index = textFile.indexOf(article_yenu);
			// If the heading is absent, start_index is -1 and the substring below throws, so the
			// empty catch leaves the list with no adapter. The search for "!" starts at the
			// heading, so any "!" earlier in the file is skipped.
			int end_index = textFile.indexOf("!", start_index);

			String text = textFile.substring(start_index, end_index);
			// The heading itself begins the first row.
			ListItems = text.split("\n\r");

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, ListItems) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					return super.getView(position, convertView, parent);
				}
			};

			ListView list = getListView();
			LayoutInflater inflater = getLayoutInflater();
			View footer = inflater.inflate(
					R.layout.footer, list, false);
			// The inflated footer layout is used as a header with isSelectable false, so taps on
			// it are ignored; it is added before setListAdapter, which older ListView versions
			// require.
			list.addHeaderView(footer, null, false);
			list.setDividerHeight(4);

			list.setBackgroundColor(Color.WHITE);
			setListAdapter(adapter);
			 
			/**
			 * For swiping
			 */
			OnSwipeTouchListener onTouchListener = new OnSwipeTouchListener(Articles.this){

				// A right swipe steps back one article; at article 1 nothing happens.
				@Override
		        public void onSwipeRight() {
		        	if(article_number != 1){
		        	Intent myIntent = new Intent(Articles.this,Articles.class);
		        	article_number--;
		        	String previous_article_number = "Baafata "+article_number+":";
		        	/*****For disabling animation******/
	        		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
	        		// The no-animation flag and the zero transition together suppress the switch
	        		// animation, so the new instance appears in place.
	        		overridePendingTransition(0, 0);
		        	myIntent.putExtra("Article_number", previous_article_number);
		        	Articles.this.startActivity(myIntent);
		        	// Finishing here keeps repeated swipes from piling up Articles instances on
		        	// the back stack.
		        	finish();
		        	}
		        }

				@Override
				public void onSwipeLeft() {
		        	if(article_number != 299){  // 299 is highest
		        		Intent myIntent = new Intent(Articles.this,Articles.class);
						article_number++;
						// Forward from 5 gives 6, which is reset to 1, so forward swipes cycle 1,
						// 2, 3, 4, 5, 1.
						if(article_number==6)
							article_number=1;
					
		        		
		        		String next_article_number = "Baafata "+article_number+":";
		        		/*****For disabling animation******/
		        		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
		        		overridePendingTransition(0, 0);
		        		
		        		myIntent.putExtra("Article_number", next_article_number);
			        	Articles.this.startActivity(myIntent);
			        	finish(); 
		        	}
		        }
		    };
		    // The listener is attached to the list itself so that swipes over the rows are
		    // detected.
		    list.setOnTouchListener(onTouchListener);

		} catch (Exception e) {
		}
		

		
		}
	
	/**
	 * Button counterpart of the right swipe; it also finishes this instance.
	 */
	public void btnPreviousClick(View v){
		
		if(article_number != 1){	
        	Intent myIntent = new Intent(Articles.this,Articles.class);
        	article_number--;
        	if(article_number==0)
        		article_number=5;
        	String previous_article_number = "Baafata "+article_number+":";
        	/*****For disabling animation******/
    		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
    		overridePendingTransition(0, 0);
        	myIntent.putExtra("Article_number", previous_article_number);
        	Articles.this.startActivity(myIntent);
        	finish();
        	}
	}
	
	/**
	 * Opens article 1 on top of this screen without finishing it, so Back returns here.
	 */
	public void btnAll(View v) {
		Intent intent = new Intent(this, Articles.class);
		intent.putExtra("Article_number", "Baafata 1:");
		startActivity(intent);
	}
	
	/**
	 * CLEAR_TOP brings back an existing Home in the task and removes the activities above it,
	 * including this one.
	 */
	public void btnHome(View v){
		Intent intent = new Intent(getApplicationContext(), Home.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("EXIT", true);
        startActivity(intent);
	}
	
	/**
	 * Starts another Home with no flags, leaving this screen on the back stack.
	 */
	public void btnClose(View v) {
		startActivity(new Intent(this, Home.class));
	}
	
	/**
	 * Button counterpart of the left swipe, with the same wrap from 5 to 1.
	 */
	public void btnNextClick(View v){
		
		if(article_number != 299){  // 299 is highest
        	Intent myIntent = new Intent(Articles.this,Articles.class);
			article_number++;
			if(article_number==6)
				article_number=1;
		
    		
    		String next_article_number = "Baafata "+article_number+":";
    		/*****For disabling animation******/
    		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
    		overridePendingTransition(0, 0);
    		
    		myIntent.putExtra("Article_number", next_article_number);
        	Articles.this.startActivity(myIntent);
        	finish(); 
    	}
	}
	
}
