/*
 * Turns text into an Android Bitmap of a QR code. createQrCodeWithLogo takes the masked code from
 * QrCodeEncoder, draws it black with 20-pixel cells and 15-pixel dots, and paints a logo over the
 * bottom-right corner. createQrCode encodes at level L, uses its pixelSize argument as the QR
 * version, and draws 10-pixel full-size dots in the color passed as backgroundColor. renderQrCode
 * paints each set module as a square and paints no background. buildShareUrl separately assembles
 * a share URL from a user id and an optional token and theme.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeRenderer {


    private static Bitmap renderQrCode(Bitmap logoBitmap, QRCode qrCode, int color, int margin, int cellSize) {

        ByteMatrix matrix = qrCode.getMatrix();

        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();

        // Each module becomes a margin-by-margin pixel cell, so a 33-module code at margin 20
        // gives a 660 by 660 bitmap.
        int imageWidth = matrixWidth * margin;
        int imageHeight = matrixHeight * margin;

        Bitmap qrCodeBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(qrCodeBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        // Centers the smaller dot in its cell: (20 - 15) / 2 = 2, so dots span pixels 2 to 17 of
        // each 20-pixel cell; with 10 and 10 the offset is 0.
        int offset = (margin - cellSize) / 2;

        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(x, y) == 1) {
                    // Modules in the three 7-by-7 finder corners fill their whole cell so those
                    // squares stay solid; the other two checks take the last seven columns or
                    // rows, e.g. x from 26 up when the width is 33.
                    if (x < 7 && y < 7) {
                        canvas.drawRect(
                                x * margin,
                                y * margin,
                                (x + 1) * margin,
                                (y + 1) * margin,
                                paint);
                        continue;
                    }
                    if (x > matrixWidth - 8 && y < 7) {
                        canvas.drawRect(
                                x * margin,
                                y * margin,
                                (x + 1) * margin,
                                (y + 1) * margin,
                                paint);
                        continue;
                    }

                    if (x < 7 && y > matrixHeight - 8) {
                        canvas.drawRect(
                                x * margin,
                                y * margin,
                                (x + 1) * margin,
                                (y + 1) * margin,
                                paint);
                        continue;
                    }

                    int left = x * margin + offset;
                    int top = y * margin + offset;
                    canvas.drawRect(
                            left,
                            top,
                            left + cellSize,
                            top + cellSize,
                            paint);
                }
            }
        }

        // The logo's bottom-right corner meets the bitmap's; at margin 20 the encoder's 6-by-5
        // cleared block spans 120 by 100 pixels.
        if (logoBitmap != null) {
            // Draw the logo in the bottom-right corner
            canvas.drawBitmap(logoBitmap, imageWidth - logoBitmap.getWidth(), imageHeight - logoBitmap.getHeight(), null);
        }

        return qrCodeBitmap;
    }

    public static Bitmap createQrCodeWithLogo(Bitmap logoBitmap, String data) {
        // Generate a bigger QR code with room for a logo in its bottom-right corner
        return createQrCodeWithLogoSized(logoBitmap, data, 20, 15);
    }

    private static Bitmap createQrCodeWithLogoSized(Bitmap logoBitmap, String data, int margin, int cellSize) {

        QRCode qrCode = QrCodeEncoder.encodeWithDefaults(data);

        return renderQrCode(logoBitmap, qrCode, Color.BLACK, margin, cellSize);
    }

    public static Bitmap createQrCode(String data, int pixelSize, int backgroundColor) {
        // Generate a smaller QR code
        return createQrCodeWithMargins(data, pixelSize, backgroundColor, 10, 10);
    }

    private static Bitmap createQrCodeWithMargins(String data, int pixelSize, int backgroundColor, int margin, int cellSize) {

        Map<EncodeHintType, Object> hints =
                new EnumMap<>(
                        EncodeHintType.class);

        // pixelSize is used as the QR version; data beyond that version's capacity at level L
        // makes Encoder throw, and the error is rethrown unchecked.
        hints.put(EncodeHintType.QR_VERSION, pixelSize);

        QRCode qrCode;

        try {
            qrCode = Encoder.encode(
                    data,
                    ErrorCorrectionLevel.L,
                    hints);
        } catch (WriterException e) {
            throw new RuntimeException(e);
        }

        return renderQrCode(null, qrCode, backgroundColor, margin, cellSize);
    }

    public static String buildShareUrl(String userId, String shareToken, String theme) {
        String sharedPartUri;
        // A theme is added only with a token; user id u1, token t and theme dark give the base
        // path plus u1?stid=t&theme=dark, and a null token gives just the base path plus u1.
        if (shareToken != null) {
            sharedPartUri = "?stid=" + shareToken;

            if (theme != null) {
                sharedPartUri = sharedPartUri + "&theme=" + theme;
            }

        } else {
            sharedPartUri = "";
        }

        return "https://share.example/u/" + userId + sharedPartUri;
    }

}
