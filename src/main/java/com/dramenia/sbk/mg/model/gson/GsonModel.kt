package com.dramenia.sbk.mg.model.gson

/**
 * Marks the payload classes that Gson fills from the sportsbook API's JSON.
 */
interface GsonModel
