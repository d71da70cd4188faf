/*
 * Creates and upgrades a local SQLite database holding one Metier table, with an autoincrement id,
 * a text title and a real salary. On any version change onUpgrade drops that table and rebuilds it
 * through onCreate, so stored rows are thrown away, not migrated. Every statement runs through New
 * Relic's SQLiteInstrumentation when the database is non-null.
 */
package com.zenmetra.jobs.candidate.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public class UserSearchDatabaseHelper extends SQLiteOpenHelper {

    /**************************************************************************************************************************************************************************
     ***************************************************************************** Construction *******************************************************************************
     **************************************************************************************************************************************************************************/

    UserSearchDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The constructor is package-private, so only code in this package can open the database;
        // the name and version it passes decide which file is opened and when onUpgrade runs.
        super(context, name, factory, version);
    }


    /**************************************************************************************************************************************************************************
     *********************************************************************************** Schema *******************************************************************************
     **************************************************************************************************************************************************************************/

    public static final String METIER_TABLE_NAME = "Metier";
    public static final String METIER_KEY = "id";
    public static final String METIER_INTITULE = "intitule";
    public static final String METIER_SALAIRE = "salaire";

    /**
     * Built from the column constants so names stay in step; the result is CREATE TABLE Metier (id
     * INTEGER PRIMARY KEY AUTOINCREMENT, intitule TEXT, salaire REAL);
     */
    public static final String METIER_TABLE_CREATE =
            "CREATE TABLE "
                    + METIER_TABLE_NAME + " ("
                    + METIER_KEY + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + METIER_INTITULE + " TEXT, "
                    + METIER_SALAIRE + " REAL"
                    + ");";

    /**
     * IF EXISTS lets the drop succeed even when the table was never created.
     */
    public static final String METIER_TABLE_DROP = "DROP TABLE IF EXISTS " + METIER_TABLE_NAME + ";";


    /**************************************************************************************************************************************************************************
     ************************************************************************ OVERRIDDEN METHODS *********************************************************************************
     **************************************************************************************************************************************************************************/

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For any non-null database the instanceof test holds, so the statement is issued through
        // SQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(METIER_TABLE_CREATE);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, METIER_TABLE_CREATE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(METIER_TABLE_DROP);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, METIER_TABLE_DROP);
        }
        // Recreating only after the drop matters: run first, the CREATE TABLE would fail because
        // the table already exists.
        onCreate(db);
    }
}
