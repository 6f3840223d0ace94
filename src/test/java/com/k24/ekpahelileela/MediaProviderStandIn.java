package com.k24.ekpahelileela;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks: insert
 * gives a new row's uri, and openOutputStream on it writes the file at the row's DATA path, as the
 * media provider does for an app that names the file. (Through Robolectric's ShadowContentResolver:
 * a provider's openFile would need a ParcelFileDescriptor, which Java 17 can't close here.)
 */
public class MediaProviderStandIn extends ContentProvider {

	int rows;

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String path = values.getAsString(MediaStore.MediaColumns.DATA);
		Uri row = ContentUris.withAppendedId(uri, ++rows);
		shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
			try {
				return new FileOutputStream(path);
			} catch (FileNotFoundException e) {
				throw new UncheckedIOException(e);
			}
		});
		return row;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
