/*
 * Checks EditText input and reports any failure through the field's error text, returning whether
 * the value passed.
 */
package com.k24.ekpahelileela.commutility;

import android.widget.EditText;

import java.util.regex.Pattern;

public class FormValidator {
	
	//validate e-mail
	public static boolean validateEmail(EditText editText, boolean required) {
		
		String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		
		return validateRegex(editText, emailRegex, "invalid email", required);
	}
	
	// validate the value
	public static boolean validateRegex(EditText editText, String regex, String message, boolean required) { 
    	String text    = editText.getText().toString().trim(); 
    	boolean result = false;
    	
    	editText.setError(null);
    	
    	// The regex is checked only when required is true. With required false, any text returns
    	// true, so abc passes as an email. A required field that is empty fails in
    	// validateRequired with the message required.
    	if ( ! required || validateRequired(editText) ) {
    		if ( required && ! Pattern.matches(regex, text) ) {
    			editText.setError(message);
    		} else {
    			result = true;
    		}
    	}
	    
	    return result;
	}
	
	// validate is present or not
	public static boolean validateRequired(EditText editText) { 
	    String text    = editText.getText().toString().trim(); 
	    boolean result = true;
	    
	    editText.setError(null);
	    
	    if ( text.length() == 0 ) {
	    	editText.setError("required");
	    	result = false;
	    }
	    
	    return result;
	}
	
}
