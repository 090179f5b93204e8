package app.terms

import androidx.lifecycle.ViewModel

/** The terms dialog's view model (TermsAndConditionsDialog holds no state in it). */
class TermsViewModel : ViewModel()
