// Host stand-in: Robolectric has no pdfium under android.graphics.pdf.PdfRenderer, so every
// Robolectric run of the app gets these shadows (robolectric.properties): the page count and page
// size are read from the PDF's own text, and pages draw nothing.
package pdfium;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    PdfRenderer real;
    int count;
    int width;
    int height;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String pdf;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            pdf = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
        Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)\\]").matcher(pdf);
        if (!pdf.startsWith("%PDF") || !box.find()) throw new IOException("not a PDF");
        // Every page gets the size of the first MediaBox found, whereas the real renderer reports
        // each page's own size.
        width = Integer.parseInt(box.group(1));
        height = Integer.parseInt(box.group(2));
        for (Matcher page = Pattern.compile("/Type /Page\\b").matcher(pdf); page.find(); ) count++;
    }

    @Implementation
    protected int getPageCount() {
        return count;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Unlike the real PdfRenderer, nothing stops a second page from opening while one is still
        // open, or a page from opening after close.
        if (index < 0 || index >= count) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        ShadowPdfRenderer document;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            document = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
