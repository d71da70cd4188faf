package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the New Relic agent's SQLite instrumentation (the agent is not served and its
 * monitoring service cannot be had): runs the statement on the database, measuring nothing.
 */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
