/*
 * Stand-in for the link-preview library's ViewListener (io.github.ponnamkarthik.richlinkpreview),
 * which no registry here serves: what RichLinkViewTelegram.setLink reports once the page has been
 * fetched (onSuccess) or could not be (onError).
 */
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {
    void onSuccess(boolean status);

    void onError(Exception e);
}
