/*
 * Robolectric tests of the PDF reader reached from the 课本 tab. openReader goes through
 * PdfDetailFragmentTest.openTab, taps a book title and waits for the reader's page label. goTo
 * drives the go-to-page sheet: jump button, typed number, finish button. The tests then check the
 * page label, the ViewPager2 position, the rendered bitmap and the toast that refuses bad numbers.
 */
package com.talvitro.readbook.ui.pdf;

import static com.talvitro.readbook.ui.pdf.PdfDetailFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PdfFragmentTest extends AppTestCase {

    /** Opens 课本, taps a textbook there, and returns its reader once the pages show. */
    private static PdfFragment openReader(String name) {
        // Index 3 selects the 课本 tab, whose rv list holds the title rows tapped here.
        PdfDetailFragment tab = PdfDetailFragmentTest.openTab(3);
        withText(tab.getView().findViewById(R.id.rv), name).performClick();
        MainActivity main = (MainActivity) tab.getActivity();
        // The reader counts as ready only once it is found and its tv_pdf_page label is non-empty.
        // findFragment runs inside the lambda because the reader does not exist yet when the click
        // happens.
        waitFor(() -> main.findFragment(PdfFragment.class) != null && !page(main.findFragment(PdfFragment.class)).isEmpty());
        return main.findFragment(PdfFragment.class);
    }

    private static String page(PdfFragment reader) {
        return ((TextView) reader.getView().findViewById(R.id.tv_pdf_page)).getText().toString();
    }

    /** Opens the go-to-page sheet, types the number and confirms; returns the sheet's window. */
    private static Dialog goTo(PdfFragment reader, String number) {
        reader.getView().findViewById(R.id.tv_pdf_jump).performClick();
        // One second of looper time lets the sheet open before ShadowDialog.getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText(number);
        sheet.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sheet is returned even when confirming has closed it, so callers can check
        // isShowing.
        return sheet;
    }

    @Test
    public void aTappedTextbookOpensWithItsPagesAndTheirCount() {
        PdfFragment reader = openReader("初二语文上册（人教版）");
        // The label reads current/total, so a freshly opened three-page book shows 1/3.
        assertEquals("1/3", page(reader));
        waitFor(() -> "初二语文上册（人教版）".equals(((TextView) reader.getView().findViewById(R.id.tv_pdf_title)).getText().toString()));
        ViewPager2 pages = reader.getView().findViewById(R.id.vp_pdf);
        assertEquals(3, pages.getAdapter().getItemCount());
        // A ViewPager2's first child is its internal RecyclerView, and that view's first child is
        // the page on screen.
        View shown = ((RecyclerView) pages.getChildAt(0)).getChildAt(0);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap();
        assertEquals(600, drawn.getWidth());
        assertEquals(800, drawn.getHeight());
    }

    @Test
    public void goToPageShowsThatPage() {
        PdfFragment reader = openReader("初二语文上册（人教版）");
        Dialog sheet = goTo(reader, "3");
        assertFalse(sheet.isShowing());
        assertEquals("3/3", page(reader));
        // getCurrentItem is zero-based, so page 3 of 3 is item 2.
        assertEquals(2, ((ViewPager2) reader.getView().findViewById(R.id.vp_pdf)).getCurrentItem());
    }

    @Test
    public void aPageNumberOutsideTheBookIsRefused() {
        PdfFragment reader = openReader("初二语文上册（人教版）");
        // The empty text, 0 (below page 1) and 4 (past the three pages) are all tried on the same
        // reader.
        for (String wrong : new String[]{"", "0", "4"}) {
            // The count is taken before each attempt, so every wrong number must add exactly one
            // toast and leave the sheet open on page 1.
            int toasts = ShadowToast.shownToastCount();
            Dialog sheet = goTo(reader, wrong);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请输入正确的页码！", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isShowing());
            assertEquals("1/3", page(reader));
        }
    }
}
