/*
 * Shows a fixed disclaimer screen. It sets a bold-font action bar title with an up arrow, fills
 * four custom text views from string resources, and closes itself when the up arrow is pressed.
 */
package com.k24.ekpahelileela;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.TextViewEx;

@SuppressLint("NewApi")
public class Disclaimer extends FontActivity {

	TextViewEx firstText, secondText, thirdText, fourthText; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);

		// ActionBar Customization starts here

		SpannableString s = new SpannableString("Disclaimer");
		// The span runs from 0 to the full length, so every character of the title uses the bold
		// font file.
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		firstText = (TextViewEx)findViewById(R.id.textview_disclaimer1);
		secondText = (TextViewEx)findViewById(R.id.textview_disclaimer2);
		thirdText = (TextViewEx)findViewById(R.id.textview_disclaimer3);
		fourthText = (TextViewEx)findViewById(R.id.textview_disclaimer4);
		
		
		String disclaimer1Text = getResources().getString(R.string.disclaimer1);
		String disclaimer2Text = getResources().getString(R.string.disclaimer2);
		String disclaimer3Text = getResources().getString(R.string.disclaimer3);
		String disclaimer4Text = getResources().getString(R.string.disclaimer4);
		
		// Each paragraph gets 30 pixels of bottom padding and no other padding, which spaces the
		// four blocks apart without indenting them.
		firstText.setPadding(0, 0, 0, 30);
		secondText.setPadding(0, 0, 0, 30);
		thirdText.setPadding(0, 0, 0, 30);
		fourthText.setPadding(0, 0, 0, 30);
		
		firstText.setCustomText(disclaimer1Text, true);
		secondText.setCustomText(disclaimer2Text, true);
		thirdText.setCustomText(disclaimer3Text, true);
		fourthText.setCustomText(disclaimer4Text, true);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) 
	    {
	        //if the action bar back button is selected finish the activity
	    	case android.R.id.home:
		        // The up arrow enabled in onCreate arrives with the platform id home. Finishing
		        // returns to the launching activity, and returning true marks the event as
		        // handled.
		        finish();
		        ret = true;
		        break;
	    	default:
	        	ret = super.onOptionsItemSelected(item);
	    }
		return ret;
	}

}
