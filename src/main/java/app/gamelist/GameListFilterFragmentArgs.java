/*
 * Navigation arguments for the filter screen, holding one required array of GameFilterType under
 * the key gameFilterList in a HashMap. fromBundle reads and checks the bundle, rejecting a missing
 * or null array. The getter, equals, hashCode and toString all work from that map entry.
 */
package app.gamelist;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.type.GameFilterType;

import java.util.Arrays;
import java.util.HashMap;

public final class GameListFilterFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap values;

    public GameListFilterFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the entries, so later changes to the caller's map do not affect these arguments.
     */
    public GameListFilterFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.values = map;
        map.putAll(hashMap);
    }

    public static GameListFilterFragmentArgs fromBundle(Bundle bundle) {
        GameListFilterFragmentArgs gameListFilterFragmentArgs = new GameListFilterFragmentArgs();
        // Both a missing key and a key with a null value end in an IllegalArgumentException, so a
        // returned instance always holds a non-null array.
        if (CommonUtils2.bundleHasKey(GameListFilterFragmentArgs.class, bundle, "gameFilterList")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("gameFilterList");
            GameFilterType[] gameFilterTypes = null;
            if (parcelableArray != null) {
                // getParcelableArray yields a Parcelable array, which cannot be cast to
                // GameFilterType[]. Copying into a typed array makes System.arraycopy check each
                // element, and it throws ArrayStoreException for an element of another type.
                gameFilterTypes = new GameFilterType[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, gameFilterTypes, 0, parcelableArray.length);
            }
            if (gameFilterTypes != null) {
                gameListFilterFragmentArgs.values.put("gameFilterList", gameFilterTypes);
                return gameListFilterFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"gameFilterList\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"gameFilterList\" is missing and does not have an android:defaultValue");
    }

    public final GameFilterType[] getGameFilterList() {
        return (GameFilterType[]) this.values.get("gameFilterList");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameListFilterFragmentArgs.class != obj.getClass()) {
            return false;
        }
        GameListFilterFragmentArgs gameListFilterFragmentArgs = (GameListFilterFragmentArgs) obj;
        if (this.values.containsKey("gameFilterList") != gameListFilterFragmentArgs.values.containsKey("gameFilterList")) {
            return false;
        }
        // Arrays do not compare their contents in equals, so two instances are equal only when
        // they hold the same array object or both lack one.
        return getGameFilterList() != null ? getGameFilterList().equals(gameListFilterFragmentArgs.getGameFilterList()) : gameListFilterFragmentArgs.getGameFilterList() == null;
    }

    @Override
    public final int hashCode() {
        // Hashes the elements' contents; with no array the value is 31 + 0 = 31.
        return 31 + Arrays.hashCode(getGameFilterList());
    }

    @Override
    public final String toString() {
        // The array is concatenated directly, which prints its identity string rather than its
        // elements.
        return "GameListFilterFragmentArgs{gameFilterList=" + getGameFilterList() + "}";
    }
}
