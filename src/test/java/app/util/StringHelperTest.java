/*
 * Checks the string and builder helpers of StringHelper under Robolectric, which supplies the XML
 * parser, RecyclerView and Parcel they take. Each test pins one behavior: wrapping int sums, null
 * pieces written as "null", builders that keep their earlier content, and reading a binder back
 * from a parcel.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void arithmeticAndConcatenation() {
        assertEquals(11f, StringHelper.lerpFloat(5, 1, 2, 3), 0f);
        // MAX_VALUE plus 1 wraps to MIN_VALUE with no exception.
        assertEquals(Integer.MIN_VALUE, StringHelper.sumInts(Integer.MAX_VALUE, 1, 0, 0));
        // A null piece is written as the text "null", as Java string concatenation does.
        assertEquals("anull", StringHelper.concatStrings("a", null));
        assertEquals("anullb", StringHelper.concatWithObject("a", null, "b"));
    }

    @Test
    public void buildersKeepWhatTheyHeld() {
        StringBuilder sb = new StringBuilder("x");
        // The result includes the "x" the builder already held, and sb itself is changed, as the
        // next assertion shows.
        assertEquals("xab", StringHelper.appendTwo(sb, "a", "b"));
        StringHelper.appendLong(sb, "<", 5L, ">");
        assertEquals("xab<5>", sb.toString());
        // The leading 0 does not appear in the text; only the values after it do.
        assertEquals("a1b2", StringHelper.newBuilderWithValues(0, "a", 1, "b", 2).toString());
    }

    @Test
    public void describesParserPositionAndRecyclerView() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        assertEquals(parser.getPositionDescription() + "!", StringHelper.appendPositionDescription(parser, new StringBuilder(), "!"));

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        String text = StringHelper.appendViewState(view, new StringBuilder("state"));
        // No adapter was set, so the description reports it as null.
        assertTrue(text, text.startsWith("state ") && text.contains("adapter:null"));
    }

    @Test
    public void readsTheInterfaceFromAParcel() {
        IObjectWrapper.Stub binder = new IObjectWrapper.Stub() {};
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // In the same process the binder comes back as the very stub written, not a proxy.
        assertSame(binder, StringHelper.readInterfaceFromParcel(parcel));

        parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        assertNull(StringHelper.readInterfaceFromParcel(parcel));
    }

    @Test
    public void remoteExceptionCarriesNoMessage() {
        // The message passed in is not carried into the result.
        assertNull(StringHelper.toRemoteException("failed", new IllegalStateException()).getMessage());
    }
}
