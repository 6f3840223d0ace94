package com.k24.ekpahelileela;

import android.os.Bundle;


public class YouTubeVideoSongList extends FontActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("YouTubeVideoSongList");
	}
}
