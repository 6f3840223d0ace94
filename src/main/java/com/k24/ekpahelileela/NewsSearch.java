package com.k24.ekpahelileela;

import android.os.Bundle;


public class NewsSearch extends FontActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("NewsSearch");
	}
}
