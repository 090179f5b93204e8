package com.dramenia.sbk.mg

import androidx.appcompat.app.AppCompatActivity

/** Base of the sportsbook's own activities (the launcher and the error screen). */
open class BaseActivity2 : AppCompatActivity()
