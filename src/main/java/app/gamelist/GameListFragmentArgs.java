/*
 * Navigation arguments for the game list screen, carrying one required GameListType under the key
 * gameListType. fromBundle validates the bundle and stores the value in a HashMap, and toBundle
 * writes it back as a Parcelable. Equality and hashing delegate to the stored GameListType.
 */
package app.gamelist;

import android.os.Bundle;
import android.os.Parcelable;

import app.misc.CommonUtils2;

import com.v9.app.domain.type.GameListType;

import java.io.Serializable;
import java.util.HashMap;

public final class GameListFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap values;

    public GameListFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the given entries into a map this instance owns.
     */
    public GameListFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.values = map;
        map.putAll(hashMap);
    }

    public static GameListFragmentArgs fromBundle(Bundle bundle) {
        GameListType gameListType;
        GameListFragmentArgs gameListFragmentArgs = new GameListFragmentArgs();
        if (CommonUtils2.bundleHasKey(GameListFragmentArgs.class, bundle, "gameListType")) {
            // A runtime check that GameListType can travel in a Bundle; otherwise an
            // UnsupportedOperationException is thrown before anything is read.
            if (Parcelable.class.isAssignableFrom(GameListType.class) || Serializable.class.isAssignableFrom(GameListType.class)) {
                // bundle.get returns whatever object is stored, and the cast throws
                // ClassCastException if it is not a GameListType.
                gameListType = (GameListType) bundle.get("gameListType");
            } else {
                throw new UnsupportedOperationException(GameListType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key holding null is rejected, so a returned instance always has a non-null list
            // type.
            if (gameListType != null) {
                gameListFragmentArgs.values.put("gameListType", gameListType);
                return gameListFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"gameListType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"gameListType\" is missing and does not have an android:defaultValue");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // When the key is absent, the bundle is returned empty. putParcelable compiling here means
        // GameListType is Parcelable.
        if (this.values.containsKey("gameListType")) {
            bundle.putParcelable("gameListType", (GameListType) this.values.get("gameListType"));
        }
        return bundle;
    }

    public final GameListType getGameListType() {
        return (GameListType) this.values.get("gameListType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameListFragmentArgs.class != obj.getClass()) {
            return false;
        }
        GameListFragmentArgs gameListFragmentArgs = (GameListFragmentArgs) obj;
        if (this.values.containsKey("gameListType") != gameListFragmentArgs.values.containsKey("gameListType")) {
            return false;
        }
        // Value equality of the two GameListType objects decides the result once both have or both
        // lack the key.
        return getGameListType() != null ? getGameListType().equals(gameListFragmentArgs.getGameListType()) : gameListFragmentArgs.getGameListType() == null;
    }

    @Override
    public final int hashCode() {
        // With no list type the hash is 31 + 0 = 31.
        return 31 + (getGameListType() != null ? getGameListType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GameListFragmentArgs{gameListType=" + getGameListType() + "}";
    }
}
