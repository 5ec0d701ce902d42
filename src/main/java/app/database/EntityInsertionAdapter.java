package app.database;

import app.database.RoomDatabase;
import app.database.SharedSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public abstract void bind(r1.FrameworkSQLiteStatement statement, T entity);

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * The statement from acquire() is always passed to release(), even when bind or executeInsert
     * throws.
     */
    public final void insert(T entity) {
        r1.FrameworkSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }
}
