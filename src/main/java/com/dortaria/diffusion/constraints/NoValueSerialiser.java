/*
 * NoValue carries no data, so writing emits nothing and reading returns the singleton without
 * consuming any input.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link NoValue} constraints.
 */
@Immutable
final class NoValueSerialiser extends AbstractSerialiser<NoValue> {

    @Override
    protected NoValue readUnchecked(InputStream is) {
        return NoValue.get();
    }

    /**
     * The body is empty because the constraint has no fields to encode.
     */
    @Override
    public void write(OutputStream os, NoValue constraint) {
    }
}
