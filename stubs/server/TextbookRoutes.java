// Part of the backend stand-in (see BackendServer): the endpoints of textbooks (教材系统): the list by
// type, grade, subject and version, one textbook's details, the address of its PDF, and the PDF
// itself, which the server builds from the record (one page for each of its "pages").
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class TextbookRoutes {

    private TextbookRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/textbook/getTextbooks", c -> {
            JSONArray found = new JSONArray();
            for (Object o : s.table("textbooks")) {
                JSONObject book = (JSONObject) o;
                if (book.getIntValue("type") == c.params.getIntValue("type") && matches(c, book, "gradeId")
                        && matches(c, book, "subjectId") && matches(c, book, "versionId")) found.add(book);
            }
            return ok(Routes.page(c, found));
        });
        s.route("/textbook/getTextbookDetails", c -> {
            JSONObject book = s.find("textbooks", "id", c.param("id"));
            return book == null ? fail(1, "该教材不存在") : ok(book);
        });
        s.route("/textbook/getUrl", c -> {
            JSONObject book = s.find("textbooks", "id", c.param("id"));
            return book == null ? fail(1, "该教材不存在") : ok(s.baseUrl() + book.getString("file"));
        });
        s.route("/textbook/file/", c -> {
            JSONObject book = s.find("textbooks", "file", c.path.substring(1));
            return book == null ? fail(1, "该教材不存在") : pdf(book.getIntValue("pages"));
        });
    }

    /** A filter that is missing or "0" takes every record. */
    private static boolean matches(Call c, JSONObject book, String key) {
        int wanted = c.params.getIntValue(key);
        return wanted == 0 || wanted == book.getIntValue(key);
    }

    /** A PDF of that many pages, each showing its number; all ASCII, so it travels as text. */
    static String pdf(int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(3 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        int font = 3 + 2 * pages;
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 32 Tf 90 200 Td (Page " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 " + font + " 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
