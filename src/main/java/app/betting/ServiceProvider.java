/*
 * Zero-argument function object whose $arity value picks what invoke returns: a new LiveData
 * holder, Unit after an optional AppConfig read, the shared Firestore instance, a new
 * LifecycleRegistry, a new list or filter item, or a Locale. The static constants are shared
 * instances for eighteen of the values. invoke switches on the value and passes whole groups to
 * createLiveData, initConfig and createLocale, whose own switches pick the exact result. Apart
 * from Firestore, each branch that returns an object builds a new one on every call.
 */
package app.betting;

import androidx.lifecycle.MutableLiveData;

import app.popup.AppConfig;
import app.popup.SportLobbyPipManager;
import app.euro.EuroBannerTopListItem;
import app.euro.EuroMatchItem;
import app.profile2.ReferAFriendItem;
import app.slot.SlotTabTypeSortFilterBy;
import com.google.firebase.firestore.FirebaseFirestore;
import com.v9.app.domain.type.SalutationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;

public final class ServiceProvider extends Lambda implements Function0 {
    /**
     * Prebuilt shared instances, one per value; values with no constant here, such as 3, 9 or 20
     * to 28, are reached only through new ServiceProvider(n).
     */
    public static final ServiceProvider EIGHTEEN = new ServiceProvider(18);
    public static final ServiceProvider ELEVEN = new ServiceProvider(11);
    public static final ServiceProvider FIFTEEN = new ServiceProvider(15);
    public static final ServiceProvider FIRESTORE_INSTANCE = new ServiceProvider(6);
    public static final ServiceProvider FIRESTORE_PROVIDER = new ServiceProvider(4);
    public static final ServiceProvider FOURTEEN = new ServiceProvider(14);
    public static final ServiceProvider LIFECYCLE_PROVIDER = new ServiceProvider(7);
    public static final ServiceProvider LIVE_DATA_DEFAULT = new ServiceProvider(0);
    public static final ServiceProvider LIVE_DATA_SECOND = new ServiceProvider(2);
    public static final ServiceProvider LOCALE_FIRST = new ServiceProvider(1);
    public static final ServiceProvider NINETEEN = new ServiceProvider(19);
    public static final ServiceProvider PRIVACY_PROVIDER = new ServiceProvider(8);
    public static final ServiceProvider SEVENTEEN = new ServiceProvider(17);
    public static final ServiceProvider SIXTEEN = new ServiceProvider(16);
    public static final ServiceProvider STATE_PROVIDER = new ServiceProvider(5);
    public static final ServiceProvider TEN = new ServiceProvider(10);
    public static final ServiceProvider THIRTEEN = new ServiceProvider(13);
    public static final ServiceProvider TWELVE = new ServiceProvider(12);
    /**
     * Selects the branch in every switch below; it is set once in the constructor and never
     * changed.
     */
    public final int $arity;

    public ServiceProvider(int i) {
        // Passes 0 to Lambda as the real arity, matching Function0's no-argument invoke.
        super(0);
        this.$arity = i;
    }

    /**
     * Only 8, 10 and 12 read AppConfig.instance; every other value returns without touching it.
     */
    public final void initConfig() {
        // Reading the field makes sure the config class is loaded.
        switch ($arity) {
            case 8: {
                AppConfig config = AppConfig.instance;
                return;
            }
            case 10: {
                AppConfig config = AppConfig.instance;
                return;
            }
            case 12: {
                AppConfig config = AppConfig.instance;
                return;
            }
            default:
                return;
        }
    }

    /**
     * 0 to 3 give an empty holder whose value is null; any other value gives a holder already set
     * to SalutationType.Mr, so invoke on THIRTEEN (13) yields a holder holding Mr.
     */
    public final MutableLiveData createLiveData() {
        switch ($arity) {
            case 0:
            case 1:
            case 2:
            case 3:
                return new MutableLiveData();
        }
        return new MutableLiveData(SalutationType.Mr);
    }

    /**
     * 20 to 28 each map to one language and country pair; any other value falls through to et-EE,
     * so invoke on a provider built with 29 returns an et-EE Locale.
     */
    public final Locale createLocale() {
        switch ($arity) {
            case 20:
                return new Locale("af", "ZA");
            case 21:
                return new Locale("sq", "AL");
            case 22:
                return new Locale("ar", "SA");
            case 23:
                return new Locale("hy", "AM");
            case 24:
                return new Locale("be", "BY");
            case 25:
                return new Locale("bg", "BG");
            case 26:
                return new Locale("da", "DK");
            case 27:
                return new Locale("nl", "NL");
            case 28:
                return new Locale("en", "US");
        }
        return new Locale("et", "EE");
    }

    @Override
    public final Object invoke() {
        switch ($arity) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                // For 4 and 5, initConfig takes its default branch, so these calls return Unit
                // without reading AppConfig; 19 behaves the same way.
                initConfig();
                return Unit.INSTANCE;
            case 5:
                initConfig();
                return Unit.INSTANCE;
            case 6: {
                // The shared default instance (FirebaseFirestore.getInstance creates it once and caches it).
                return FirebaseFirestore.getInstance();
            }
            case 7:
                // A new registry on each call, owned by SportLobbyPipManager.INSTANCE, so separate
                // calls give separate lifecycle states.
                return new androidx.lifecycle.LifecycleRegistry(SportLobbyPipManager.INSTANCE);
            case 8:
                initConfig();
                return Unit.INSTANCE;
            case 9:
                return new EuroMatchItem();
            case 10:
                initConfig();
                return Unit.INSTANCE;
            case 11:
                // AppConfig.language is read at call time, so a later language change affects only
                // items built afterwards.
                return new EuroBannerTopListItem(AppConfig.language);
            case 12:
                initConfig();
                return Unit.INSTANCE;
            case 13:
                return createLiveData();
            case 14:
                return createLiveData();
            case 15:
                return createLiveData();
            case 16:
                return new SlotTabTypeSortFilterBy(1);
            case 17:
                return new SlotTabTypeSortFilterBy(3);
            case 18:
                return new ReferAFriendItem(true, null, 6);
            case 19:
                initConfig();
                return Unit.INSTANCE;
            case 20:
                return createLocale();
            case 21:
                return createLocale();
            case 22:
                return createLocale();
            case 23:
                return createLocale();
            case 24:
                return createLocale();
            case 25:
                return createLocale();
            case 26:
                return createLocale();
            case 27:
                return createLocale();
            case 28:
                return createLocale();
            default:
                // Negative values and values above 28 also land here and get et-EE from
                // createLocale.
                return createLocale();
        }
    }
}
