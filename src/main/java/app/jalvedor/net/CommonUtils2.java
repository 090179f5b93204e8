/*
 * Static helpers with no fields, so no state is shared between calls and they can be called in any
 * order. They fall into four groups: StringBuilder and String joining helpers, tables that turn
 * 1-based int codes into fixed names, two parsers that turn names back into int codes, and thin
 * glue that inflates views, sorts a list, logs, and forwards values to a fragment or to the
 * adapter's parley store. The name tables differ in how they treat an unknown code. Some throw a
 * NullPointerException through "throw null", while others return the four-character text "null".
 */
package app.jalvedor.net;

import app.util.UnboxedEnums;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import app.velderio.ui.MarketDetailAdapter;
import app.velderio.ui.RecordComparator;
import app.util.UiHelper;

/**
 * Declared abstract and holding only static methods, so it is never instantiated directly. Every
 * method gets its result from its arguments alone.
 */
public abstract class CommonUtils2 {

    /**
     * Inflates layout resource layoutRes using the parent's Context. When root is non-null, LayoutInflater
     * attaches the new view to root and returns root instead of the inflated view.
     */
    public static View inflateView(ViewGroup parent, String parentName, int layoutRes, ViewGroup root) {
        // Runs before the inflater is touched, so a null parent fails here rather than when
        // getContext is called. parentName is used only as the parameter name reported in that
        // failure.
        Intrinsics.checkNotNullParameter(parent, parentName);
        // The parent's Context is used to build the inflater, so the view picks up that context's
        // theme. With root null the inflated view is returned unattached, and LayoutInflater has
        // no parent from which to build layout params for the layout's root element.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root);
    }

    /**
     * Plain + concatenation, so a null argument becomes the text "null" instead of failing. For
     * example, ("a", null, "b") gives "anullb".
     */
    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends to the caller's builder, so sb still holds the added text after the call. The
     * returned String is a snapshot taken after both appends. For example, sb holding "x=" with i
     * 7 and str ";" returns "x=7;" and leaves sb as "x=7;".
     */
    public static String appendAndGet(StringBuilder sb, int i, String str){
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. j is written in
     * decimal, so ("id ", 42L, "!") builds "id 42!". str seeds the builder through the
     * StringBuilder(String) constructor, which rejects null, whereas a null str2 is appended as
     * "null".
     */
    public static StringBuilder buildWithLong(String str, long j, String str2){
        return new StringBuilder(str).append(j).append(str2);
    }

    /**
     * Joins all five arguments in order, with str seeding the builder and the other four appended
     * after it. The same null rule applies: str must not be null, but later parts may be. The
     * builder is returned unconverted.
     */
    public static StringBuilder concatFour(String str, String str2, String str3, String str4, String str5){
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Sorts and does not drop anything, so the result holds every element of itemList. Kotlin's
     * sortedWith returns a new list and leaves itemList in its original order. The order comes
     * entirely from the comparator built from tag. The raw List and ArrayList types mean no
     * element type is checked here.
     */
    public static List filterList(int tag, ArrayList itemList) {
        return CollectionsKt.sortedWith(itemList, new RecordComparator(tag));
    }

    public static void applyLobbyIndex(Integer tabIndex, SportBookLobbyFragment fragment) {
        // Fails on a null tabIndex before the fragment is reached, so handleErrorCode is never
        // called with null from this path.
        Intrinsics.checkNotNull(tabIndex);
        fragment.handleErrorCode(tabIndex);
    }

    /**
     * Argument roles are easy to swap here: message becomes the log tag, and the logged text is
     * prefix followed by playerIndex in decimal. For example, ("player ", 3, "Lobby") logs "player
     * 3" under tag "Lobby".
     */
    public static void postMessage(String prefix, int playerIndex, String message) {
        Log.d(message, new StringBuilder(prefix).append(playerIndex).toString());
    }

    /**
     * Writes into the caller's builder and returns nothing, so the result is read from sb
     * afterwards. The int goes first. For example, key 5 with "a", "b", "c" appends "5abc".
     */
    public static void appendWithInt(StringBuilder sb, int key, String str1, String str2, String str3) {
        sb.append(key);
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Same idea as appendWithInt, but the int is written third. For example, ("x", "y", 9, "z")
     * appends "xy9z".
     */
    public static void appendMixed(StringBuilder sb, String str1, String str2, int key, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(key);
        sb.append(str3);
    }

    /**
     * Appends the four strings in argument order. A null argument is appended as "null" rather
     * than failing.
     */
    public static void appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The selection result from the adapter's parley store is passed straight to
     * UiHelper.showParlayResult. open is forwarded unchanged.
     */
    public static void submitParley(MarketDetailAdapter marketDetailAdapter, SelectedParley selectedParley, boolean open) {
        UiHelper.showParlayResult(marketDetailAdapter.getParleyManager().addParley(selectedParley, open));
    }

    /**
     * Maps A, B, C, SHIFT and NONE to 1 through 5 in that order, so "SHIFT" returns 4. Matching
     * uses equals, so it is exact and case-sensitive. The null check comes first so that the
     * failure message concatenation below never receives null. These codes do not line up with
     * latchName, where 4 means NONE and SHIFT has no entry.
     */
    public static int parseLatch(String str) {
        int i;
        if (str != null) {
            if (str.equals("A")) {
                i = 1;
            } else if (str.equals("B")) {
                i = 2;
            } else if (str.equals("C")) {
                i = 3;
            } else if (str.equals("SHIFT")) {
                i = 4;
            } else if (str.equals("NONE")) {
                i = 5;
            } else {
                // Any other text, including lowercase "a" or an empty string, lands here. The
                // message is the fixed prefix with the unmatched name appended.
                throw new IllegalArgumentException("No enum constant com.google.zxing.oned.Code128Writer.MinimalEncoder.Latch.".concat(str));
            }
            return i;
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    /**
     * Same scheme as parseLatch for AUTO, TEXT, BYTE and NUMERIC, giving 1 through 4. For example,
     * "BYTE" returns 3. Null gets the same "Name is null" NullPointerException, and anything else
     * gets an IllegalArgumentException ending with the given name.
     */
    public static int parseCompaction(String str) {
        int i;
        if (str != null) {
            if (str.equals("AUTO")) {
                i = 1;
            } else if (str.equals("TEXT")) {
                i = 2;
            } else if (str.equals("BYTE")) {
                i = 3;
            } else if (str.equals("NUMERIC")) {
                i = 4;
            } else {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
            }
            return i;
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    // Ordinal values of a ten-entry int-backed enum
    public static int[] resultCodes() {
        // The only input is the count 10. What the returned array holds is decided inside
        // UnboxedEnums.values.
        return UnboxedEnums.values(10);
    }

    /**
     * Codes are 1-based: 1 through 4 map to the four flow names. Zero, negatives and anything
     * above 4 fall through to the throw.
     */
    public static String flowTypeName(int i){
        if(i == 1) {
            return "MULTI_DIALOG_FLOW";
        }else if (i == 2) {
            return "LOGIN_FLOW";
        }else if (i == 3) {
            return "DECRYPTION";
        }else if (i == 4) {
            return "QuickReplies";
        }
        // In Java, "throw null" raises a NullPointerException. A caller catching
        // IllegalArgumentException for a bad code will therefore not catch this one.
        throw null;
    }

    /**
     * Codes 1 through 3 give lowercase names; for example, 2 returns "read". Any other value
     * throws a NullPointerException through "throw null".
     */
    public static String receiptTypeName(int i){
        if(i == 1) {
            return "delivery";
        }else if (i == 2) {
            return "read";
        }else if (i == 3) {
            return "conversation";
        }
        throw null;
    }

    /**
     * Shifts f by f2, scales by f3, then offsets by f4, with no clamping. For example, f 5, f2 2,
     * f3 3, f4 1 gives (5 − 2) × 3 + 1 = 10. When f3 is 0 every input returns f4.
     */
    public static float mapRange(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }


    public static void doNothing() {

    }

    /**
     * Throws a ClassCastException with no message on every call, so it never returns normally.
     * Callers can place it where the compiler needs a path that ends without a value.
     */
    public static void failCast(Object o) {
        throw new ClassCastException();
    }

    /**
     * A long if-else chain from 1 to 362. For 1 through 351 the suffix is i − 1 written as eight
     * uppercase hexadecimal digits, padded with leading zeros. For example, 1 gives ERR_00000000,
     * 43 gives ERR_0000002A and 256 gives ERR_000000FF. Each call walks the chain from the top
     * until it matches.
     */
    public static String errorCode(int i) {
        if (i == 1) {
            return "ERR_00000000";
        } else if (i == 2) {
            return "ERR_00000001";
        } else if (i == 3) {
            return "ERR_00000002";
        } else if (i == 4) {
            return "ERR_00000003";
        } else if (i == 5) {
            return "ERR_00000004";
        } else if (i == 6) {
            return "ERR_00000005";
        } else if (i == 7) {
            return "ERR_00000006";
        } else if (i == 8) {
            return "ERR_00000007";
        } else if (i == 9) {
            return "ERR_00000008";
        } else if (i == 10) {
            return "ERR_00000009";
        } else if (i == 11) {
            return "ERR_0000000A";
        } else if (i == 12) {
            return "ERR_0000000B";
        } else if (i == 13) {
            return "ERR_0000000C";
        } else if (i == 14) {
            return "ERR_0000000D";
        } else if (i == 15) {
            return "ERR_0000000E";
        } else if (i == 16) {
            return "ERR_0000000F";
        } else if (i == 17) {
            return "ERR_00000010";
        } else if (i == 18) {
            return "ERR_00000011";
        } else if (i == 19) {
            return "ERR_00000012";
        } else if (i == 20) {
            return "ERR_00000013";
        } else if (i == 21) {
            return "ERR_00000014";
        } else if (i == 22) {
            return "ERR_00000015";
        } else if (i == 23) {
            return "ERR_00000016";
        } else if (i == 24) {
            return "ERR_00000017";
        } else if (i == 25) {
            return "ERR_00000018";
        } else if (i == 26) {
            return "ERR_00000019";
        } else if (i == 27) {
            return "ERR_0000001A";
        } else if (i == 28) {
            return "ERR_0000001B";
        } else if (i == 29) {
            return "ERR_0000001C";
        } else if (i == 30) {
            return "ERR_0000001D";
        } else if (i == 31) {
            return "ERR_0000001E";
        } else if (i == 32) {
            return "ERR_0000001F";
        } else if (i == 33) {
            return "ERR_00000020";
        } else if (i == 34) {
            return "ERR_00000021";
        } else if (i == 35) {
            return "ERR_00000022";
        } else if (i == 36) {
            return "ERR_00000023";
        } else if (i == 37) {
            return "ERR_00000024";
        } else if (i == 38) {
            return "ERR_00000025";
        } else if (i == 39) {
            return "ERR_00000026";
        } else if (i == 40) {
            return "ERR_00000027";
        } else if (i == 41) {
            return "ERR_00000028";
        } else if (i == 42) {
            return "ERR_00000029";
        } else if (i == 43) {
            return "ERR_0000002A";
        } else if (i == 44) {
            return "ERR_0000002B";
        } else if (i == 45) {
            return "ERR_0000002C";
        } else if (i == 46) {
            return "ERR_0000002D";
        } else if (i == 47) {
            return "ERR_0000002E";
        } else if (i == 48) {
            return "ERR_0000002F";
        } else if (i == 49) {
            return "ERR_00000030";
        } else if (i == 50) {
            return "ERR_00000031";
        } else if (i == 51) {
            return "ERR_00000032";
        } else if (i == 52) {
            return "ERR_00000033";
        } else if (i == 53) {
            return "ERR_00000034";
        } else if (i == 54) {
            return "ERR_00000035";
        } else if (i == 55) {
            return "ERR_00000036";
        } else if (i == 56) {
            return "ERR_00000037";
        } else if (i == 57) {
            return "ERR_00000038";
        } else if (i == 58) {
            return "ERR_00000039";
        } else if (i == 59) {
            return "ERR_0000003A";
        } else if (i == 60) {
            return "ERR_0000003B";
        } else if (i == 61) {
            return "ERR_0000003C";
        } else if (i == 62) {
            return "ERR_0000003D";
        } else if (i == 63) {
            return "ERR_0000003E";
        } else if (i == 64) {
            return "ERR_0000003F";
        } else if (i == 65) {
            return "ERR_00000040";
        } else if (i == 66) {
            return "ERR_00000041";
        } else if (i == 67) {
            return "ERR_00000042";
        } else if (i == 68) {
            return "ERR_00000043";
        } else if (i == 69) {
            return "ERR_00000044";
        } else if (i == 70) {
            return "ERR_00000045";
        } else if (i == 71) {
            return "ERR_00000046";
        } else if (i == 72) {
            return "ERR_00000047";
        } else if (i == 73) {
            return "ERR_00000048";
        } else if (i == 74) {
            return "ERR_00000049";
        } else if (i == 75) {
            return "ERR_0000004A";
        } else if (i == 76) {
            return "ERR_0000004B";
        } else if (i == 77) {
            return "ERR_0000004C";
        } else if (i == 78) {
            return "ERR_0000004D";
        } else if (i == 79) {
            return "ERR_0000004E";
        } else if (i == 80) {
            return "ERR_0000004F";
        } else if (i == 81) {
            return "ERR_00000050";
        } else if (i == 82) {
            return "ERR_00000051";
        } else if (i == 83) {
            return "ERR_00000052";
        } else if (i == 84) {
            return "ERR_00000053";
        } else if (i == 85) {
            return "ERR_00000054";
        } else if (i == 86) {
            return "ERR_00000055";
        } else if (i == 87) {
            return "ERR_00000056";
        } else if (i == 88) {
            return "ERR_00000057";
        } else if (i == 89) {
            return "ERR_00000058";
        } else if (i == 90) {
            return "ERR_00000059";
        } else if (i == 91) {
            return "ERR_0000005A";
        } else if (i == 92) {
            return "ERR_0000005B";
        } else if (i == 93) {
            return "ERR_0000005C";
        } else if (i == 94) {
            return "ERR_0000005D";
        } else if (i == 95) {
            return "ERR_0000005E";
        } else if (i == 96) {
            return "ERR_0000005F";
        } else if (i == 97) {
            return "ERR_00000060";
        } else if (i == 98) {
            return "ERR_00000061";
        } else if (i == 99) {
            return "ERR_00000062";
        } else if (i == 100) {
            return "ERR_00000063";
        } else if (i == 101) {
            return "ERR_00000064";
        } else if (i == 102) {
            return "ERR_00000065";
        } else if (i == 103) {
            return "ERR_00000066";
        } else if (i == 104) {
            return "ERR_00000067";
        } else if (i == 105) {
            return "ERR_00000068";
        } else if (i == 106) {
            return "ERR_00000069";
        } else if (i == 107) {
            return "ERR_0000006A";
        } else if (i == 108) {
            return "ERR_0000006B";
        } else if (i == 109) {
            return "ERR_0000006C";
        } else if (i == 110) {
            return "ERR_0000006D";
        } else if (i == 111) {
            return "ERR_0000006E";
        } else if (i == 112) {
            return "ERR_0000006F";
        } else if (i == 113) {
            return "ERR_00000070";
        } else if (i == 114) {
            return "ERR_00000071";
        } else if (i == 115) {
            return "ERR_00000072";
        } else if (i == 116) {
            return "ERR_00000073";

        } else if (i == 117) {
            return "ERR_00000074";
        } else if (i == 118) {
            return "ERR_00000075";
        } else if (i == 119) {
            return "ERR_00000076";
        } else if (i == 120) {
            return "ERR_00000077";
        } else if (i == 121) {
            return "ERR_00000078";
        } else if (i == 122) {
            return "ERR_00000079";
        } else if (i == 123) {
            return "ERR_0000007A";
        } else if (i == 124) {
            return "ERR_0000007B";
        } else if (i == 125) {
            return "ERR_0000007C";
        } else if (i == 126) {
            return "ERR_0000007D";
        } else if (i == 127) {
            return "ERR_0000007E";
        } else if (i == 128) {
            return "ERR_0000007F";
        } else if (i == 129) {
            return "ERR_00000080";
        } else if (i == 130) {
            return "ERR_00000081";
        } else if (i == 131) {
            return "ERR_00000082";
        } else if (i == 132) {
            return "ERR_00000083";
        } else if (i == 133) {
            return "ERR_00000084";
        } else if (i == 134) {
            return "ERR_00000085";
        } else if (i == 135) {
            return "ERR_00000086";
        } else if (i == 136) {
            return "ERR_00000087";
        } else if (i == 137) {
            return "ERR_00000088";
        } else if (i == 138) {
            return "ERR_00000089";
        } else if (i == 139) {
            return "ERR_0000008A";
        } else if (i == 140) {
            return "ERR_0000008B";
        } else if (i == 141) {
            return "ERR_0000008C";
        } else if (i == 142) {
            return "ERR_0000008D";
        } else if (i == 143) {
            return "ERR_0000008E";
        } else if (i == 144) {
            return "ERR_0000008F";
        } else if (i == 145) {
            return "ERR_00000090";
        } else if (i == 146) {
            return "ERR_00000091";
        } else if (i == 147) {
            return "ERR_00000092";
        } else if (i == 148) {
            return "ERR_00000093";
        } else if (i == 149) {
            return "ERR_00000094";
        } else if (i == 150) {
            return "ERR_00000095";
        } else if (i == 151) {
            return "ERR_00000096";
        } else if (i == 152) {
            return "ERR_00000097";
        } else if (i == 153) {
            return "ERR_00000098";
        } else if (i == 154) {
            return "ERR_00000099";
        } else if (i == 155) {
            return "ERR_0000009A";
        } else if (i == 156) {
            return "ERR_0000009B";
        } else if (i == 157) {
            return "ERR_0000009C";
        } else if (i == 158) {
            return "ERR_0000009D";
        } else if (i == 159) {
            return "ERR_0000009E";
        } else if (i == 160) {
            return "ERR_0000009F";
        } else if (i == 161) {
            return "ERR_000000A0";
        } else if (i == 162) {
            return "ERR_000000A1";
        } else if (i == 163) {
            return "ERR_000000A2";
        } else if (i == 164) {
            return "ERR_000000A3";
        } else if (i == 165) {
            return "ERR_000000A4";
        } else if (i == 166) {
            return "ERR_000000A5";
        } else if (i == 167) {
            return "ERR_000000A6";
        } else if (i == 168) {
            return "ERR_000000A7";
        } else if (i == 169) {
            return "ERR_000000A8";
        } else if (i == 170) {
            return "ERR_000000A9";
        } else if (i == 171) {
            return "ERR_000000AA";
        } else if (i == 172) {
            return "ERR_000000AB";
        } else if (i == 173) {
            return "ERR_000000AC";
        } else if (i == 174) {
            return "ERR_000000AD";
        } else if (i == 175) {
            return "ERR_000000AE";
        } else if (i == 176) {
            return "ERR_000000AF";
        } else if (i == 177) {
            return "ERR_000000B0";
        } else if (i == 178) {
            return "ERR_000000B1";
        } else if (i == 179) {
            return "ERR_000000B2";
        } else if (i == 180) {
            return "ERR_000000B3";
        } else if (i == 181) {
            return "ERR_000000B4";
        } else if (i == 182) {
            return "ERR_000000B5";
        } else if (i == 183) {
            return "ERR_000000B6";
        } else if (i == 184) {
            return "ERR_000000B7";
        } else if (i == 185) {
            return "ERR_000000B8";
        } else if (i == 186) {
            return "ERR_000000B9";
        } else if (i == 187) {
            return "ERR_000000BA";
        } else if (i == 188) {
            return "ERR_000000BB";
        } else if (i == 189) {
            return "ERR_000000BC";
        } else if (i == 190) {
            return "ERR_000000BD";
        } else if (i == 191) {
            return "ERR_000000BE";
        } else if (i == 192) {
            return "ERR_000000BF";
        } else if (i == 193) {
            return "ERR_000000C0";
        } else if (i == 194) {
            return "ERR_000000C1";
        } else if (i == 195) {
            return "ERR_000000C2";
        } else if (i == 196) {
            return "ERR_000000C3";
        } else if (i == 197) {
            return "ERR_000000C4";
        } else if (i == 198) {
            return "ERR_000000C5";
        } else if (i == 199) {
            return "ERR_000000C6";
        } else if (i == 200) {
            return "ERR_000000C7";
        } else if (i == 201) {
            return "ERR_000000C8";
        } else if (i == 202) {
            return "ERR_000000C9";
        } else if (i == 203) {
            return "ERR_000000CA";
        } else if (i == 204) {
            return "ERR_000000CB";
        } else if (i == 205) {
            return "ERR_000000CC";
        } else if (i == 206) {
            return "ERR_000000CD";
        } else if (i == 207) {
            return "ERR_000000CE";
        } else if (i == 208) {
            return "ERR_000000CF";
        } else if (i == 209) {
            return "ERR_000000D0";
        } else if (i == 210) {
            return "ERR_000000D1";
        } else if (i == 211) {
            return "ERR_000000D2";
        } else if (i == 212) {
            return "ERR_000000D3";
        } else if (i == 213) {
            return "ERR_000000D4";
        } else if (i == 214) {
            return "ERR_000000D5";
        } else if (i == 215) {
            return "ERR_000000D6";
        } else if (i == 216) {
            return "ERR_000000D7";
        } else if (i == 217) {
            return "ERR_000000D8";
        } else if (i == 218) {
            return "ERR_000000D9";
        } else if (i == 219) {
            return "ERR_000000DA";
        } else if (i == 220) {
            return "ERR_000000DB";
        } else if (i == 221) {
            return "ERR_000000DC";
        } else if (i == 222) {
            return "ERR_000000DD";
        } else if (i == 223) {
            return "ERR_000000DE";
        } else if (i == 224) {
            return "ERR_000000DF";
        } else if (i == 225) {
            return "ERR_000000E0";
        } else if (i == 226) {
            return "ERR_000000E1";
        } else if (i == 227) {
            return "ERR_000000E2";
        } else if (i == 228) {
            return "ERR_000000E3";
        } else if (i == 229) {
            return "ERR_000000E4";
        } else if (i == 230) {
            return "ERR_000000E5";
        } else if (i == 231) {
            return "ERR_000000E6";
        } else if (i == 232) {
            return "ERR_000000E7";
        } else if (i == 233) {
            return "ERR_000000E8";
        } else if (i == 234) {
            return "ERR_000000E9";
        } else if (i == 235) {
            return "ERR_000000EA";
        } else if (i == 236) {
            return "ERR_000000EB";
        } else if (i == 237) {
            return "ERR_000000EC";
        } else if (i == 238) {
            return "ERR_000000ED";
        } else if (i == 239) {
            return "ERR_000000EE";
        } else if (i == 240) {
            return "ERR_000000EF";
        } else if (i == 241) {
            return "ERR_000000F0";
        } else if (i == 242) {
            return "ERR_000000F1";
        } else if (i == 243) {
            return "ERR_000000F2";
        } else if (i == 244) {
            return "ERR_000000F3";
        } else if (i == 245) {
            return "ERR_000000F4";
        } else if (i == 246) {
            return "ERR_000000F5";
        } else if (i == 247) {
            return "ERR_000000F6";
        } else if (i == 248) {
            return "ERR_000000F7";
        } else if (i == 249) {
            return "ERR_000000F8";
        } else if (i == 250) {
            return "ERR_000000F9";
        } else if (i == 251) {
            return "ERR_000000FA";
        } else if (i == 252) {
            return "ERR_000000FB";
        } else if (i == 253) {
            return "ERR_000000FC";
        } else if (i == 254) {
            return "ERR_000000FD";
        } else if (i == 255) {
            return "ERR_000000FE";
        } else if (i == 256) {
            return "ERR_000000FF";
        } else if (i == 257) {
            return "ERR_00000100";
        } else if (i == 258) {
            return "ERR_00000101";
        } else if (i == 259) {
            return "ERR_00000102";
        } else if (i == 260) {
            return "ERR_00000103";
        } else if (i == 261) {
            return "ERR_00000104";
        } else if (i == 262) {
            return "ERR_00000105";
        } else if (i == 263) {
            return "ERR_00000106";
        } else if (i == 264) {
            return "ERR_00000107";
        } else if (i == 265) {
            return "ERR_00000108";
        } else if (i == 266) {
            return "ERR_00000109";

        } else if (i == 267) {
            return "ERR_0000010A";
        } else if (i == 268) {
            return "ERR_0000010B";
        } else if (i == 269) {
            return "ERR_0000010C";
        } else if (i == 270) {
            return "ERR_0000010D";
        } else if (i == 271) {
            return "ERR_0000010E";

        } else if (i == 272) {
            return "ERR_0000010F";

        } else if (i == 273) {
            return "ERR_00000110";

        } else if (i == 274) {
            return "ERR_00000111";
        } else if (i == 275) {
            return "ERR_00000112";

        } else if (i == 276) {
            return "ERR_00000113";
        } else if (i == 277) {
            return "ERR_00000114";

        } else if (i == 278) {
            return "ERR_00000115";

        } else if (i == 279) {
            return "ERR_00000116";

        } else if (i == 280) {
            return "ERR_00000117";

        } else if (i == 281) {
            return "ERR_00000118";

        } else if (i == 282) {
            return "ERR_00000119";

        } else if (i == 283) {
            return "ERR_0000011A";
        } else if (i == 284) {
            return "ERR_0000011B";
        } else if (i == 285) {
            return "ERR_0000011C";
        } else if (i == 286) {
            return "ERR_0000011D";
        } else if (i == 287) {
            return "ERR_0000011E";
        } else if (i == 288) {
            return "ERR_0000011F";
        } else if (i == 289) {
            return "ERR_00000120";
        } else if (i == 290) {
            return "ERR_00000121";
        } else if (i == 291) {
            return "ERR_00000122";
        } else if (i == 292) {
            return "ERR_00000123";
        } else if (i == 293) {
            return "ERR_00000124";
        } else if (i == 294) {
            return "ERR_00000125";
        } else if (i == 295) {
            return "ERR_00000126";
        } else if (i == 296) {
            return "ERR_00000127";
        } else if (i == 297) {
            return "ERR_00000128";
        } else if (i == 298) {
            return "ERR_00000129";
        } else if (i == 299) {
            return "ERR_0000012A";
        } else if (i == 300) {
            return "ERR_0000012B";
        } else if (i == 301) {
            return "ERR_0000012C";
        } else if (i == 302) {
            return "ERR_0000012D";
        } else if (i == 303) {
            return "ERR_0000012E";
        } else if (i == 304) {
            return "ERR_0000012F";
        } else if (i == 305) {
            return "ERR_00000130";
        } else if (i == 306) {
            return "ERR_00000131";
        } else if (i == 307) {
            return "ERR_00000132";
        } else if (i == 308) {
            return "ERR_00000133";
        } else if (i == 309) {
            return "ERR_00000134";
        } else if (i == 310) {
            return "ERR_00000135";
        } else if (i == 311) {
            return "ERR_00000136";

        } else if (i == 312) {
            return "ERR_00000137";
        } else if (i == 313) {
            return "ERR_00000138";
        } else if (i == 314) {
            return "ERR_00000139";
        } else if (i == 315) {
            return "ERR_0000013A";
        } else if (i == 316) {
            return "ERR_0000013B";
        } else if (i == 317) {
            return "ERR_0000013C";
        } else if (i == 318) {
            return "ERR_0000013D";
        } else if (i == 319) {
            return "ERR_0000013E";
        } else if (i == 320) {
            return "ERR_0000013F";
        } else if (i == 321) {
            return "ERR_00000140";
        } else if (i == 322) {
            return "ERR_00000141";
        } else if (i == 323) {
            return "ERR_00000142";
        } else if (i == 324) {
            return "ERR_00000143";
        } else if (i == 325) {
            return "ERR_00000144";
        } else if (i == 326) {
            return "ERR_00000145";
        } else if (i == 327) {
            return "ERR_00000146";
        } else if (i == 328) {
            return "ERR_00000147";
        } else if (i == 329) {
            return "ERR_00000148";
        } else if (i == 330) {
            return "ERR_00000149";
        } else if (i == 331) {
            return "ERR_0000014A";
        } else if (i == 332) {
            return "ERR_0000014B";
        } else if (i == 333) {
            return "ERR_0000014C";
        } else if (i == 334) {
            return "ERR_0000014D";
        } else if (i == 335) {
            return "ERR_0000014E";
        } else if (i == 336) {
            return "ERR_0000014F";
        } else if (i == 337) {
            return "ERR_00000150";
        } else if (i == 338) {
            return "ERR_00000151";
        } else if (i == 339) {
            return "ERR_00000152";
        } else if (i == 340) {
            return "ERR_00000153";
        } else if (i == 341) {
            return "ERR_00000154";
        } else if (i == 342) {
            return "ERR_00000155";
        } else if (i == 343) {
            return "ERR_00000156";
        } else if (i == 344) {
            return "ERR_00000157";
        } else if (i == 345) {
            return "ERR_00000158";

        } else if (i == 346) {
            return "ERR_00000159";
        } else if (i == 347) {
            return "ERR_0000015A";
        } else if (i == 348) {
            return "ERR_0000015B";
        } else if (i == 349) {
            return "ERR_0000015C";
        } else if (i == 350) {
            return "ERR_0000015D";
        } else if (i == 351) {
            return "ERR_0000015E";

        } else if (i == 352) {
            // From 352 through 362 the suffix equals i itself in hexadecimal. So 352 gives
            // ERR_00000160 and 362 gives ERR_0000016A, the last entry.
            return "ERR_00000160";
        } else if (i == 353) {
            return "ERR_00000161";
        } else if (i == 354) {
            return "ERR_00000162";
        } else if (i == 355) {
            return "ERR_00000163";
        } else if (i == 356) {
            return "ERR_00000164";
        } else if (i == 357) {
            return "ERR_00000165";
        } else if (i == 358) {
            return "ERR_00000166";
        } else if (i == 359) {
            return "ERR_00000167";
        } else if (i == 360) {
            return "ERR_00000168";
        } else if (i == 361) {
            return "ERR_00000169";
        } else if (i == 362) {
            return "ERR_0000016A";
        } else {
            // Zero, negatives and anything above 362 raise a NullPointerException here; no
            // fallback string is returned.
            throw null;
        }
    }

    /**
     * Holds the same seven-name table as statusNameOrNull, with the same 1-based codes; for
     * example, 5 returns "ABORTED". The difference is the fallback: here an unknown code throws a
     * NullPointerException, while statusNameOrNull returns the text "null".
     */
    public static String statusName(int i){
        if (i == 1) {
            return "READY";
        }else if (i == 2) {
            return "VIEWED";
        }else if (i == 3) {
            return "SUBMITTED";
        }else if (i == 4) {
            return "ERROR";
        }else if (i == 5) {
            return "ABORTED";
        }else if (i == 6)  {
            return "EXPIRED";
        }else if (i == 7) {
            return "COMPLETED";
        }else {
            throw null;
        }
    }

    /**
     * Codes 1 through 3 give "Singleton", "Factory" and "Scoped". Any other code throws a
     * NullPointerException.
     */
    public static String scopeName(int i){
        if (i == 1) {
            return "Singleton";
        }else if (i == 2) {
            return "Factory";
        }else if (i == 3) {
            return "Scoped";
        }else {
            throw null;
        }
    }

    /**
     * Four codes only: 1 to 3 give A, B and C, and 4 gives "NONE". Passing one of these names to
     * parseLatch does not always return the same code: "NONE" parses to 5 there. Unknown codes
     * throw a NullPointerException.
     */
    public static String latchName(int i){
        if (i == 1) {
            return "A";
        }else if (i == 2) {
            return "B";
        }else if (i == 3) {
            return "C";
        }else if (i == 4) {
            return "NONE";
        }else {
            throw null;
        }
    }

    /**
     * An unknown code returns the four-character String "null", not a null reference. A caller
     * checking for null will therefore never see one from here.
     */
    public static String sourceName(int i){
        if (i == 1) {
            return "SOURCE";
        }else if (i == 2) {
            return "TRANSFORMED";
        }else if (i == 3)  {
            return "NONE";
        }
        return "null";
    }

    /**
     * Codes 1 through 3 give the three state names. Anything else, including 0, returns the text
     * "null" rather than throwing.
     */
    public static String serviceStateName(int i){
        if (i == 1) {
            return "INITIALIZE";
        }else if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }else if (i == 3)  {
            return "DECODE_DATA";
        }
        return "null";
    }

    /**
     * Codes 1 through 6 map, in order, to INITIALIZE, RESOURCE_CACHE, DATA_CACHE, SOURCE, ENCODE
     * and FINISHED; for example, 4 returns "SOURCE". The same text is produced by sourceName for
     * code 1 and by serviceStateName for "INITIALIZE", so the returned name alone does not show
     * which table produced it. Unknown codes return "null".
     */
    public static String stageName(int i){
        if (i == 1) {
            return "INITIALIZE";
        }else if (i == 2) {
            return "RESOURCE_CACHE";
        }else if (i == 3)  {
            return "DATA_CACHE";
        }else if (i == 4)  {
            return "SOURCE";
        }else if (i == 5)  {
            return "ENCODE";
        }else if (i == 6)  {
            return "FINISHED";
        }
        return "null";
    }

    /**
     * Same mapping as statusName, but an out-of-range code returns the text "null" instead of
     * throwing. Callers must compare against that string, not against a null reference.
     */
    public static String statusNameOrNull(int i){
        if (i == 1) {
            return "READY";
        }else if (i == 2) {
            return "VIEWED";
        }else if (i == 3) {
            return "SUBMITTED";
        }else if (i == 4) {
            return "ERROR";
        }else if (i == 5) {
            return "ABORTED";
        }else if (i == 6)  {
            return "EXPIRED";
        }else if (i == 7) {
            return "COMPLETED";
        }
        return "null";
    }

    /**
     * Codes 1 through 8 give the eight constraint names; for example, 6 returns "TOP" and 8
     * returns "BASELINE". Code 0 and anything above 8 return the text "null".
     */
    public static String constraintName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        } else if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (i == 3) {
            return "VERTICAL_DIMENSION";
        } else if (i == 4) {
            return "LEFT";
        } else if (i == 5) {
            return "RIGHT";
        } else if (i == 6) {
            return "TOP";
        } else if (i == 7) {
            return "BOTTOM";
        } else if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }
}
