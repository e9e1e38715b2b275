package fm.yue.android.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageRangeParserTest {

    @Test
    public void parsesStoredValueOrDefault() {
        PageRange range = new PageRange();
        PageRangeParser parser = new PageRangeParser("19-30", range);
        assertSame(range, parser.call("7-45"));
        assertEquals(7, range.start);
        assertEquals(45, range.end);

        PageRange fallback = new PageRangeParser("19-30").parse("");
        assertEquals(19, fallback.start);
        assertEquals(30, fallback.end);
    }

    @Test
    public void malformedValueThrows() {
        final PageRangeParser parser = new PageRangeParser("19-30");
        assertThrows(NumberFormatException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                parser.parse("seven-45");
            }
        });
        assertThrows(ArrayIndexOutOfBoundsException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                parser.parse("1930");
            }
        });
    }
}
