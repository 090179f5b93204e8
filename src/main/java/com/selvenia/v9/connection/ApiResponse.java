/*
 * Immutable call result: each constructor fills one combination of status code, body and error
 * message and leaves the others null.
 */
package com.selvenia.v9.connection;

public class ApiResponse<T> {
    public final String statusCode;
    public final T  body;
    public final String errorMessage;

    /**
     * statusCode stays null here. A null error throws NullPointerException, and a throwable with
     * no message leaves errorMessage null.
     */
    public ApiResponse( Throwable error){
        body = null;
        errorMessage = error.getMessage();
        statusCode = null;
    }

    public ApiResponse(String statusCode,String message){
        body = null;
        errorMessage = message;
        this.statusCode = statusCode;
    }
    public ApiResponse(T body){
        this.statusCode = "COMM0000";
        this.body = body;
        errorMessage = null;
    }

    public ApiResponse(){
        statusCode =  "COMM9999";
        body = null;
        errorMessage = null;
    }

}
