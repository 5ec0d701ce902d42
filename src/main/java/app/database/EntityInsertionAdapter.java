package app.database;

import app.database.h_2;
import app.database.l_2;

public abstract class EntityInsertionAdapter<T> extends l_2 {
    public abstract void bind(r1.e_2 statement, T entity);

    public EntityInsertionAdapter(h_2 database) {
        super(database);
    }

    /**
     * The statement from a() is always passed to c(), even when bind or executeInsert throws.
     */
    public final void insert(T entity) {
        r1.e_2 statement = a();
        try {
            bind(statement, entity);
            statement.i.executeInsert();
        } finally {
            c(statement);
        }
    }
}
