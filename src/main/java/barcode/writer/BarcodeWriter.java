package barcode.writer;

import encoding.WriterException;

import matrix.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {

    /**
     * Hints are keyed by EncodeHint.
     */
    BitMatrix encode(String contents,
        BarcodeFormat format, int width, int height,
        EnumMap hints) throws WriterException;

}
