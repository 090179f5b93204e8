package com.dortaria.diffusion.client.session;

/**
 * Identifies a session on the server. Its string form is made of two 16-digit hexadecimal
 * numbers joined by a hyphen.
 */
public interface SessionId {
}
