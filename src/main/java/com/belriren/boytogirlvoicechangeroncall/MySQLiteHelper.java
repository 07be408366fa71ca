/*
 * Keeps the app's settings in a SQLite database where each setting is a table used as a history.
 * Each setter appends a new row instead of updating one. Each getter scans every row and keeps the
 * second column of the last row the cursor yields, falling back to a fixed default when the table
 * is empty. onCreate seeds every table with one default row, and every method opens a writable
 * database and closes it before returning. The files table holds name and value pairs that are
 * read back as two separate lists.
 */
package com.belriren.boytogirlvoicechangeroncall;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MySQLiteHelper  extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DBPackageName";
    /**
     * Raising DATABASE_VERSION above 1 makes the framework call onUpgrade on the next open.
     */
    public MySQLiteHelper(Context context ) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // The id column is auto-assigned, so each INSERT passes NULL for it and supplies only the
        // remaining columns in table order.
        String CREATE_FILES_TABLE = "CREATE TABLE IF NOT EXISTS FilesTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);";
        db.execSQL(CREATE_FILES_TABLE);
        // Seed rows let the getters return a stored value on a fresh install. For example,
        // GetGenderType returns 'male' here instead of its empty-table default 'female'.
        db.execSQL("INSERT INTO FilesTable VALUES(NULL,'file0','value0');");

        String CREATE_INCOMINGCALL_TABLE = "CREATE TABLE IF NOT EXISTS IncomingCallTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);";
        db.execSQL(CREATE_INCOMINGCALL_TABLE);
        db.execSQL("INSERT INTO IncomingCallTable VALUES(NULL,'dont show');");

        String CREATE_outgoing_CALL_TABLE = "CREATE TABLE IF NOT EXISTS OutgoingCallTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);";
        db.execSQL(CREATE_outgoing_CALL_TABLE);
        db.execSQL("INSERT INTO OutgoingCallTable VALUES(NULL,'dont show');");

        String CREATE_TABLE_GENDER_TYPE="CREATE TABLE IF NOT EXISTS GenderTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,gender VARCHAR);";
        db.execSQL(CREATE_TABLE_GENDER_TYPE);
        db.execSQL("INSERT INTO GenderTable VALUES(NULL,'male');");


        String CREATE_OUT_GOING_VOICE_TYPE_TABLE="CREATE TABLE IF NOT EXISTS OutgoingCallVoiceTypeTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);";
        db.execSQL(CREATE_OUT_GOING_VOICE_TYPE_TABLE);
        db.execSQL("INSERT INTO OutgoingCallVoiceTypeTable VALUES(NULL,'Young Girl Voice Type');");

        String CREATE_INCOMING_CALL_VOICE_TYPE_TABLE="CREATE TABLE IF NOT EXISTS IncomingCallVoiceTypeTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);";
        db.execSQL(CREATE_INCOMING_CALL_VOICE_TYPE_TABLE);
        db.execSQL("INSERT INTO IncomingCallVoiceTypeTable VALUES(NULL,'Young Girl Voice Type');");

        LogMessage("table created");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only UserTable is dropped, and this class never creates it. Running onCreate again keeps
        // the other tables because of IF NOT EXISTS, but it appends every seed row once more.
        // After an upgrade, each getter therefore returns its seed value, because the new seed row
        // is now the last one.
        db.execSQL("DROP TABLE IF EXISTS UserTable");
        onCreate(db);

    }


    public void UpdateGenerType(String gender_type) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Each setter re-runs the CREATE statement so that the insert still works if the table is
        // missing. It uses the same schema as onCreate, so the two copies must be kept identical.
        String CREATE_TABLE_GENDER_TYPE="CREATE TABLE IF NOT EXISTS GenderTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,gender VARCHAR);";
        db.execSQL(CREATE_TABLE_GENDER_TYPE);
        // The value is passed as a bound argument rather than joined into the SQL. Earlier rows
        // stay in the table, and only the newest one is read back.
        db.execSQL("INSERT INTO GenderTable VALUES(NULL,? );", new Object[]{gender_type});
        LogMessage("GNDER TYPE ADDED successfuly: " + gender_type);
        db.close();

    }

    public void AddFile(String file_name, String file_value) {
        SQLiteDatabase db = this.getWritableDatabase();

        String CREATE_FILES_TABLE = "CREATE TABLE IF NOT EXISTS FilesTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);";
        db.execSQL(CREATE_FILES_TABLE);
        // Duplicate names are allowed, because nothing makes file_name unique.
        db.execSQL("INSERT INTO FilesTable VALUES(NULL,?,? );", new Object[]{file_name, file_value});
        LogMessage("NEW FILE added successfuly");
        db.close();
    }
    public void Update_Incoming_Call_Status(String status) {
        SQLiteDatabase db = this.getWritableDatabase();

        String CREATE_INCOMINGCALL_TABLE = "CREATE TABLE IF NOT EXISTS IncomingCallTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);";
        db.execSQL(CREATE_INCOMINGCALL_TABLE);
        db.execSQL("INSERT INTO IncomingCallTable VALUES(NULL,?);", new Object[]{status});
        LogMessage("Incoming call status updated added successfuly to: "+status);
        db.close();
    }

    public void Update_Outgoing_Call_Status(String status) {
        SQLiteDatabase db = this.getWritableDatabase();

        String CREATE_outgoing_CALL_TABLE = "CREATE TABLE IF NOT EXISTS OutgoingCallTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,status VARCHAR);";
        db.execSQL(CREATE_outgoing_CALL_TABLE);
        db.execSQL("INSERT INTO OutgoingCallTable VALUES(NULL,?);", new Object[]{status});
        LogMessage("Outgoing call status updated added successfuly to: "+status);
        db.close();
    }
    public void Update_Outgoing_Call_VoiceType(String status) {
        SQLiteDatabase db = this.getWritableDatabase();

        String CREATE_OUT_GOING_VOICE_TYPE_TABLE="CREATE TABLE IF NOT EXISTS OutgoingCallVoiceTypeTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);";
        db.execSQL(CREATE_OUT_GOING_VOICE_TYPE_TABLE);
        db.execSQL("INSERT INTO OutgoingCallVoiceTypeTable VALUES(NULL,?);", new Object[]{status});
        LogMessage("Outgoing call VOICE TYPE updated added successfuly to: "+status);
        db.close();
    }
    public void Update_Incoming_Call_VoiceType(String status) {

        SQLiteDatabase db = this.getWritableDatabase();

        String CREATE_INCOMING_CALL_VOICE_TYPE_TABLE="CREATE TABLE IF NOT EXISTS IncomingCallVoiceTypeTable" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,voice_type VARCHAR);";
        db.execSQL(CREATE_INCOMING_CALL_VOICE_TYPE_TABLE);
        db.execSQL("INSERT INTO IncomingCallVoiceTypeTable VALUES(NULL,?);", new Object[]{status});
        LogMessage("INCOMING CALL call VOICE TYPE updated added successfuly to: "+status);
        db.close();

    }


    /**
     * DELETE removes all rows but keeps the table. After this, GetIncomingCallVoiceType returns
     * its default until a new value is inserted.
     */
    public void DropIncomingCallVoiceTypeTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"IncomingCallVoiceTypeTable ");
        db.close();

        Log.d("DELTIING. INCOMING VOICE TYPE TABLE gender..", "Incoming call-table Deleted successfulys");
    }
    /**
     * Empties the outgoing voice-type table, so GetOutogingCallVoiceType falls back to 'Young Girl
     * Voice Type'.
     */
    public void DropOutGoingCallVoiceTypeTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"OutgoingCallVoiceTypeTable ");
        db.close();

        Log.d("DELTIING. INCOMING VOICE TYPE TABLE gender..", "Incoming call-table Deleted successfulys");
    }
    /**
     * After this delete, GetGenderType returns 'female', not the seeded 'male', until
     * UpdateGenerType adds a row.
     */
    public void DropGenderTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"GenderTable ");
        db.close();

        Log.d("DELTIING. gender..", "Incoming call-table Deleted successfulys");
    }

    public void Drop_IncomingCall_Table() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"IncomingCallTable ");
        db.close();

        Log.d("DELTIING...", "Incoming call-table Deleted successfulys");
    }

    public void Drop_OutgoingCall_Table() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"OutgoingCallTable ");
        db.close();

        Log.d("DELTIING...", "OUT-GOING-CALL call-table Deleted successfulys");
    }

    /**
     * Removes every row whose name matches, including duplicates. A name that is not present
     * deletes nothing.
     */
    public void DeleteFile(String file_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+"FilesTable WHERE file_name=?", new Object[]{file_name});
        db.close();

        Log.d("DELTIING...", "LANGUAGE Deleted successfulys");
    }

    public String GetIncomingCallVoiceType() {
        // The default survives only when the table has no rows.
        String status="Young Girl Voice Type";
        String query = "SELECT * FROM IncomingCallVoiceTypeTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        // moveToFirst is false on an empty result, so the loop is skipped. Otherwise each row
        // overwrites status, leaving the last row's value. For example, rows 'A' then 'B' give
        // 'B'.
        if (cursor.moveToFirst()) { do {
            // Column 1 is voice_type, because column 0 is id. Concatenating with "" turns a NULL
            // column into the text "null".
            status=""+cursor.getString(1);
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  status;
    }
    public String GetOutogingCallVoiceType() {
        String status="Young Girl Voice Type";
        String query = "SELECT * FROM OutgoingCallVoiceTypeTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        // Same last-row-wins scan as the incoming getter: with seed 'Young Girl Voice Type'
        // followed by one later insert, the later value is returned.
        if (cursor.moveToFirst()) { do {
            status=""+cursor.getString(1);
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  status;
    }
    public String GetGenderType() {
        // This empty-table default differs from the 'male' row seeded in onCreate.
        String status="female";
        String query = "SELECT * FROM GenderTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.moveToFirst()) { do {
            status=""+cursor.getString(1);
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  status;
    }

    public String GetIncomingCallTableStatus() {
        // 'dont show' matches the seeded row, so an empty table and a fresh install give the same
        // result.
        String status="dont show";
        String query = "SELECT * FROM IncomingCallTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.moveToFirst()) { do {
            status=""+cursor.getString(1);
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  status;
    }

    /**
     * Reads the newest row appended by Update_Outgoing_Call_Status.
     */
    public String GetOutgoingCallTableStatus() {
        String status="dont show";
        String query = "SELECT * FROM OutgoingCallTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.moveToFirst()) { do {
            status=""+cursor.getString(1);
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  status;
    }

    /**
     * Collects column 1 (file_name) of every row in cursor order, including the seeded 'file0',
     * and returns an empty list only if the table has no rows.
     */
    public ArrayList<String> GetFileNames() {
        ArrayList<String> filenames=new ArrayList<>();
        String query = "SELECT * FROM FilesTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.moveToFirst()) { do {
            filenames.add(""+cursor.getString(1));
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  filenames;
    }

    /**
     * Runs its own query over the same table and collects column 2 (file_value). The result lines
     * up index by index with GetFileNames only if no row is added or removed between the two
     * calls.
     */
    public ArrayList<String> GetFileValues() {
        ArrayList<String> filevalues=new ArrayList<>();
        String query = "SELECT * FROM FilesTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query,null);

        if (cursor.moveToFirst()) { do {
            filevalues.add(""+cursor.getString(2));
        } while (cursor.moveToNext());}
        cursor.close();

        db.close();



        return  filevalues;
    }

    /**
     * Logs at error level under the tag "Message". The empty-string concatenation lets a null
     * message print as "null".
     */
    public void LogMessage(String message) {
        Log.e("Message", ""+message);
    }
}
