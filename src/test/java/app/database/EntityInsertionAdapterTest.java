/*
 * Checks that EntityInsertionAdapter.insert gives its statement back when the subclass's bind
 * throws, so a failed insert neither holds on to the statement nor blocks the next insert, which
 * then writes its row. The anonymous adapter supplies the SQL through createQuery and binds the
 * two placeholders, recording every statement it is handed so the test can compare them.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.impl.WorkDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityInsertionAdapterTest {
    @Test
    public void insertWritesTheRowAndReleasesItsStatementEvenWhenBindThrows() {
        WorkDatabase database = new WorkDatabase(RuntimeEnvironment.getApplication());
        List<FrameworkSQLiteStatement> statements = new ArrayList<>();
        EntityInsertionAdapter<String> adapter = new EntityInsertionAdapter<String>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, String key) {
                // Recording comes before any bind, so the failing call's statement is captured
                // too.
                statements.add(statement);
                // The long is bound first, so the null key fails while the statement already holds
                // a value; the later insert still has to write 7 under "key".
                statement.delegate.bindLong(2, 7);
                statement.delegate.bindString(1, key);
            }
        };

        try {
            adapter.insert(null);
            fail();
        } catch (IllegalArgumentException expected) {
            // a null key cannot be bound
        }
        adapter.insert("key");

        // the failed insert gave its statement back, so the next one got the same statement
        assertSame(statements.get(0), statements.get(1));
        // Reading back through the DAO shows the reused statement wrote a real row.
        assertEquals(Long.valueOf(7), database.preferenceDao().getLong("key"));
    }
}
