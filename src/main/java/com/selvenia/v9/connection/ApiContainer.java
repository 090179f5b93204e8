/*
 * Holds one API object of type T; getAPI returns null until bindAPI runs, and each bind replaces
 * the previous object.
 */
package com.selvenia.v9.connection;

public class ApiContainer<T> {

    private T mApi;

    public void bindAPI(T api) {
        this.mApi = api;
    }
    public T getAPI() {
        return mApi;
    }

}
