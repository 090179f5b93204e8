package com.dortaria.diffusion.client.types;

/**
 * Permissions that do not depend on a topic path.
 */
public enum GlobalPermission implements Permission {
    /** Register an authenticator. */
    AUTHENTICATE,
    /** List and read other sessions. */
    VIEW_SESSION,
    /** Change other sessions. */
    MODIFY_SESSION,
    /** Register handlers. */
    REGISTER_HANDLER,
    /** Read server statistics. */
    VIEW_SERVER,
    /** Control the server. */
    CONTROL_SERVER,
    /** Read the security configuration. */
    VIEW_SECURITY,
    /** Change the security configuration. */
    MODIFY_SECURITY,
    /** A permission this client does not know. */
    UNKNOWN_GLOBAL_PERMISSION,
    /** List topic views. */
    READ_TOPIC_VIEWS,
    /** Create and remove topic views. */
    MODIFY_TOPIC_VIEWS
}
