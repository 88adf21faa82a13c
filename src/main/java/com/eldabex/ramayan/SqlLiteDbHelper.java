/*
 * Serves the app's read-only text content from a prebuilt SQLite file shipped in the assets, which
 * openDataBase copies into the app's databases folder on first use. The Get_ methods then each
 * read one table whole through the helper's readable connection and turn every row into a
 * Ramayankand_List item. The helper never creates or upgrades any table itself, so all schema and
 * rows come from the copied file. openDataBase has to run before any Get_ method:
 * getReadableDatabase would otherwise create an empty file at that path, and the later existence
 * check would then skip the copy.
 */
package com.eldabex.ramayan;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eldabex.ramayan.model.Ramayankand_List;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    //Subdirectory of the application data directory that holds the database.
    private static final String DB_PATH_SUFFIX = "/databases/";

    /**
     * Used both as the asset file name and as the file name inside the databases folder, so the
     * two must match.
     */
    private static final String DATABASE_NAME = "SampurnRamayanDB.db";

    /**
     * Static, so it holds the Context from the most recently built helper; the static
     * getDatabasePath and the copy code read it and fail while it is still null.
     */
    static Context ctx = null;

    /**
     * The empty onUpgrade means raising this number only makes the framework call a method that
     * does nothing.
     */
    private static final int DATABASE_VERSION = 1;

    int id2;

    String id3;

    /**
     * Scratch reference reused by every Get_ method; a new object is made per row, so the list
     * entries stay distinct.
     */
    Ramayankand_List ramayankand_list;


    public SqlLiteDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads every row of ChapterName, taking column 0 as the id and column 1 as the title; with no
     * rows moveToFirst is false and an empty list is returned.
     */
    public List<Ramayankand_List> Get_ChapterNames()
    {
        List<Ramayankand_List> ChapterNamelist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM ChapterName", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));

                ChapterNamelist.add(ramayankand_list);
            }while (cursor.moveToNext());
        }
        cursor.close();
        // Each Get_ method closes the connection when done, so the next call opens it again
        // through getReadableDatabase.
        db.close();

        return ChapterNamelist;
    }
    /**
     * Like Get_ChapterNames, but column 2 also fills the detail text; the same three-column read
     * is repeated for each table below.
     */
    public List<Ramayankand_List> Get_BalkandDetails()
    {
        List<Ramayankand_List> balkandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM balkand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                balkandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return balkandlist;
    }
    public List<Ramayankand_List> Get_AyodhyakandDetails()
    {
        List<Ramayankand_List> Ayodhyakandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Ayodhyakand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                Ayodhyakandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return Ayodhyakandlist;
    }
    public List<Ramayankand_List> Get_AranyakandDetails()
    {
        List<Ramayankand_List> AranyaKandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM AranyaKand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                AranyaKandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return AranyaKandlist;
    }
    public List<Ramayankand_List> Get_KishkindhakandDetails()
    {
        List<Ramayankand_List> KishkindhaKandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM KishkindhaKand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                KishkindhaKandlist.add(ramayankand_list);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return KishkindhaKandlist;
    }
    public List<Ramayankand_List> Get_SundarkandDetails()
    {
        List<Ramayankand_List> Sundarkandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        // The table read here is SunderKand, spelled differently from the method name.
        Cursor cursor = db.rawQuery("SELECT * FROM SunderKand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                Sundarkandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return Sundarkandlist;
    }
    public List<Ramayankand_List> Get_LankakandDetails()
    {
        List<Ramayankand_List> LankaKandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM LankaKand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                LankaKandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return LankaKandlist;
    }
    public List<Ramayankand_List> Get_UttarkandDetails()
    {
        List<Ramayankand_List> UttarKandlist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM UttarKand", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                UttarKandlist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return UttarKandlist;
    }
    /**
     * Reads the Aarti table with the same id, title and detail columns as the other sections.
     */
    public List<Ramayankand_List> Get_AartiDetails()
    {
        List<Ramayankand_List> Aartilist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM Aarti", null);

        if(cursor.moveToFirst())
        {
            do{
                ramayankand_list = new Ramayankand_List();

                ramayankand_list.setId(cursor.getInt(0));
                ramayankand_list.setTittle(cursor.getString(1));
                ramayankand_list.setDetail(cursor.getString(2));

                Aartilist.add(ramayankand_list);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return Aartilist;
    }
    // Copies the database from the assets folder into the application's databases folder,
    // from where it can be accessed and handled.
// This is done by transferring ByteStream.
    public void CopyDataBaseFromAsset() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);

        // Path of the target db file
        String outFileName = getDatabasePath();

        // if the path doesn't exist first, create it
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the last folder level, which is enough because the app data directory
        // already exists.
        if (!f.exists())
            f.mkdir();

        // Open the target db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written as
        // 1024, 1024 and then 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        // Flushing and closing the output before the database is opened makes sure every copied
        // byte is on disk.
        myOutput.close();
        myInput.close();



    }

    /**
     * Builds the target path from the app data directory, for example dataDir +
     * "/databases/SampurnRamayanDB.db".
     */
    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public SQLiteDatabase openDataBase() throws SQLException {

        //Open the database
        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        // The copy runs only when no file exists, so a file already in place, even an empty one,
        // is never replaced.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");

            } catch (IOException e) {
                // Wraps the IOException in an unchecked exception, so callers of openDataBase do
                // not have to catch it.
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // Returns a separate handle that the helper does not track, so the caller must close it;
        // NO_LOCALIZED_COLLATORS skips the locale setup that SQLite would otherwise do on open.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

}
