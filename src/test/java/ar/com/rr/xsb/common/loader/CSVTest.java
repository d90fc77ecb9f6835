/*
 * Pins the parsing rules for the raw data: how CSVUtil splits a line into a fixed number of fields
 * and reads digits, and how CSVFileLoader turns a byte buffer into rows. There is one row per
 * line, and text after the last newline makes a row too.
 */
package ar.com.rr.xsb.common.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The rules that the raw data files are read by.
 */
public class CSVTest {

    @Test
    public void splitFillsFieldsInOrderAndLeavesMissingOnesNull() {
        assertArrayEquals(new String[] { "2", "High 1", "b01" }, CSVUtil.split(';', "2;High 1;b01", 3));
        // "2;" holds two fields, "2" and the empty text after the separator. The third field is
        // absent, so it stays null rather than becoming "".
        assertArrayEquals(new String[] { "2", "", null }, CSVUtil.split(';', "2;", 3));
    }

    @Test
    public void parseIntReadsEveryDigit() {
        assertEquals(407, CSVUtil.parseInt("407"));
        assertEquals(1, CSVUtil.parseInt("1"));
    }

    @Test
    public void everyLineIsARowAndTheTextAfterTheLastNewlineTooWhenThereIsAny() throws Exception {
        final byte[] rows = "1;Low 1;a01\n2;High 1;b01".getBytes(StandardCharsets.UTF_8);
        // Given the whole buffer's length and three fields per row, the unterminated second line
        // still becomes a row.
        final Iterator<String[]> list = CSVFileLoader.loadFile(rows, rows.length, 3).iterator();
        assertArrayEquals(new String[] { "1", "Low 1", "a01" }, list.next());
        assertArrayEquals(new String[] { "2", "High 1", "b01" }, list.next());
        assertFalse(list.hasNext());

        final byte[] names = "Low\nHigh\n".getBytes(StandardCharsets.UTF_8);
        // The trailing newline adds no empty last entry, so two names come back, not three.
        assertEquals(Arrays.asList("Low", "High"), CSVFileLoader.loadSingleColumnFile(names, names.length));
    }
}
