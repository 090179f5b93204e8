package com.dortaria.diffusion.multiplexer.impl;

/**
 * Padding superclass for {@link AbstractMultiplexer} to reduce false sharing. In concurrent environments the sharing
 * of a single cache line can result in a dramatic reduction in performance. As the multiplexer was created to ensure
 * single threaded access we don't get any performance benefits for having fields that share cache lines. As a result
 * the fields in the multiplexer are separated so that each sits on its own cache line.
 *
 */
class CacheLinePadding {
    /**
     * Fifteen longs are 120 bytes, more than a typical 64-byte cache line, so subclass fields sit
     * apart from memory before the object.
     */
    long p1;
    long p2;
    long p3;
    long p4;
    long p5;
    long p6;
    long p7;
    long p8;
    long p9;
    long p10;
    long p11;
    long p12;
    long p13;
    long p14;
    long p15;
}
