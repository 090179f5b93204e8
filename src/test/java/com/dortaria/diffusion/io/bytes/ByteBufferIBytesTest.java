/*
 * Checks that two threads copying out of one IBytes, wrapped around a shared direct buffer, each
 * get all 256 bytes every time. Each thread copies 20,000 times and compares each copy with the
 * array first written into the buffer. The buffer's position and limit are checked once both
 * threads finish.
 */
package com.dortaria.diffusion.io.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class ByteBufferIBytesTest {

    @Test
    public void threadsCopyingTheSameBytesEachGetThemAll() throws Exception {
        ByteBuffer buffer = ByteBuffer.allocateDirect(256);
        byte[] expected = new byte[256];
        for (int i = 0; i < expected.length; i++) {
            // Byte i holds i cast to a byte, so every position has a distinct value and a shifted
            // or partial copy cannot match.
            expected[i] = (byte) i;
        }
        buffer.put(expected).flip();
        IBytes bytes = ByteBufferIBytes.wrapBuffer(buffer);

        Callable<Void> copies = () -> {
            for (int i = 0; i < 20_000; i++) {
                // A failed assertion inside a worker throws out of the Callable. Future.get below
                // rethrows it wrapped in ExecutionException, which fails the test.
                assertArrayEquals(expected, bytes.toByteArray());
            }
            return null;
        };
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            Future<Void> first = threads.submit(copies);
            Future<Void> second = threads.submit(copies);
            // The test waits on both futures, so any error from either thread surfaces before the
            // position and limit checks.
            first.get();
            second.get();
        }
        finally {
            // shutdownNow in the finally block stops the pool even when a get throws.
            threads.shutdownNow();
        }
        assertEquals(256, buffer.position());
        assertEquals(256, buffer.limit());
    }
}
