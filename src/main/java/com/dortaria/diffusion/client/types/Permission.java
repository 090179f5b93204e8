package com.dortaria.diffusion.client.types;

/**
 * A permission that a role may grant.
 */
public interface Permission {
}
