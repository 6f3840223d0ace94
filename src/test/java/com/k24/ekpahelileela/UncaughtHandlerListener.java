package com.k24.ekpahelileela;

import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM a default uncaught-exception handler before AppController runs ACRA.init,
 * which hands crashes on to it; a plain JVM has none, and ACRA then loops on a crash in a
 * background thread.
 */
public class UncaughtHandlerListener extends RunListener {

	public UncaughtHandlerListener() {
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
	}
}
