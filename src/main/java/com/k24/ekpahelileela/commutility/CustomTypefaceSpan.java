/*
 * Text span that swaps in a font loaded from the app's fonts asset folder. Loaded fonts are cached
 * by name in one static cache that all spans share. The same font is applied while measuring and
 * while drawing, so layout widths match what is painted.
 */
package com.k24.ekpahelileela.commutility;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    /** An <code>LruCache</code> for previously loaded typefaces. */
    private static LruCache<String, Typeface> typefaceCache =
            new LruCache<String, Typeface>(12);

    private Typeface typeface;

    /**
     * Load the {@link Typeface} and apply to a {@link Spannable}.
     */
    public CustomTypefaceSpan(Context context, String typefaceName) {
        // The cache holds up to 12 entries and is shared by every span, so a second span with the
        // same name reuses the loaded Typeface.
        typeface = typefaceCache.get(typefaceName);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("fonts/%s", typefaceName));

            // Cache the loaded Typeface
            typefaceCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);

        // Subpixel positioning is added on top of the existing flags, which are kept as they are.
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);

        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
