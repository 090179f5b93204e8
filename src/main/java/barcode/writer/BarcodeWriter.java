/*
 * Sets the contract for rendering text as a bit matrix in a chosen barcode format and size, with
 * optional hints, failing with WriterException.
 */
package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {

    BitMatrix encode(String contents,
        BarcodeFormat format, int width, int height,
        EnumMap hints) throws WriterException;

}
