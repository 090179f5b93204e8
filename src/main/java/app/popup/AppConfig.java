package app.popup;

import app.betting.ServiceProvider;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import java.util.List;
import language2.LanguageType;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;
import repository.ProviderRepository;
import session.Session;
import org.koin.core.context.GlobalContext;

/**
 * Process-wide state is held in static fields, and instance gives Koin access through getKoin.
 */
public final class AppConfig implements KoinComponent {
    public static final GroupieAdapter eventDispatcher;
    public static final AppConfig instance = new AppConfig();
    public static boolean initialized;
    public static LanguageType language;
    public static final ProviderRepository repository;
    public static List pendingItems;
    public static Session session;
    public static final Section store;

    static {
        // The static block runs once, on first use of the class.
        eventDispatcher = new GroupieAdapter();
        new Section();
        new Section();
        store = new Section();
        language = LanguageType.ENGLISH;
        repository = new ProviderRepository(ServiceProvider.LOCALE_PROVIDER_ELEVEN);
    }

        /**
         * Setting true when already initialized does nothing. Setting false always clears the
         * flag.
         */
        public static void setInitialized(boolean value) {
        if (value) {
            if (!initialized) {
                value = true;
            } else {
                return;
            }
        }
        initialized = value;
    }

    @Override
        public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
