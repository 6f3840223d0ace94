package com.k24.ekpahelileela.commutility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a read-only copy of the prebuilt database shipped in assets under databaseName. The file
 * is copied into the app's databases folder the first time it cannot be opened.
 */
@SuppressLint("SdCardPath")
public class DatabaseHelper extends SQLiteOpenHelper {

    private static String        databasePath = "/data/data/com.k24.ekpahelileela/databases/";
    public static String         databaseName  = "newUserPref";

    public static String         movieTable    = "lyrics_movie";
    public static String         songsTable    = "lyrics_songs";
    public static String         galleryTable  = "lyrics_gallery";
    public static String         galleryPicturesTable  = "lyrics_gallery_pictures";

    public static String         videoSourceTable  = "video_source";

    /**
     * Set by openDatabase and released by closeDatabase.
     */
    public SQLiteDatabase        database      = null;
    private final Context        appContext;


    // Database Helper Constructer
    public DatabaseHelper(Context context) {
        // Raising the version only runs the empty onUpgrade. An existing copy is kept, because
        // copying happens only when no database can be opened.
        super(context, databaseName, null, 49);
        this.appContext = context;
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";

    }
    // End of DatabaseHelper Constructer



    //  General

    public void createDatabase() throws IOException {

        boolean isDatabaseExist = checkDatabase();

        if (!isDatabaseExist) {

            // Lets the helper create the databases folder so the FileOutputStream in copyDatabase
            // has somewhere to write. Its handle is closed before the copy overwrites that file.
            this.getReadableDatabase();
            this.close();
            try {

                this.copyDatabase();

            } catch (IOException error) {

                // An Error is not an IOException, so the catch in openDatabase does not stop it.
                throw new Error("Error copying database");
            }
        }
    }

    // Check if data base is present
    private boolean checkDatabase() {

        SQLiteDatabase suppliedDb = null;

        try {
            String myPath = databasePath + databaseName;
            suppliedDb = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException error) {

            // this will get called in first run as there is no such db exist
            // will throw an exception
        }

        // the database exists only if it could be opened
        if (suppliedDb != null)	suppliedDb.close();
        // Presence is judged only by whether the file opens. Its contents are not checked.
        if (suppliedDb == null) return false;
        else                    return true;
    }

    // This will copy database from assets folder


    private void copyDatabase() throws IOException {

        InputStream myInputFile    = appContext.getAssets().open(databaseName);
        String      myOutputPath   = databasePath + databaseName;
        OutputStream myOutputFile = new FileOutputStream(myOutputPath);

        byte[] buffer = new byte[1024];
        int length;

        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while ((length = myInputFile.read(buffer)) > 0) {

            myOutputFile.write(buffer, 0, length);
        }

        myOutputFile.flush();
        myOutputFile.close();
        myInputFile.close();
    }

    public void openDatabase() throws SQLException {
        //Open the database


        try {

            System.out.println("goning to call");
            createDatabase();
            System.out.println("function called");

        } catch (IOException ioe) {

            ioe.printStackTrace();
        }

        System.out.println("number2");
        String myPath = databasePath + databaseName;
        // Opened read-only, so any write through database fails.
        database      = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public void closeDatabase() {

        if (database!=null && database.isOpen()) database.close();
    }

}
