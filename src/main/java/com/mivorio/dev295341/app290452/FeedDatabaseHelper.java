/*
 * Opens the SQLite database that holds feed channels and their video entries. It creates both
 * tables on first use, and onUpgrade drops and recreates them after clearing the Picasso cache.
 * Each construction opens the writable database straight away. It then trims every channel with
 * more than 200 entries down to its newest 100 by pubdate, evicting the removed rows' thumbnails
 * from Picasso first.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

/**
 Helper to create the database tables.
 */
final class FeedDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Used by onUpgrade to clear the Picasso cache; deleteOldEntries takes the context as a
     * parameter because this field is assigned only after that call returns.
     */
    Context context;

    FeedDatabaseHelper(Context context) {
        super(context, "youtubefeed.db", null, 1);
        deleteOldEntries(context);
        this.context = context;
    }
    
    
    /**
     * For each channel row, counts its entries with a compiled COUNT query; cursor.getLong(0)
     * reads _id, the first column of youtubefeed_channel as created in onCreate.
     */
    private void deleteOldEntries(Context context) {
    	Cursor cursor = null;
    	Cursor thumbnailsCursor = null;
    	long channelRowId;
    	final SQLiteDatabase db = getWritableDatabase();
    	// get the list of channels

        cursor = db.rawQuery("SELECT * FROM youtubefeed_channel", null);
    	if (cursor != null) {
            if (cursor.moveToFirst()) {
               do {
            	   
            	   channelRowId = cursor.getLong(0);
            	   		SQLiteStatement sql = db.compileStatement("SELECT COUNT(*) FROM youtubefeed_entry WHERE channel_id=" + channelRowId);
            	   		long count = sql.simpleQueryForLong();
            	   		sql.close();
            	   	// Example: a channel with 230 entries passes this check and loses its 130
            	   	// oldest, while one with exactly 200 is left alone, so a channel can hold up
            	   	// to 200 entries between trims.
            	   	if (count > 200) {
            			// get the thumbnails of older items from the channel first, so we can delete them from the cache query instances
            			thumbnailsCursor = db.rawQuery("SELECT * FROM youtubefeed_entry WHERE _id in( SELECT _id FROM youtubefeed_entry WHERE channel_id=" + channelRowId + " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)", null);  
            		
            			// LIMIT -1 OFFSET 100 makes SQLite skip the 100 newest rows and return all
            			// the rest; pubdate is TEXT, so the order comes from string comparison of
            			// the stored dates.
            			if (thumbnailsCursor.moveToFirst()) {
            				do {
            					final int thumbColumnIndex = thumbnailsCursor.getColumnIndex("thumb");
                				if (thumbColumnIndex != -1) {
                					// Evicts each old thumbnail URL while its row still exists,
                					// since once the row is deleted the URL can no longer be
                					// looked up.
                					Picasso.with(context).invalidate(thumbnailsCursor.getString(thumbColumnIndex));        		
                				}
            				} while (thumbnailsCursor.moveToNext());
            			}
            			thumbnailsCursor.close();
            			// delete all entries of the channel beyond the newest 100
            			db.execSQL("DELETE FROM youtubefeed_entry WHERE _id in( SELECT _id FROM youtubefeed_entry WHERE channel_id=" + channelRowId + " ORDER BY pubdate DESC LIMIT -1 OFFSET 100)");  
            	   	}
                   
                } while (cursor.moveToNext());
               
            }
        }     	
    	
    	if (cursor != null) {
    		cursor.close();
    	}
    	if (thumbnailsCursor != null) thumbnailsCursor.close();

    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        // title and link are UNIQUE for channels, so a second channel with the same title or link
        // violates the constraint; entries refer to channels only through the plain channel_id
        // integer, with no foreign key.
        db.execSQL("CREATE TABLE youtubefeed_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT UNIQUE,link TEXT UNIQUE,last_update TEXT" + ");"); 
                db.execSQL("CREATE TABLE youtubefeed_entry (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "channel_id INTEGER,title TEXT,video_id TEXT,"
                + "description TEXT,pubdate TEXT,thumb TEXT,has_been_read"
                + " boolean,last_update TEXT" + ");"); 

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        assert newVersion == 1;
        // With the helper at version 1, this is true for any version pair other than 1 to 1; the
        // assert above only checks when Java assertions are enabled.
        if (newVersion != 1 || oldVersion <= 0 || oldVersion > 1) { // destroy all old data
            Log.w("YouTubeFeedProvider", "Upgrading database from version " + oldVersion + " to " + newVersion + "which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS youtubefeed_channel");
            db.execSQL("DROP TABLE IF EXISTS youtubefeed_entry");
            PicassoTools.clearCache(Picasso.with(context));

            onCreate(db);
        }
    }
}
