/*
 * Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview), which no registry here serves.
 * Written from its caller (VideoPlayerViewHolder: setText, setOnClickListener, setVisibility): a
 * TextView that shows a text longer than TRIM_LENGTH characters cut to that length with a
 * "Read more" link; tapping the link shows the whole text with a "Read less" link, which cuts it
 * again. Each new setText starts cut.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = "Read less";

    // No field initialisers: TextView's constructor calls setText before they would run.
    private CharSequence fullText;
    private boolean expanded;

    /**
     * Layout attributes for trim length, trim mode, link colour and link texts are not read here,
     * unlike the library; the length, texts and link style are fixed.
     */
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        super.setText(displayText(), BufferType.SPANNABLE);
    }

    private CharSequence displayText() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(fullText).append(" ");
        } else {
            builder.append(fullText.subSequence(0, TRIM_LENGTH)).append(ELLIPSIS);
        }
        int start = builder.length();
        builder.append(expanded ? READ_LESS : READ_MORE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                ReadMoreTextView.super.setText(displayText(), BufferType.SPANNABLE);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
