/*
 * Turns millisecond times into clock text and converts between a playback position and a
 * whole-number percentage of the track length, working in whole seconds.
 */
package com.k24.ekpahelileela.musicplayer;

public class DurationFormatter {

	public String formatDuration(long milliSeconds) {
		int hours = (int) (milliSeconds / (1000 * 60 * 60));
		int min = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
		int sec = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

		String timerString = "";
		String secondsString;

		if (hours > 0) {
			timerString = hours + ":";
		}
		if (sec < 10) {
			secondsString = "0" + sec;
		} else {
			secondsString = "" + sec;
		}

		// Hours appear only when nonzero and minutes are not padded: 3725000 ms gives "1:2:05",
		// 65000 gives "1:05".
		timerString = timerString + min + ":" + secondsString;

		return timerString;
	}

	public int percentage(long currentMilliSeconds, long totalMilliSeconds) {
		double percentage = 0;

		long currentSeconds = (int) (currentMilliSeconds / 1000);
		long totalSeconds = (int) (totalMilliSeconds / 1000);

		// Both values are cut to whole seconds first: 30500 of 245500 ms gives 30/245, about 12.2,
		// returned as 12.
		percentage = (((double) currentSeconds) / totalSeconds) * 100;

		return Double.valueOf(percentage).intValue();
	}

	public int scale(int currentPercentage, int input) {
		int currentPercentageSeconds = 0;
		// Seconds are truncated first: 50% of 245500 ms is half of 245 s, 122.5, cut to 122,
		// giving 122000 ms.
		currentPercentageSeconds = (int) ((currentPercentage / 100.0) * (input / 1000)) * 1000;

		return currentPercentageSeconds;
	}

}
