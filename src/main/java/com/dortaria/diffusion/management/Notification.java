package com.dortaria.diffusion.management;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Information for a notification defined with {@link Notifications}.
 * {@link #description()} should be a terse message describing the
 * notification, beginning with a capital letter and ending with a full stop,
 * for example: "Could not (re)connect".
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Notification {

    String description();

    /**
     * With this exact type, only javax.management.Notification.class can be given here, not a
     * subclass literal.
     */
    Class<javax.management.Notification> published();
}
