package app.popup;

import app.betting.ServiceProvider;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import java.util.List;
import language2.LanguageType;
import market.MarketLineStore;
import market.ParticipateGameAdapter;
import repository.ProviderRepository;
import session.Session;
import org.koin.core.context.GlobalContext;

/**
 * Process-wide state is held in static fields, and instance gives Koin access through getKoin.
 */
public final class AppConfig implements KoinComponent {
    public static final ParticipateGameAdapter eventDispatcher;
    public static final AppConfig instance = new AppConfig();
    public static boolean initialized;
    public static LanguageType language;
    public static final ProviderRepository repository;
    public static List pendingItems;
    public static Session session;
    public static final MarketLineStore store;

    static {
        // The static block runs once, on first use of the class.
        eventDispatcher = new ParticipateGameAdapter();
        new MarketLineStore();
        new MarketLineStore();
        store = new MarketLineStore();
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
