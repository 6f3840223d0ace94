package com.k24.ekpahelileela.musicplayer;

import android.os.Bundle;

import com.k24.ekpahelileela.FontActivity;

public class K24MusicPlayerActivity extends FontActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("K24MusicPlayerActivity");
	}
}
