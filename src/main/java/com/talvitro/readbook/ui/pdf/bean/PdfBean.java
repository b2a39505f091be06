package com.talvitro.readbook.ui.pdf.bean;

/**
 * One textbook of the list that textbook/getTextbooks pages through: its id (for the reader) and
 * its name.
 */
public class PdfBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
