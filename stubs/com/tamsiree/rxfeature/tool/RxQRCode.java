// Stand-in for RxTool's RxFeature (com.tamsiree.rxfeature.tool.RxQRCode), which no registry here
// serves: draws QR codes with the served ZXing core (com.google.zxing:core).
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class RxQRCode {

    public static class Builder {

        private final String content;
        private int backgroundColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        private int codeSide = 800;

        public Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        /** Width and height of the bitmap, in pixels. */
        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /** Draws the code and shows it in the image view. */
        public void into(ImageView imageView) {
            imageView.setImageBitmap(createBitmap(content, codeSide, codeSide, backgroundColor, codeColor));
        }
    }

    private static Bitmap createBitmap(String content, int width, int height, int backgroundColor, int codeColor) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Cannot encode a QR code for: " + content, e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? codeColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
