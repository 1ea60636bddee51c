/*
 * Static helpers that build strings and builders from mixed parts, plus a few single-purpose calls
 * for logging, parcels and views. Helpers that take a StringBuilder append to it, and where they
 * return a String it holds the builder's whole contents. The newBuilder helpers return the builder
 * itself for further appends. Null String arguments follow Java's concatenation and append rules
 * and appear as "null".
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.jalvivia.bluetooth.AppHelpers;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Computes (a - b) * c + d; for a=5, b=1, c=0.5 and d=2 the result is 4.
     */
    public static float lerpFloat(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Uses int arithmetic, so an overflowing sum wraps; for example, Integer.MAX_VALUE plus 1, 0
     * and 0 gives Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * A null argument becomes "null", so (null, "x") gives "nullx".
     */
    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Returns everything in sb, not just the two new parts. If sb holds "ab" and the parts are "c"
     * and "d", the result is "abcd", and sb keeps that text.
     */
    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String s) {
        sb.append(parser.getPositionDescription());
        sb.append(s);
        return sb.toString();
    }

    /**
     * capacity only sizes the builder at first, and it grows past that if the parts are longer;
     * the ints are appended in decimal.
     */
    public static StringBuilder newBuilderWithValues(int capacity, String s1, int val1, String s2, int val2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(s1);
        sb.append(val1);
        sb.append(s2);
        sb.append(val2);
        return sb;
    }

    public static StringBuilder newBuilderWith(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilderWithTwo(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        return sb;
    }

    public static StringBuilder newBuilderWithThree(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    /**
     * message and cause go only to the logError call; the returned exception carries neither.
     */
    public static RemoteException toRemoteException(String message, Throwable cause) {
        AppHelpers.logError(message, cause);
        return new RemoteException();
    }

    /**
     * Returns nothing; the caller reads the result from sb.
     */
    public static void appendLong(StringBuilder sb, String s, long value, String s2) {
        sb.append(s);
        sb.append(value);
        sb.append(s2);
    }

    public static void appendStringsTo(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static IObjectWrapper readInterfaceFromParcel(Parcel parcel) {
        // The parcel is recycled right after its binder is read, so the caller must not use it
        // afterwards.
        IObjectWrapper iInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iInterface;
    }

    public static String buildStringWithInt(int capacity, String s, int value) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(s);
        sb.append(value);
        return sb.toString();
    }

    public static String buildFiveParts(int capacity, String a, int b, String c, int d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String buildStringWithLong(int capacity, String a, long b, String c) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendViewState(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String concatStringInt(String s, int i) {
        return s + i;
    }

    /**
     * The fragment is added through its toString, and a null fragment appears as "null".
     */
    public static String concatWithObject(String s, Fragment fragment, String s2) {
        return s + fragment + s2;
    }
}
