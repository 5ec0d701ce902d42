package app.database;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.database.RoomDatabase;
import app.database.SharedSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The statement from acquire() is always passed to release(), even when bind or executeInsert
     * throws.
     */
    public final void insert(T entity) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }
}
