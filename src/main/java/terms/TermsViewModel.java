package terms;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the terms and conditions sheet (app.terms.TermsAndConditionsDialog): the sheet shows the page it
 * is given and keeps no state of its own.
 */
public final class TermsViewModel extends ViewModel {
}
