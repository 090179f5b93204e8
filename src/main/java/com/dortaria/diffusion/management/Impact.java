/*
 * A runtime-visible annotation that marks management methods with a single integer impact value,
 * which can be read by reflection.
 */
package com.dortaria.diffusion.management;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the impact of a management method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Impact {
    int value();
}
