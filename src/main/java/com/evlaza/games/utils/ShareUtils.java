/*
 * Turns a WebShareData into a system share chooser for plain text.
 */
package com.evlaza.games.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlaza.model.base.types.WebShareData;
import com.evlaza.model.common.CommonApi;

import javax.inject.Inject;

/** Builds the system share sheet for what the game page shares. */
public class ShareUtils {
    @Inject
    public ShareUtils(CommonApi commonApi, Context context) {
    }

    public Intent shareIntent(WebShareData data) {
        // A null or empty url shares the content alone; content C with url U shares "C U".
        String text = TextUtils.isEmpty(data.url()) ? data.content() : data.content() + " " + data.url();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.title())
                .putExtra(Intent.EXTRA_TEXT, text);
        // The title serves both as the subject extra and as the chooser's heading.
        return Intent.createChooser(send, data.title());
    }
}
