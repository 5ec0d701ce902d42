package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A shared statement: the SQL of its subclass is compiled once and handed out by a() to one user
 * at a time; c() gives it back. A caller that finds it in use gets a statement of its own.
 */
public abstract class l_2 {
    public final h_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private r1.e_2 statement;

    public l_2(h_2 database) {
        this.database = database;
    }

    public abstract String createQuery();

    public r1.e_2 a() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void c(r1.e_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
