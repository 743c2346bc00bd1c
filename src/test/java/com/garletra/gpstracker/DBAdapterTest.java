/*
 * Checks DBAdapter's position table: rows are written with InsertValues, read through getavalues
 * and cleared with DeleteAllRecords. rows flattens the cursor into a single string, so each
 * assertion compares the whole table at once.
 */
package com.garletra.gpstracker;

import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
    private DBAdapter db;

    private DBAdapter open() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.openDatabase();
        return db;
    }

    /**
     * Runs after each test. It relies on open having been called, since db would otherwise be
     * null.
     */
    @After
    public void close() {
        db.closeDatabase();
    }

    private String rows() {
        StringBuilder s = new StringBuilder();
        // try-with-resources closes the cursor even when a read fails. Columns 0 to 3 are read as
        // text, two doubles and text.
        try (Cursor c = db.getavalues()) {
            while (c.moveToNext())
                s.append(c.getString(0)).append(' ').append(c.getDouble(1)).append(' ')
                        .append(c.getDouble(2)).append(' ').append(c.getString(3)).append(';');
        }
        return s.toString();
    }

    @Test
    public void insertedPositionsComeBack() {
        open().InsertValues("2024-05-01 10:00", 28.6139, 77.209, "Delhi");
        db.InsertValues("2024-05-02 11:30", 19.076, 72.8777, "Mumbai");
        // Closing and reopening shows that the rows were stored and not just held by the open
        // connection. They come back in insertion order.
        db.closeDatabase();
        open();
        assertEquals("2024-05-01 10:00 28.6139 77.209 Delhi;2024-05-02 11:30 19.076 72.8777 Mumbai;",
                rows());
    }

    @Test
    public void nullValueRowIsNotStoredAndDeleteAllEmpties() {
        // A null in the first, second or fourth value must each leave the table empty. Only the
        // complete row written afterwards is stored.
        open().InsertValues("2024-05-01", null, 77.0, "Delhi");
        db.InsertValues(null, 28.0, 77.0, "Delhi");
        db.InsertValues("2024-05-01", 28.0, 77.0, null);
        assertEquals("", rows());
        db.InsertValues("2024-05-01", 28.0, 77.0, "Delhi");
        assertEquals("2024-05-01 28.0 77.0 Delhi;", rows());
        db.DeleteAllRecords();
        assertEquals("", rows());
    }
}
