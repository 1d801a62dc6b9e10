package edit.password.management.permission;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * The game summary that the QR code screen shows, and its QR code bitmap.
 */
public final class GameInfo {

    /**
     * The list screen sets this before the QR screen opens; that screen reads it from here.
     */
    public static String codeContent;
    public static Bitmap qrBitmap;

    private GameInfo() {
    }

    /** Draws codeContent as a QR code of size by size pixels into qrBitmap. */
    public static void createQrBitmap(int size) {
        try {
            // UTF-8 so Chinese text encodes as it is; size by size is the whole image, margin
            // included.
            BitMatrix matrix = new QRCodeWriter().encode(codeContent, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The matrix is read at (x, y), the array row by row: at size 300, pixel (2,
                    // 1) is index 302.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrBitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // A failed encode leaves no bitmap, not the one from before.
            qrBitmap = null;
        }
    }

    public static void clearQrBitmap() {
        qrBitmap = null;
    }
}
