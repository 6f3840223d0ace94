package com.k24.ekpahelileela;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.k24.ekpahelileela.commutility.CommonUtils;

/**
 * Base of every screen. Each content view a screen sets gets the regular font on all its text
 * views.
 */
public class FontActivity extends FragmentActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyFont(findViewById(android.R.id.content), CommonUtils.getRegularTypeface(this));
	}

	private void applyFont(View view, Typeface typeface) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(typeface);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(group.getChildAt(i), typeface);
			}
		}
	}
}
