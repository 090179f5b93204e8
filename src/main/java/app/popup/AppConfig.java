/*
 * Keeps process-wide static state: a shared GroupieAdapter and Section, the current language
 * (English by default), a lazily built value from ServiceProvider.ELEVEN, and an initialized flag.
 * The singleton instance implements KoinComponent and resolves its Koin container from the global
 * context.
 */
package app.popup;

import app.betting.ServiceProvider;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import java.util.List;
import language2.LanguageType;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;
import org.koin.core.context.GlobalContext;

public final class AppConfig implements KoinComponent {
    public static final GroupieAdapter eventDispatcher;
    public static final AppConfig instance = new AppConfig();
    public static boolean initialized;
    public static LanguageType language;
    public static final kotlin.Lazy repository;
    public static List pendingItems;
    public static kotlin.jvm.functions.Function3 session;
    public static final Section store;

    static {
        eventDispatcher = new GroupieAdapter();
        new Section();
        new Section();
        store = new Section();
        language = LanguageType.ENGLISH;
        repository = kotlin.LazyKt.lazy(ServiceProvider.ELEVEN);
    }

        /**
         * Setting true while already true returns without writing, and false is always written, so
         * the flag can be cleared and later set again.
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
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
