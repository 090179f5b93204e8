package base

import app.locale.LocaleAwareActivity

/**
 * The app's activity base (MainActivity's). It is the locale-aware activity: its contexts carry the
 * locale the member chose (BaseFragment.updateLanguageResource sets it through the activity's
 * localeState and recreates the activity).
 */
abstract class BaseActivity : LocaleAwareActivity()
