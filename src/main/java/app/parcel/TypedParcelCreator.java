/*
 * Decodes Android Parcel data into one of many record types, and encodes three of those types back
 * into a Parcel. An instance is bound to a single typeId for its whole life, and both newArray and
 * createFromParcel branch on that id, so the two always agree on which class they handle. Almost
 * every decoding branch follows the same sequence: read the object header to learn where the
 * object ends, loop over header ints and dispatch on the field id, check the final position, then
 * call the constructor with the collected values or their defaults. The static writers emit the
 * same field ids that the branches for typeId 26, 27 and 13 read back.
 */
package app.parcel;

import records.BundleHolder;
import records.ExtendedRecord;
import records.LinkedRecord;
import records.TaggedValue;
import records.ValueRecord;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import holders.BinderProxy;
import holders.IntentHolder;

import app.transport.AppointmentFontStyler;

import connection.ChannelInfo;
import connection.ConnectionState;
import connection.ErrorInfo;
import connection.FeatureDescriptor;
import connection.ServiceSession;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import client.AccessRequest;
import client.AccountAccess;
import client.BinderHolder;
import client.ClientInfo;
import client.ClientOptions;
import client.ScopeGroup;
import client.SessionBundle;
import client.VisibilityFlags;

import extensions.ScopeWrapper;

import java.util.ArrayList;

import kotlinx.coroutines.c0_2;

import markers.MarkerOptions;

import result.GenericParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator that builds one of several parcelable types; the type is chosen by the id
 * passed to the constructor. Unknown field ids in a parcel are skipped.
 */
public final class TypedParcelCreator implements Parcelable.Creator<Object> {
    /**
     * Set once in the constructor and read on every call. Values 0 through 28 select a specific
     * class. Any other value, negative numbers included, reaches the GenericParcel branch in both
     * newArray and createFromParcel, so the array type and the element type still match.
     */
    public final int typeId;

    /**
     * No range check is made here; an out-of-range id is not an error and just selects the
     * GenericParcel handling.
     */
    public TypedParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns an array whose runtime element type matches what createFromParcel builds for the
     * same typeId; for example typeId 21 gives LatLng[size]. Keep this table in step with the
     * decoding branches. If they drifted apart, storing a decoded object into the array would
     * throw ArrayStoreException at runtime.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.typeId) {
            case 0:
                return new GoogleSignInOptions[size];
            case 1:
                return new SignInAccount[size];
            case 2:
                return new IntentHolder[size];
            case 3:
                return new BinderProxy[size];
            case 4:
                return new Scope[size];
            case 5:
                return new Status[size];
            case 6:
                return new ScopeGroup[size];
            case 7:
                return new ClientInfo[size];
            case 8:
                return new AccountAccess[size];
            case 9:
                return new BinderHolder[size];
            case 10:
                return new VisibilityFlags[size];
            case 11:
                return new SessionBundle[size];
            case 12:
                return new AccessRequest[size];
            case 13:
                return new ClientOptions[size];
            case 14:
                return new ErrorInfo[size];
            case 15:
                return new FeatureDescriptor[size];
            case 16:
                return new ConnectionState[size];
            case 17:
                return new ChannelInfo[size];
            case 18:
                return new ServiceSession[size];
            case 19:
                return new CameraPosition[size];
            case 20:
                return new LatLngBounds[size];
            case 21:
                return new LatLng[size];
            case 22:
                return new MarkerOptions[size];
            case 23:
                return new GoogleMapOptions[size];
            case 24:
                return new LinkedRecord[size];
            case 25:
                return new BundleHolder[size];
            case 26:
                return new TaggedValue[size];
            case 27:
                return new ValueRecord[size];
            case 28:
                return new ExtendedRecord[size];
            default:
                return new GenericParcel[size];
        }
    }

    /**
     * Tests ids 0 through 20 one after another. From there, not-equal tests route 21, 23, 25 and
     * 27 to blocks placed after their nested siblings, so LatLng is decoded at the very end of the
     * method. Each branch consumes exactly one object starting at the parcel's current position.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The field is copied to a local once, and every comparison below reads this local.
        int typeId = this.typeId;
        if (typeId == 0) {
            // validateObjectHeader reads this object's header and returns the absolute offset
            // where its fields stop. The loop below stops at that offset, so any data that follows
            // in the parcel is left for the caller to read.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Every local starts with the value the constructor receives when its field id never
            // appears: 0, false or null in this branch.
            int version = 0;
            ArrayList scopes = null;
            Account account = null;
            boolean flag4 = false;
            boolean flag5 = false;
            boolean flag6 = false;
            String text7 = null;
            String text8 = null;
            ArrayList extensions = null;
            String text10 = null;
            // Each field starts with one header int. The (char) cast keeps only the low 16 bits,
            // which hold the field id; SafeParcelReader uses the full header to find the payload
            // size. If an id appears twice, the later value overwrites the earlier one.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                        break;
                    case 3:
                        account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 4:
                        flag4 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 5:
                        flag5 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 6:
                        flag6 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 7:
                        text7 = SafeParcelReader.createString(parcel, header);
                        break;
                    // The char literals '\b', '\t' and '\n' equal 8, 9 and 10, so this switch
                    // handles ids 1 through 10 in numeric order.
                    case '\b':
                        text8 = SafeParcelReader.createString(parcel, header);
                        break;
                    case '\t':
                        extensions = SafeParcelReader.createTypedList(parcel, header, ScopeWrapper.CREATOR);
                        break;
                    case '\n':
                        text10 = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        // Uses the size carried in the header to step past the payload, so the
                        // next readInt lands on the next header instead of inside unread data.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Checks that the read position ended exactly at end. If a field read ran past the
            // object's boundary, the library throws its parse exception here instead of returning
            // a partly built object.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field ids 1 to 10 in order, except that the id-9 list is first
            // passed through GoogleSignInOptions.m.
            return new GoogleSignInOptions(version, scopes, account, flag4, flag5, flag6, text7, text8, GoogleSignInOptions.m(extensions), text10);
        }
        if (typeId == 1) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // These two start as empty strings instead of null, so a parcel that lacks id 4 or id
            // 8 still passes non-null strings to SignInAccount. The id-7 account can remain null.
            String text4 = "";
            String text8 = "";
            GoogleSignInAccount googleSignInAccount = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 4:
                        text4 = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    case '\b':
                        text8 = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInAccount(text4, googleSignInAccount, text8);
        }
        // Only field id 1, the Intent, is read; every other id goes through the skip path. An
        // absent id 1 gives an IntentHolder holding null.
        if (typeId == 2) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Intent intent = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IntentHolder(intent);
        }
        if (typeId == 3) {
            // This is the one branch with no object header and no field loop. It reads a single
            // strong binder reference directly from the current position, so the data there must
            // be a bare binder and not a field-tagged object.
            return new BinderProxy(parcel.readStrongBinder());
        }
        if (typeId == 4) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // If id 1 is missing, version stays 0; if id 2 is missing, the scope string stays
            // null.
            String scopeUri = null;
            int version = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field != 1) {
                    if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        scopeUri = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    version = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes version (id 1) first even though the loop tests id 2 before id
            // 1; the order of the tests has no effect on the result.
            return new Scope(version, scopeUri);
        }
        if (typeId == 5) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PendingIntent pendingIntent = null;
            ErrorInfo errorInfo = null;
            String statusMessage = null;
            // Both ints default to 0. The message, pendingIntent and errorInfo default to null, so
            // a parcel holding only id 1 gives a Status with just a code.
            int versionCode = 0;
            int statusCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                // The data fields use ids 1 to 4, and the version uses id 1000. Because the cast
                // keeps 16 bits, ids up to 65535 can be told apart, and 1000 is matched here like
                // any other id.
                if (field == 1) {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                } else if (field == 2) {
                    statusMessage = SafeParcelReader.createString(parcel, header);
                } else if (field == 3) {
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                } else if (field == 4) {
                    errorInfo = (ErrorInfo) SafeParcelReader.createParcelable(parcel, header, ErrorInfo.CREATOR);
                } else if (field != 1000) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes versionCode (from id 1000) first, then the data fields in id
            // order 1 to 4.
            return new Status(versionCode, statusCode, statusMessage, pendingIntent, errorInfo);
        }
        if (typeId == 6) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // id 2 is a typed list of ClientInfo, each element decoded by ClientInfo.CREATOR. An
            // absent id 2 leaves the list null, not empty.
            ArrayList clientInfos = null;
            int number1 = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field != 1) {
                    if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        clientInfos = SafeParcelReader.createTypedList(parcel, header, ClientInfo.CREATOR);
                    }
                } else {
                    number1 = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ScopeGroup(number1, clientInfos);
        }
        if (typeId == 7) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text6 = null;
            String text7 = null;
            long value4 = 0;
            long value5 = 0;
            int number1 = 0;
            int number2 = 0;
            int number3 = 0;
            int number8 = 0;
            // number9 starts at -1 while every other int starts at 0. A parcel without id 9
            // therefore passes -1 as the ninth argument; a writer that wants 0 there has to
            // include the field.
            int number9 = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        number1 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        number2 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        number3 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        value4 = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 5:
                        value5 = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 6:
                        text6 = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        text7 = SafeParcelReader.createString(parcel, header);
                        break;
                    // '\b' and '\t' are 8 and 9, the last two ids this branch reads.
                    case '\b':
                        number8 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case '\t':
                        number9 = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field ids 1 to 9 in order: three ints, two longs, two strings, then
            // two more ints.
            return new ClientInfo(number1, number2, number3, value4, value5, text6, text7, number8, number9);
        }
        if (typeId == 8) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Account account = null;
            // Two nested parcelables, the Account at id 2 and the GoogleSignInAccount at id 4, are
            // each built by that class's own CREATOR. Either can stay null.
            GoogleSignInAccount googleSignInAccount = null;
            int number3 = 0;
            int number1 = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    number1 = SafeParcelReader.readInt(parcel, header);
                } else if (field == 2) {
                    account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else if (field == 3) {
                    number3 = SafeParcelReader.readInt(parcel, header);
                } else if (field != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes ids 1, 2, 3 and 4 in order.
            return new AccountAccess(number1, account, number3, googleSignInAccount);
        }
        if (typeId == 9) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // id 2 is a binder read with readIBinder and id 3 a nested ErrorInfo. Both stay null
            // if absent, and the two flags stay false.
            IBinder binder = null;
            ErrorInfo errorInfo = null;
            int number1 = 0;
            boolean flag4 = false;
            boolean flag5 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    number1 = SafeParcelReader.readInt(parcel, header);
                } else if (field == 2) {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                } else if (field == 3) {
                    errorInfo = (ErrorInfo) SafeParcelReader.createParcelable(parcel, header, ErrorInfo.CREATOR);
                } else if (field == 4) {
                    flag4 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    flag5 = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BinderHolder(number1, binder, errorInfo, flag4, flag5);
        }
        if (typeId == 10) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields arrive as an int at id 1, booleans at ids 2 and 3, and ints at ids 4 and 5.
            boolean flag2 = false;
            boolean flag3 = false;
            int number1 = 0;
            int number4 = 0;
            int number5 = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    number1 = SafeParcelReader.readInt(parcel, header);
                } else if (field == 2) {
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 3) {
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 4) {
                    number4 = SafeParcelReader.readInt(parcel, header);
                } else if (field != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    number5 = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Argument order differs from id order: the three ints (ids 1, 4, 5) come first, then
            // the two booleans (ids 2, 3). Swapping them would compile only where types happen to
            // line up, so check carefully when editing.
            return new VisibilityFlags(number1, number4, number5, flag2, flag3);
        }
        if (typeId == 11) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int number3 = 0;
            AccessRequest accessRequest = null;
            Bundle bundle = null;
            // A typed array of FeatureDescriptor at id 2. An absent id leaves null, not an empty
            // array.
            FeatureDescriptor[] features = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                } else if (field == 2) {
                    features = (FeatureDescriptor[]) SafeParcelReader.createTypedArray(parcel, header, FeatureDescriptor.CREATOR);
                } else if (field != 3) {
                    if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accessRequest = (AccessRequest) SafeParcelReader.createParcelable(parcel, header, AccessRequest.CREATOR);
                    }
                } else {
                    number3 = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow ids 1 to 4 in order: bundle, features array, int, then the nested
            // AccessRequest.
            return new SessionBundle(bundle, features, number3, accessRequest);
        }
        if (typeId == 12) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // id 1 is a nested VisibilityFlags, built by VisibilityFlags.CREATOR, and ids 4 and 6
            // are int arrays that stay null when absent or empty.
            VisibilityFlags visibilityFlags = null;
            int number5 = 0;
            boolean flag2 = false;
            boolean flag3 = false;
            int[] numbers4 = null;
            int[] numbers6 = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    visibilityFlags = (VisibilityFlags) SafeParcelReader.createParcelable(parcel, header, VisibilityFlags.CREATOR);
                } else if (field == 2) {
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 3) {
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 4) {
                    // readSize returns the payload byte count and leaves the position at the
                    // payload start, which is saved here. A size of 0 gives null. Otherwise
                    // createIntArray reads the length-prefixed array, and the position is then
                    // moved to position + size. For example, a payload of 12 bytes starting at
                    // offset 100 sends the next header read to 112, whatever createIntArray itself
                    // consumed.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int position = parcel.dataPosition();
                    if (size == 0) {
                        numbers4 = null;
                    } else {
                        numbers4 = parcel.createIntArray();
                        parcel.setDataPosition(position + size);
                    }
                } else if (field == 5) {
                    number5 = SafeParcelReader.readInt(parcel, header);
                } else if (field != 6) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    // Same handling as id 4: zero size gives null, otherwise the array is read and
                    // the position is moved to the field's end so the next header read starts in
                    // the right place.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int position = parcel.dataPosition();
                    if (size == 0) {
                        numbers6 = null;
                    } else {
                        numbers6 = parcel.createIntArray();
                        parcel.setDataPosition(position + size);
                    }
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor receives ids 1 to 6 in order. Note that number5 (an int) sits
            // between the two arrays.
            return new AccessRequest(visibilityFlags, flag2, flag3, numbers4, number5, numbers6);
        }
        if (typeId == 13) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // When their ids are absent, scopes and both feature arrays fall back to ClientOptions
            // constants, and extras falls back to a new empty Bundle instead of null.
            // defaultFeatures and apiFeatures start as the same array object, so if neither id 10
            // nor id 11 is present, both constructor arguments refer to
            // ClientOptions.DEFAULT_FEATURES itself.
            Scope[] scopes = ClientOptions.DEFAULT_SCOPES;
            Bundle extras = new Bundle();
            FeatureDescriptor[] defaultFeatures = ClientOptions.DEFAULT_FEATURES;
            FeatureDescriptor[] apiFeatures = defaultFeatures;
            String text4 = null;
            Account account = null;
            IBinder binder = null;
            String text15 = null;
            int number1 = 0;
            int number2 = 0;
            int number3 = 0;
            boolean flag12 = false;
            int number13 = 0;
            boolean flag14 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        number1 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        number2 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        number3 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        text4 = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        binder = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    case 6:
                        // A present id 6 replaces the default scopes with the decoded array, even
                        // when that array is empty.
                        scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                        break;
                    case 7:
                        // A present id 7 replaces the fresh empty Bundle with whatever
                        // createBundle returns.
                        extras = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case '\b':
                        account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    // There is no case for id 9, so an id 9 would fall to default and be skipped;
                    // writeClientOptions below does not write id 9 either. '\n', '\f' and '\r' are
                    // 10, 12 and 13.
                    case '\n':
                        defaultFeatures = (FeatureDescriptor[]) SafeParcelReader.createTypedArray(parcel, header, FeatureDescriptor.CREATOR);
                        break;
                    case 11:
                        apiFeatures = (FeatureDescriptor[]) SafeParcelReader.createTypedArray(parcel, header, FeatureDescriptor.CREATOR);
                        break;
                    case '\f':
                        flag12 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case '\r':
                        number13 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 14:
                        flag14 = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 15:
                        text15 = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow ids 1 to 8 and then 10 to 15 in order, matching the write order in
            // writeClientOptions.
            return new ClientOptions(number1, number2, number3, text4, binder, scopes, extras, account, defaultFeatures, apiFeatures, flag12, number13, flag14, text15);
        }
        if (typeId == 14) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Two ints at ids 1 and 2, a PendingIntent at id 3 and a string at id 4. Absent values
            // stay 0 or null.
            String text4 = null;
            int number2 = 0;
            PendingIntent pendingIntent = null;
            int number1 = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    number1 = SafeParcelReader.readInt(parcel, header);
                } else if (field == 2) {
                    number2 = SafeParcelReader.readInt(parcel, header);
                } else if (field == 3) {
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                } else if (field != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    text4 = SafeParcelReader.createString(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ErrorInfo(number1, number2, pendingIntent, text4);
        }
        if (typeId == 15) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text1 = null;
            int number2 = 0;
            // value3 starts at -1, not 0, so a parcel without id 3 gives -1. The constructor takes
            // number2 (id 2) before text1 (id 1).
            long value3 = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    text1 = SafeParcelReader.createString(parcel, header);
                } else if (field == 2) {
                    number2 = SafeParcelReader.readInt(parcel, header);
                } else if (field != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    value3 = SafeParcelReader.readLong(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FeatureDescriptor(number2, text1, value3);
        }
        if (typeId == 16) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A string at id 1, a binder at id 4, and four booleans at ids 2, 3, 5 and 6.
            String text1 = null;
            boolean flag2 = false;
            boolean flag3 = false;
            IBinder binder = null;
            boolean flag5 = false;
            boolean flag6 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    text1 = SafeParcelReader.createString(parcel, header);
                } else if (field == 2) {
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 3) {
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 4) {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                } else if (field == 5) {
                    flag5 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field != 6) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    flag6 = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow ids 1 to 6 in order.
            return new ConnectionState(text1, flag2, flag3, binder, flag5, flag6);
        }
        if (typeId == 17) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String text2 = null;
            int number3 = 0;
            int number4 = 0;
            // The boolean is id 1 but is the last constructor argument; the string (id 2) and ints
            // (ids 3, 4) come first.
            boolean flag1 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    flag1 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field == 2) {
                    text2 = SafeParcelReader.createString(parcel, header);
                } else if (field == 3) {
                    number3 = SafeParcelReader.readInt(parcel, header);
                } else if (field != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    number4 = SafeParcelReader.readInt(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ChannelInfo(text2, number3, number4, flag1);
        }
        if (typeId == 18) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A string at id 1, a binder at id 2, and booleans at ids 3 and 4, passed to the
            // constructor in that order.
            String text1 = null;
            IBinder binder = null;
            boolean flag3 = false;
            boolean flag4 = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    text1 = SafeParcelReader.createString(parcel, header);
                } else if (field == 2) {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                } else if (field == 3) {
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                } else if (field != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    flag4 = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ServiceSession(text1, binder, flag3, flag4);
        }
        if (typeId == 19) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Fields start at id 2; no id 1 is read, and any id 1 in the data is skipped. The
            // target stays null and the three floats stay 0.0 when absent.
            LatLng target = null;
            float zoom = 0.0f;
            float tilt = 0.0f;
            float bearing = 0.0f;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 2) {
                    target = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                } else if (field == 3) {
                    zoom = SafeParcelReader.readFloat(parcel, header);
                } else if (field == 4) {
                    tilt = SafeParcelReader.readFloat(parcel, header);
                } else if (field != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bearing = SafeParcelReader.readFloat(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes ids 2 to 5 in order: target, then three floats.
            return new CameraPosition(target, zoom, tilt, bearing);
        }
        if (typeId == 20) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Both corners are nested LatLng objects at ids 2 and 3. If either id is missing, that
            // corner is passed to LatLngBounds as null.
            LatLng southwest = null;
            LatLng northeast = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 2) {
                    southwest = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                } else if (field != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    northeast = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LatLngBounds(southwest, northeast);
        }
        // True for every id except 21. The LatLng decoding therefore sits after this whole nested
        // block, at the end of the method.
        if (typeId != 21) {
            if (typeId == 22) {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                LatLng position = null;
                String text3 = null;
                String text4 = null;
                IBinder binder = null;
                float value6 = 0.0f;
                float value7 = 0.0f;
                boolean flag8 = false;
                boolean flag9 = false;
                boolean flag10 = false;
                float value11 = 0.0f;
                // value12 starts at 0.5 and value14 at 1.0, while the other floats start at 0.0. A
                // parcel that omits ids 12 or 14 gets those non-zero values.
                float value12 = 0.5f;
                float value13 = 0.0f;
                float value14 = 1.0f;
                float value15 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // An else-if chain over ids 2 to 15. As in the other branches, no id 1 is
                    // read.
                    if (field == 2) {
                        position = (LatLng) SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        text3 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        text4 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    } else if (field == 6) {
                        value6 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field == 7) {
                        value7 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field == 8) {
                        flag8 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 9) {
                        flag9 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 10) {
                        flag10 = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 11) {
                        value11 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field == 12) {
                        value12 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field == 13) {
                        value13 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field == 14) {
                        value14 = SafeParcelReader.readFloat(parcel, header);
                    } else if (field != 15) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        value15 = SafeParcelReader.readFloat(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor receives ids 2 to 15 in order: position, two strings, binder,
                // two floats, three booleans, then five floats.
                return new MarkerOptions(position, text3, text4, binder, value6, value7, flag8, flag9, flag10, value11, value12, value13, value14, value15);
            }
            // True for every id except 23, so GoogleMapOptions decoding follows the nested block
            // further down.
            if (typeId != 23) {
                if (typeId == 24) {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    String text2 = null;
                    String text3 = null;
                    String text7 = null;
                    // Three nested TaggedValue fields at ids 8, 10 and 12 and one ValueRecord at
                    // id 4. writeTaggedValue and writeValueRecord below emit the field layouts
                    // that those two record types use.
                    TaggedValue taggedValue8 = null;
                    TaggedValue taggedValue10 = null;
                    TaggedValue taggedValue12 = null;
                    boolean flag6 = false;
                    ValueRecord valueRecord = null;
                    long value5 = 0;
                    long value9 = 0;
                    long value11 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field == 2) {
                            text2 = SafeParcelReader.createString(parcel, header);
                        } else if (field == 3) {
                            text3 = SafeParcelReader.createString(parcel, header);
                        } else if (field == 4) {
                            valueRecord = (ValueRecord) SafeParcelReader.createParcelable(parcel, header, ValueRecord.CREATOR);
                        } else if (field == 5) {
                            value5 = SafeParcelReader.readLong(parcel, header);
                        } else if (field == 6) {
                            flag6 = SafeParcelReader.readBoolean(parcel, header);
                        } else if (field == 7) {
                            text7 = SafeParcelReader.createString(parcel, header);
                        } else if (field == 8) {
                            taggedValue8 = (TaggedValue) SafeParcelReader.createParcelable(parcel, header, TaggedValue.CREATOR);
                        } else if (field == 9) {
                            value9 = SafeParcelReader.readLong(parcel, header);
                        } else if (field == 10) {
                            taggedValue10 = (TaggedValue) SafeParcelReader.createParcelable(parcel, header, TaggedValue.CREATOR);
                        } else if (field == 11) {
                            value11 = SafeParcelReader.readLong(parcel, header);
                        } else if (field != 12) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            taggedValue12 = (TaggedValue) SafeParcelReader.createParcelable(parcel, header, TaggedValue.CREATOR);
                        }
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    // The constructor takes ids 2 to 12 in order, so string, string, ValueRecord,
                    // long, flag, string, then alternating TaggedValue and long values.
                    return new LinkedRecord(text2, text3, valueRecord, value5, flag6, text7, taggedValue8, value9, taggedValue10, value11, taggedValue12);
                }
                // True for every id except 25, so BundleHolder decoding is placed after the nested
                // block.
                if (typeId != 25) {
                    if (typeId == 26) {
                        int end = SafeParcelReader.validateObjectHeader(parcel);
                        String text2 = null;
                        String text4 = null;
                        // id 3 is a nested BundleHolder; writeTaggedValue writes its bundle under
                        // that same id.
                        BundleHolder bundleHolder = null;
                        long value5 = 0;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char field = (char) header;
                            if (field == 2) {
                                text2 = SafeParcelReader.createString(parcel, header);
                            } else if (field == 3) {
                                bundleHolder = (BundleHolder) SafeParcelReader.createParcelable(parcel, header, BundleHolder.CREATOR);
                            } else if (field == 4) {
                                text4 = SafeParcelReader.createString(parcel, header);
                            } else if (field != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                value5 = SafeParcelReader.readLong(parcel, header);
                            }
                        }
                        SafeParcelReader.ensureAtEnd(parcel, end);
                        // Arguments follow ids 2 to 5, the same ids and order that
                        // writeTaggedValue writes.
                        return new TaggedValue(text2, bundleHolder, text4, value5);
                    }
                    // True for every id except 27, so ValueRecord decoding comes after the nested
                    // block.
                    if (typeId != 27) {
                        if (typeId == 28) {
                            int end = SafeParcelReader.validateObjectHeader(parcel);
                            String text2 = null;
                            String text3 = null;
                            String text4 = null;
                            String text5 = null;
                            String text8 = null;
                            String text12 = null;
                            String text19 = null;
                            String text24 = null;
                            // text25 and text26 start as empty strings instead of null, so an
                            // absent id 25 or 26 still gives a non-null string.
                            String text25 = "";
                            String text26 = "";
                            String text27 = null;
                            ArrayList<String> strings23 = null;
                            Boolean optionalFlag21 = null;
                            long value6 = 0;
                            long value7 = 0;
                            long value13 = 0;
                            long value14 = 0;
                            long value22 = 0;
                            long value29 = 0;
                            // value11 starts at -2147483648, which is Integer.MIN_VALUE widened to
                            // long. This lets an absent id 11 be told apart from a present 0.
                            long value11 = -2147483648L;
                            // flag9 and flag16 start as true, unlike the other flags. A writer
                            // must send false explicitly to turn them off.
                            boolean flag9 = true;
                            boolean flag10 = false;
                            int number15 = 0;
                            boolean flag16 = true;
                            boolean flag18 = false;
                            boolean flag28 = false;
                            while (parcel.dataPosition() < end) {
                                int header = parcel.readInt();
                                // The cases cover ids 2 to 29 except 17 and 20. Those two, along
                                // with id 1, fall to default and are skipped.
                                switch ((char) header) {
                                    case 2:
                                        text2 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 3:
                                        text3 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 4:
                                        text4 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 5:
                                        text5 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 6:
                                        value6 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case 7:
                                        value7 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case '\b':
                                        text8 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case '\t':
                                        flag9 = SafeParcelReader.readBoolean(parcel, header);
                                        break;
                                    case '\n':
                                        flag10 = SafeParcelReader.readBoolean(parcel, header);
                                        break;
                                    case 11:
                                        value11 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case '\f':
                                        text12 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case '\r':
                                        value13 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case 14:
                                        value14 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case 15:
                                        number15 = SafeParcelReader.readInt(parcel, header);
                                        break;
                                    case 16:
                                        flag16 = SafeParcelReader.readBoolean(parcel, header);
                                        break;
                                    case 18:
                                        flag18 = SafeParcelReader.readBoolean(parcel, header);
                                        break;
                                    case 19:
                                        text19 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    // The size from readSize decides between null and a value. A
                                    // size of 0 gives null, which keeps "not set" separate from
                                    // false. Otherwise c0_2.I0 is called with the size and 4, and
                                    // one int is read, with any nonzero value becoming true.
                                    case 21: {
                                        int size = SafeParcelReader.readSize(parcel, header);
                                        if (size == 0) {
                                            optionalFlag21 = null;
                                        } else {
                                            c0_2.I0(parcel, size, 4);
                                            optionalFlag21 = parcel.readInt() != 0;
                                        }
                                        break;
                                    }
                                    case 22:
                                        value22 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    case 23: {
                                        // Same pattern as the int arrays: zero size gives null,
                                        // otherwise createStringArrayList reads the list and the
                                        // position is moved to the saved start plus size.
                                        int size = SafeParcelReader.readSize(parcel, header);
                                        int position = parcel.dataPosition();
                                        if (size == 0) {
                                            strings23 = null;
                                        } else {
                                            strings23 = parcel.createStringArrayList();
                                            parcel.setDataPosition(position + size);
                                        }
                                        break;
                                    }
                                    case 24:
                                        text24 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 25:
                                        text25 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 26:
                                        text26 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 27:
                                        text27 = SafeParcelReader.createString(parcel, header);
                                        break;
                                    case 28:
                                        flag28 = SafeParcelReader.readBoolean(parcel, header);
                                        break;
                                    case 29:
                                        value29 = SafeParcelReader.readLong(parcel, header);
                                        break;
                                    default:
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                        break;
                                }
                            }
                            SafeParcelReader.ensureAtEnd(parcel, end);
                            // Arguments follow ascending ids with 17 and 20 left out, so the
                            // Boolean (id 21) sits between text19 and value22.
                            return new ExtendedRecord(text2, text3, text4, text5, value6, value7, text8, flag9, flag10, value11, text12, value13, value14, number15, flag16, flag18, text19, optionalFlag21, value22, strings23, text24, text25, text26, text27, flag28, value29);
                        }
                        // Reached for any typeId outside 0 to 28, matching newArray's default
                        // case. It reads ints at ids 1 and 2 and an Intent at id 3.
                        int end = SafeParcelReader.validateObjectHeader(parcel);
                        int number1 = 0;
                        Intent intent = null;
                        int number2 = 0;
                        while (parcel.dataPosition() < end) {
                            int header = parcel.readInt();
                            char field = (char) header;
                            if (field == 1) {
                                number1 = SafeParcelReader.readInt(parcel, header);
                            } else if (field == 2) {
                                number2 = SafeParcelReader.readInt(parcel, header);
                            } else if (field != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        }
                        SafeParcelReader.ensureAtEnd(parcel, end);
                        return new GenericParcel(number1, number2, intent);
                    }
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    String text2 = null;
                    int number1 = 0;
                    Float floatValue5 = null;
                    String text6 = null;
                    String text7 = null;
                    // Ids 4, 5 and 8 are nullable boxed values. A missing field leaves null, and
                    // writeValueRecord leaves the field out exactly when the value is null.
                    Double doubleValue8 = null;
                    Long longValue4 = null;
                    long value3 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                number1 = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 2:
                                text2 = SafeParcelReader.createString(parcel, header);
                                break;
                            case 3:
                                value3 = SafeParcelReader.readLong(parcel, header);
                                break;
                            case 4: {
                                // A zero-size field gives null. Otherwise c0_2.I0 is called with
                                // the size and 8 before the long is read, so the next header read
                                // starts after those 8 bytes.
                                int size = SafeParcelReader.readSize(parcel, header);
                                if (size == 0) {
                                    longValue4 = null;
                                } else {
                                    c0_2.I0(parcel, size, 8);
                                    longValue4 = parcel.readLong();
                                }
                                break;
                            }
                            case 5:
                                // readFloatObject returns null for a zero-size field and a boxed
                                // float otherwise. That matches the 4-byte float that
                                // writeValueRecord writes.
                                floatValue5 = SafeParcelReader.readFloatObject(parcel, header);
                                break;
                            case 6:
                                text6 = SafeParcelReader.createString(parcel, header);
                                break;
                            case 7:
                                text7 = SafeParcelReader.createString(parcel, header);
                                break;
                            case 8: {
                                // Handled like id 4, except the 8-byte payload is read as a
                                // double.
                                int size = SafeParcelReader.readSize(parcel, header);
                                if (size == 0) {
                                    doubleValue8 = null;
                                } else {
                                    c0_2.I0(parcel, size, 8);
                                    doubleValue8 = parcel.readDouble();
                                }
                                break;
                            }
                            default:
                                SafeParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    // The constructor receives ids 1 to 8 in order, the same order
                    // writeValueRecord writes them.
                    return new ValueRecord(number1, text2, value3, longValue4, floatValue5, text6, text7, doubleValue8);
                }
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Only id 2 is read; it holds the Bundle. Any other id is skipped, and a missing
                // id 2 gives a BundleHolder holding null.
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            int end = SafeParcelReader.validateObjectHeader(parcel);
            CameraPosition camera = null;
            Float option16 = null;
            Float option17 = null;
            LatLngBounds bounds = null;
            // Byte options start at -1 and the int option at 0. The two Float options and the
            // nested camera and bounds start as null, so each option missing from the parcel stays
            // in its own "not set" state.
            byte option2 = -1;
            byte option3 = -1;
            int option4 = 0;
            byte option6 = -1;
            byte option7 = -1;
            byte option8 = -1;
            byte option9 = -1;
            byte option10 = -1;
            byte option11 = -1;
            byte option12 = -1;
            byte option14 = -1;
            byte option15 = -1;
            byte option19 = -1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // There is no case for id 13, so it is skipped. Ids 16 and 17 are boxed floats
                // that stay null when their size is zero.
                switch ((char) header) {
                    case 2:
                        option2 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 3:
                        option3 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 4:
                        option4 = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        camera = (CameraPosition) SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                        break;
                    case 6:
                        option6 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 7:
                        option7 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 8:
                        option8 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 9:
                        option9 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 10:
                        option10 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 11:
                        option11 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 12:
                        option12 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 14:
                        option14 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 15:
                        option15 = SafeParcelReader.readByte(parcel, header);
                        break;
                    case 16:
                        option16 = SafeParcelReader.readFloatObject(parcel, header);
                        break;
                    case 17:
                        option17 = SafeParcelReader.readFloatObject(parcel, header);
                        break;
                    case 18:
                        bounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                        break;
                    case 19:
                        option19 = SafeParcelReader.readByte(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow ids 2 to 19 in ascending order, without 13.
            return new GoogleMapOptions(option2, option3, option4, camera, option6, option7, option8, option9, option10, option11, option12, option14, option15, option16, option17, bounds, option19);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both coordinates stay 0.0 when their id is missing, so an empty object decodes to
        // LatLng(0.0, 0.0).
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char) header;
            if (field == 2) {
                // The header and 8 go to c0_2.L0 before the raw double is read; 8 matches the byte
                // size of the double that follows.
                c0_2.L0(parcel, header, 8);
                latitude = parcel.readDouble();
            } else if (field != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                c0_2.L0(parcel, header, 8);
                longitude = parcel.readDouble();
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(latitude, longitude);
    }

    /**
     * Writes the layout that the typeId 26 branch reads: a string at id 2, the nested parcelable
     * at id 3, a string at id 4 and a long at id 5. The handle returned by beginHeader must be
     * passed to endHeader once all fields are written, so that they fall inside the object
     * boundary the reader gets from validateObjectHeader.
     */
    public static void writeTaggedValue(TaggedValue taggedValue, Parcel parcel, int flags) {
        int beginHeader = AppointmentFontStyler.beginHeader(parcel, 20293);
        AppointmentFontStyler.writeString(parcel, 2, taggedValue.tag);
        // flags is passed on unchanged to the nested parcelable's own write.
        AppointmentFontStyler.writeParcelable(parcel, 3, taggedValue.bundle, flags);
        AppointmentFontStyler.writeString(parcel, 4, taggedValue.source);
        AppointmentFontStyler.writeLong(parcel, 5, taggedValue.timestamp);
        AppointmentFontStyler.endHeader(parcel, beginHeader);
    }

    /**
     * This writes the field ids that typeId 27 reads. Fields 4, 5 and 8 are written by hand because
     * a null value has to leave the field out entirely.
     */
    public static void writeValueRecord(ValueRecord valueRecord, Parcel parcel) {
        // Opens the object the same way as writeTaggedValue. There is no flags parameter because
        // none of these fields is a nested parcelable.
        int beginHeader = AppointmentFontStyler.beginHeader(parcel, 20293);
        // Ids 1 to 3 always go through the helper calls, so version, name and timestamp are
        // written even when they hold default values.
        AppointmentFontStyler.writeInt(parcel, 1, valueRecord.version);
        AppointmentFontStyler.writeString(parcel, 2, valueRecord.name);
        AppointmentFontStyler.writeLong(parcel, 3, valueRecord.timestamp);
        Long longValue = valueRecord.longValue;
        // On the reading side, an absent id 4 leaves longValue4 null, so a null Long comes back as
        // null and not as 0.
        if (longValue != null) {
            // Header for field 4 with an 8-byte payload.
            parcel.writeInt(524292);
            parcel.writeLong(longValue);
        }
        Float floatValue = valueRecord.floatValue;
        // A null value writes nothing. 262149 is (4 << 16) | 5, so the id is 5 and the size is 4
        // bytes, matching one float on the reading side.
        if (floatValue != null) {
            // Header for field 5 with a 4-byte payload.
            parcel.writeInt(262149);
            parcel.writeFloat(floatValue);
        }
        // Ids 6 and 7 are the two strings. They sit between the float and the double, matching the
        // reader's id order.
        AppointmentFontStyler.writeString(parcel, 6, valueRecord.stringValue);
        AppointmentFontStyler.writeString(parcel, 7, valueRecord.source);
        Double doubleValue = valueRecord.doubleValue;
        // An absent id 8 decodes to a null Double, so omitting the field is how null round-trips.
        if (doubleValue != null) {
            // Header for field 8 with an 8-byte payload.
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue);
        }
        // Closes the object opened at the top. Any field written after this call would fall
        // outside the object and be read as part of whatever follows.
        AppointmentFontStyler.endHeader(parcel, beginHeader);
    }

    /**
     * Writes the ids that the typeId 13 branch reads, 1 to 8 and 10 to 15; id 9 is written neither
     * here nor read there. The reader accepts any id order, but this ascending order matches the
     * constructor's argument order.
     */
    public static void writeClientOptions(ClientOptions clientOptions, Parcel parcel, int flags) {
        int beginHeader = AppointmentFontStyler.beginHeader(parcel, 20293);
        AppointmentFontStyler.writeInt(parcel, 1, clientOptions.version);
        AppointmentFontStyler.writeInt(parcel, 2, clientOptions.serviceId);
        AppointmentFontStyler.writeInt(parcel, 3, clientOptions.clientVersion);
        AppointmentFontStyler.writeString(parcel, 4, clientOptions.packageName);
        AppointmentFontStyler.writeBinder(parcel, 5, clientOptions.binder);
        // flags is passed on to every nested parcelable write: the scopes array, the account and
        // both feature arrays.
        AppointmentFontStyler.writeTypedArray(parcel, 6, clientOptions.scopes, flags);
        AppointmentFontStyler.writeBundle(parcel, 7, clientOptions.extras);
        AppointmentFontStyler.writeParcelable(parcel, 8, clientOptions.account, flags);
        AppointmentFontStyler.writeTypedArray(parcel, 10, clientOptions.defaultFeatures, flags);
        AppointmentFontStyler.writeTypedArray(parcel, 11, clientOptions.apiFeatures, flags);
        AppointmentFontStyler.writeBoolean(parcel, 12, clientOptions.infoRequested);
        AppointmentFontStyler.writeInt(parcel, 13, clientOptions.connectionType);
        AppointmentFontStyler.writeBoolean(parcel, 14, clientOptions.optionFlag);
        // The last field, id 15, is written just before endHeader closes the object begun on the
        // first line.
        AppointmentFontStyler.writeString(parcel, 15, clientOptions.tag);
        AppointmentFontStyler.endHeader(parcel, beginHeader);
    }
}
