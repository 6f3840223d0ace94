package com.k24.ekpahelileela;

import android.os.Bundle;


public class SocialActivity extends FontActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("SocialActivity");
	}
}
