package com.dortaria.diffusion.management;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the preferred parameter name of an exported management operation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PName {
    /**
     * Retained at runtime so the parameter name can be read reflectively.
     */
    String value();
}
