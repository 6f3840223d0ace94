package com.k24.ekpahelileela;

/**
 * Plays the "youTubeID" video as YouTubeSingleVideo does, full screen: its theme in the manifest
 * has no action bar, so there is no title or Up arrow to set.
 */
public class YouTubeFullView extends YouTubeSingleVideo {

	@Override
	void setTitleBar() {
	}
}
