/*
 * Checks how TimeOfDayParser reads an hour-minute string. call fills and returns the TimeOfDay it
 * was built with, and an empty value falls back to the default given to the constructor, here
 * 19-30. Malformed values throw instead of falling back.
 */
package fm.yue.android.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeOfDayParserTest {

    @Test
    public void parsesStoredValueOrDefault() {
        TimeOfDay time = new TimeOfDay();
        TimeOfDayParser parser = new TimeOfDayParser("19-30", time);
        // The same instance comes back, now holding 7 and 45.
        assertSame(time, parser.call("7-45"));
        assertEquals(7, time.hour);
        assertEquals(45, time.minute);

        TimeOfDay fallback = new TimeOfDayParser("19-30").parse("");
        assertEquals(19, fallback.hour);
        assertEquals(30, fallback.minute);
    }

    @Test
    public void malformedValueThrows() {
        final TimeOfDayParser parser = new TimeOfDayParser("19-30");
        assertThrows(NumberFormatException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                // A non-numeric hour fails the number parse.
                parser.parse("seven-45");
            }
        });
        assertThrows(ArrayIndexOutOfBoundsException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                // With no dash there is no minute part to index.
                parser.parse("1930");
            }
        });
    }
}
