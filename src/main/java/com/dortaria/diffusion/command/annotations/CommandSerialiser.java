package com.dortaria.diffusion.command.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a serialiser of a command value, naming its wire specification and the value type it
 * reads and writes.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommandSerialiser {

    /**
     * @return the name of the wire specification
     */
    String spec();

    /**
     * @return the type of the values serialised
     */
    Class<?> valueType();
}
