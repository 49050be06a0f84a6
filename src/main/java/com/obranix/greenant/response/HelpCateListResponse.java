/*
 * Holds an article id and title as Strings.
 */
package com.obranix.greenant.response;

public class HelpCateListResponse {
    private String article_id;
    private String title;

    public String getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }
}
