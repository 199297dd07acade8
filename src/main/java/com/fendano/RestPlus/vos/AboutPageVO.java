/*
 * Holds a page's fields or a reply's status; only setters are declared, and code in this package
 * can read the package-private fields directly.
 */
package com.fendano.RestPlus.vos;

/**
 * One of the shop's pages: its name, its HTML content, an external URL and its slug, or, as a
 * reply's marker, a status and message.
 */
public class AboutPageVO {

    /**
     * A boolean here, unlike the string status of ServerResponseVO.
     */
    boolean status;
    String msg;
    /**
     * The page body as HTML text, kept unparsed.
     */
    String page_content;
    String page_name;
    String external_url;
    String slug;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage_content(String page_content) {
        this.page_content = page_content;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
