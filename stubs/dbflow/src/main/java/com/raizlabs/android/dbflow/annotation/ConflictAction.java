package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's ConflictAction. The constants are in the order of
 * SQLiteDatabase.CONFLICT_NONE (0) to CONFLICT_REPLACE (5).
 */
public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE;

    public static int getSQLiteDatabaseAlgorithmInt(ConflictAction conflictAction) {
        return conflictAction.ordinal();
    }
}
