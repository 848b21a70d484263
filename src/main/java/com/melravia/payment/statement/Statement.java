package com.melravia.payment.statement;

import java.util.List;

/**
 * A news article: its title, the names of the top-up accounts it is meant for (none means every
 * user) and its HTML content.
 */
public class Statement {
    private final String title;
    private final List<String> lines;
    private final String footer;

    public Statement(String title, List<String> lines, String footer) {
        this.title = title;
        this.lines = lines;
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }

    public String getFooter() {
        return footer;
    }
}
