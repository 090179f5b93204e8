/*
 * Byte sequence readable by its length, as an array, as an input stream, or copied to an output
 * stream.
 */
package com.dortaria.diffusion.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Bytes {

    int length();
    byte[] toByteArray();
    InputStream asInputStream();
    void copyTo(OutputStream out) throws IOException;

}
