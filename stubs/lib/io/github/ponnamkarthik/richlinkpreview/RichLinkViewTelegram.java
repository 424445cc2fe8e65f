/*
 * Stand-in for the link-preview library's RichLinkViewTelegram (io.github.ponnamkarthik.richlinkpreview),
 * which no registry here serves. Written from its callers (PostsAdapter, post_details,
 * VideoPlayerViewHolder: setLink, setVisibility; the ButterKnife bindings): a vertical
 * LinearLayout with a title line and the URL. setLink shows the URL, fetches the page with OkHttp
 * on a background thread, shows the page's <title> (the URL again when it has none) and then calls
 * the listener's onSuccess(true) on the main thread; a failed fetch or a non-2xx answer calls
 * onError. A result for a link that has since been replaced by another setLink (a recycled row)
 * changes no text.
 */
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RichLinkViewTelegram extends LinearLayout {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern TITLE =
            Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final TextView urlView;
    private String currentUrl;

    public RichLinkViewTelegram(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        urlView = new TextView(context);
        urlView.setSingleLine(true);
        urlView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(urlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLink(String url, ViewListener viewListener) {
        currentUrl = url;
        titleView.setText("");
        urlView.setText(url);
        new Thread(() -> {
            try {
                String title = fetchTitle(url);
                mainHandler.post(() -> {
                    if (url.equals(currentUrl)) {
                        titleView.setText(title != null ? title : url);
                    }
                    viewListener.onSuccess(true);
                });
            } catch (Exception e) {
                mainHandler.post(() -> viewListener.onError(e));
            }
        }, "RichLinkViewTelegram").start();
    }

    private static String fetchTitle(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            String html = body != null ? body.string() : "";
            // Only the page's <title> is read here, and the view shows no image or description,
            // unlike the library's RichLinkViewTelegram, which also reads the page's meta tags for
            // a description and an image and shows them in its preview.
            Matcher matcher = TITLE.matcher(html);
            if (!matcher.find()) {
                return null;
            }
            String title = Html.fromHtml(matcher.group(1).trim()).toString().trim();
            return title.isEmpty() ? null : title;
        }
    }
}
