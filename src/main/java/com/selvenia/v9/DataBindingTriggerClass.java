/*
 * Declares an empty public class with no fields or methods.
 */
package com.selvenia.v9;

public class DataBindingTriggerClass {
}
