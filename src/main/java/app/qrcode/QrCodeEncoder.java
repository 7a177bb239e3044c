/*
 * Encodes text as a version-4 ZXing QR code at error-correction level H, then blanks parts of its
 * module matrix in place. encodeWithMask runs the encoder and hands the matrix to applyMask, which
 * ANDs in a circular mask from buildMaskMatrix and then zeroes a rectangle in the bottom-right
 * corner.
 */
package app.qrcode;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeEncoder {

    private static void applyMask(ByteMatrix matrix, int width, int height, int margin, int maskWidth, int maskHeight) {
        // The mask is sized from the width alone, so it relies on the matrix being square, as QR
        // matrices are.
        byte[][] mask = buildMaskMatrix(matrix.getWidth(), margin);

        byte[][] bytesMatrix = matrix.getArray();

        // Clear a circular area around the center
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Mask cells are 0 inside the circle and 1 outside, so the AND clears the center
                // modules and leaves the rest unchanged.
                bytesMatrix[j][i] &= mask[j][i];
            }
        }

        // Clear the pixels in the bottom-right corner
        int maskEndIndex = maskWidth;
        // For a 33-module version-4 matrix and the defaults 6 and 5, columns 27 to 32 and rows 28
        // to 32 are zeroed.
        int maskStartIndexHorizontal = width - maskEndIndex; // inclusive
        int maskStartIndexVertical = height - maskHeight; // inclusive

        for (int horizontal = maskStartIndexHorizontal; horizontal < width; horizontal++) {
            for (int vertical = maskStartIndexVertical; vertical < height; vertical++) {
                bytesMatrix[vertical][horizontal] = 0;
            }
        }
    }

    private static byte[][] buildMaskMatrix(int size, int margin) {
        byte[][] mask = new byte[size][size];
        int center = size / 2;

        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // With size 33 the center is 16; at radius 6, module (16, 21) has distance squared
                // 25 and is cleared, while (16, 22) has 36 and is kept.
                if (!isInsideCircle(center, center, i, j, margin)) {
                    mask[j][i] = 1;
                }
            }
        }

        return mask;
    }

    public static QRCode encodeWithDefaults(String data) {
        return encodeWithMask(data, 6, 6, 5);
    }

    public static QRCode encodeWithMask(String data, int margin, int maskWidth, int maskHeight) {
        Map<EncodeHintType,Object> hints = new EnumMap<>(EncodeHintType.class);

        // Fixing the version keeps the matrix at 33 by 33; data too long for it makes Encoder
        // throw, which is rethrown unchecked.
        hints.put(EncodeHintType.QR_VERSION, 4);

        // Create QR code with error correction
        QRCode qrCode;
        try {
            qrCode = Encoder.encode(
                    data,
                    ErrorCorrectionLevel.H,
                    hints
            );
        } catch (WriterException e) {
            throw new RuntimeException(e);
        }

        // Apply mask
        ByteMatrix matrix = qrCode.getMatrix();
        applyMask(matrix, matrix.getWidth(), matrix.getHeight(), margin, maskWidth, maskHeight);

        return qrCode;
    }

    private static boolean isInsideCircle(int centerX, int centerY, int x, int y, int radius) {
        int dx = centerX - x;
        int dy = centerY - y;
        int distanceSquared = dx * dx + dy * dy;
        return distanceSquared < radius * radius;
    }
}
