package com.dortaria.diffusion.client.session;

/**
 * A feature of a session, obtained with {@code Session.feature(Class)}.
 */
public interface Feature {
}
