package com.dramenia.sbk.mg.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the module's view models.
 */
abstract class BaseViewModel : ViewModel()
