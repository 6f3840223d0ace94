/*
 * Collects a name, an email address and a message, and hands them to an email app. Pressing submit
 * runs validateFields. On success, sendFeedback builds an ACTION_SEND intent addressed to the
 * app's contact address, opens a chooser and clears the form. Otherwise a toast asks for the
 * required fields. The up arrow finishes the activity.
 */
package com.k24.ekpahelileela;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.CustomTypefaceSpan;
import com.k24.ekpahelileela.commutility.FormValidator;

public class Feedback extends FontActivity{
	
	EditText nameField, emailField, messageField;
	Button submitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		// ActionBar Customization starts here
		SpannableString s = new SpannableString("Feedback");
		s.setSpan(new CustomTypefaceSpan(this, CommonUtils.boldFontFile), 0,
				s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getActionBar().setTitle(s);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		nameField = (EditText)findViewById(R.id.etName);
		emailField = (EditText)findViewById(R.id.etEmail);
		messageField = (EditText)findViewById(R.id.etMessage);
		
		submitButton = (Button)findViewById(R.id.btnOK);
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(validateFields()){
					sendFeedback();
				}
				else{
					Toast.makeText(Feedback.this, "please fill the required fields", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		
	}
	
	private void sendFeedback(){
		Toast.makeText(this, "Submitting feedback...", Toast.LENGTH_LONG).show();
		// Each value gets a label and is separated from the next by a newline, so the body reads
		// as three labelled lines.
		String feedbackMsg="Name: "+nameField.getText().toString() + " \n Email: "+ 
				emailField.getText().toString() + " \n Message: "+ messageField.getText().toString();
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{CommonUtils.contactEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "Feedback From App User |  "+CommonUtils.appTitle);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, feedbackMsg);
        // The message/rfc822 type limits the chooser to apps that handle email, not every text
        // sharer.
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Send feedback via:"));
        
        // Clearing happens right after the chooser starts. The body was already copied into the
        // intent as a string, so clearing does not change what is sent.
        nameField.setText("");
        emailField.setText("");
        messageField.setText("");
	}
	
	private boolean validateFields(){
		// The name field is never checked. Only the message and the email address decide the
		// result.
		boolean isOK = FormValidator.validateRequired(messageField);
		// The email check sits first in the && expression, so both validators are called on every
		// submit even when the message check already failed.
		isOK = FormValidator.validateEmail(emailField, true) && isOK;
		
		return isOK;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) 
	    {
	        //if the action bar back button is selected finish the activity
	    	case android.R.id.home:
		        finish();
		        ret = true;
		        break;
	    	default:
	        	ret = super.onOptionsItemSelected(item);
	    }
		return ret;
	}

}
