/*
 * Enumerates the three session events: login, logout and an invalid session.
 */
package com.v9.app.domain.type;

public enum AnalyticSessionType {
    Login,
    Logout,
    InvalidSession
}
