package com.k24.ekpahelileela;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.k24.ekpahelileela.commutility.CommonUtils;
import com.k24.ekpahelileela.commutility.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.BooleanSupplier;

/**
 * The start (see README): runs the app under Robolectric as a phone would, prints each screen and
 * follows the taps given in the system property "taps", separated by ";". Tests drive the app
 * through it as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	/** The screen shown now, and the ones below it (most recent first). */
	public Activity activity;
	final ArrayDeque<Activity> below = new ArrayDeque<Activity>();
	/** Intents the app sent outside itself, in order. */
	public final List<Intent> sent = new ArrayList<Intent>();
	int toastsShown;

	@Test
	public void run() throws Exception {
		start();
		System.out.print(screen());
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (tap.trim().isEmpty()) continue;
			System.out.println("> " + tap.trim());
			int before = sent.size();
			try {
				tap(tap.trim());
			} catch (NoSuchElementException e) {
				System.out.println(e.getMessage());
				break;
			}
			for (Intent intent : sent.subList(before, sent.size())) System.out.println(describe(intent));
			System.out.print(screen());
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Starts the app as a phone with an SD card does: AppController, then HomeActivity. The app's
	 * servers are the stand-in: CommonUtils' URLs of files on the maker's site point at it, and so does the
	 * http proxy setting, for the other hosts in the data (the songs).
	 */
	public AppRunner start() throws Exception {
		String port = "" + StubServer.start(), base = CommonUtils.baseUrl;
		for (Field field : CommonUtils.class.getFields()) {
			String value = field.get(null) instanceof String ? (String) field.get(null) : "";
			if (value.startsWith(base) && value.length() > base.length()) {
				field.set(null, "http://127.0.0.1:" + port + "/" + value.substring(base.length()));
			}
		}
		CommonUtils.newsSearchUrl = "http://127.0.0.1:" + port + "/v2/everything";
		CommonUtils.youTubeSearchUrl = "http://127.0.0.1:" + port + "/youtube/v3/search";
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		// The device's media player: every streamed song is 3 minutes long, ready in half a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 500));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		return this;
	}

	/** Starts the app on the shipped data changed by one SQL statement. */
	public AppRunner startWith(String sql, Object... args) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath(DatabaseHelper.databaseName);
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DatabaseHelper.databaseName)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL(sql, args);
		db.close();
		return start();
	}

	/**
	 * "id" clicks a view or menu item, "id:N" item or child N, "id>N" scrolls a list or grid to item N
	 * or turns a pager to page N, "id=text" types into a field; "offline" and "online" turn the network.
	 */
	public AppRunner tap(String tap) {
		if (tap.equals("offline") || tap.equals("online")) {
			ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			shadowOf(network).setActiveNetworkInfo(tap.equals("offline") ? null : ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
			return this;
		}
		String name = tap.split("[=:>]")[0];
		View view = find(name);
		boolean shown = view != null && view.isShown();
		if (!shown && !menuItem(name)) {
			throw new NoSuchElementException("no view or menu item \"" + name + "\" on " + activity.getClass().getSimpleName());
		}
		if (tap.startsWith(name + ">")) {
			int n = Integer.parseInt(tap.substring(name.length() + 1));
			if (view instanceof ViewPager) ((ViewPager) view).setCurrentItem(n, false);
			else ((AbsListView) view).setSelection(n);
		} else if (tap.startsWith(name + "=")) {
			((TextView) view).setText(tap.substring(name.length() + 1));
		} else if (tap.startsWith(name + ":")) {
			int n = Integer.parseInt(tap.substring(name.length() + 1));
			if (view instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) view;
				list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
			} else {
				((ViewGroup) view).getChildAt(n).performClick();
			}
		} else if (shown) {
			view.performClick();
		} else {
			shadowOf(activity).clickMenuItem(id(name));
		}
		settle();
		follow();
		return this;
	}

	/** Opens the app's own activities that were started; keeps the other intents in sent. */
	void follow() {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				sent.add(intent);
				continue;
			}
			below.push(activity);
			try {
				activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
			settle();
		}
		if (activity.isFinishing() && !below.isEmpty()) activity = below.pop();
	}

	/** The view with that id name in a showing dialog, else on the screen; a pager's other pages are left out. */
	public View find(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), id(name)) : null;
		return found != null ? found : find(activity.findViewById(android.R.id.content), id(name));
	}

	static View find(View view, int id) {
		if (view.getId() == id) return view;
		for (View child : shown(view)) {
			View found = find(child, id);
			if (found != null) return found;
		}
		return null;
	}

	/** The children of a view; of a pager, only the page it shows. */
	static List<View> shown(View view) {
		List<View> children = new ArrayList<View>();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) children.add(child);
		}
		return children;
	}

	/** Whether the screen's options menu shows an item of that id name; "home" is the action bar's Up. */
	boolean menuItem(String name) {
		if (name.equals("home")) return activity.getActionBar() != null;
		PopupMenu popup = new PopupMenu(activity, activity.getWindow().getDecorView());
		activity.onCreateOptionsMenu(popup.getMenu());
		MenuItem item = id(name) != 0 ? popup.getMenu().findItem(id(name)) : null;
		return item != null && item.isVisible();
	}

	int id(String name) {
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
	}

	/** Lets the main looper run what the app posted, with time for its background threads. */
	public static void settle() {
		for (int i = 0; i < 20; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Settles until the condition holds, for up to ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) settle();
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
	}

	/** What the screen shows: activity, title, visible texts, list sizes, a new toast, a showing dialog. */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " | "
				+ (activity.getActionBar() != null ? activity.getActionBar().getTitle() : activity.getTitle()) + "\n");
		texts(activity.findViewById(android.R.id.content), out);
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("dialog: ").append(shadowOf(dialog).getTitle()).append('\n');
			texts(dialog.getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	void texts(View view, StringBuilder out) {
		if (view == null || view.getVisibility() != View.VISIBLE) return;
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(name).append(((TextView) view).getText()).append('\n');
		} else if (view instanceof WebView) {
			out.append("  ").append(name).append("web ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
		} else {
			if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
				out.append("  ").append(name).append(((AdapterView<?>) view).getAdapter().getCount()).append(" items\n");
			}
			for (View child : shown(view)) texts(child, out);
		}
	}

	public static String describe(Intent intent) {
		StringBuilder out = new StringBuilder("intent: " + intent.getAction());
		if (intent.getData() != null) out.append(" data=").append(intent.getData());
		if (intent.getType() != null) out.append(" type=").append(intent.getType());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				if (value instanceof Intent) out.append("\n  chooser of ").append(describe((Intent) value));
				else out.append("\n  ").append(key).append(" = ")
						.append(value instanceof String[] ? Arrays.toString((String[]) value) : value);
			}
		}
		return out.toString();
	}
}
