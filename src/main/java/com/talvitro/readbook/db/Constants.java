/*
 * Holds the shared string key "history" as a public constant.
 */
package com.talvitro.readbook.db;

public class Constants {

    public static final String HISTORY_ID = "history";

}
