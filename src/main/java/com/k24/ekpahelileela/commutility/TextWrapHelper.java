/*
 * Wraps text greedily for TextViewEx, returning the words that fit one line, as a string with
 * trailing spaces, together with the width left over as a Float.
 */
package com.k24.ekpahelileela.commutility;

import android.graphics.Paint;

public class TextWrapHelper {
    final static Paint sharedPaint = new Paint();

    /*
     * Custom method to support text justification.
     */
    protected static Object[] splitTextToWidth(String text, Paint paint, float spaceWidth, float width) {
        String[] words = text.split("\\s");
        String wrapedString = "";
        float remainingSpace = width;
        float widthOfWord;

        for (String word : words) {
            widthOfWord = paint.measureText(word);
            remainingSpace -= widthOfWord;
            if (remainingSpace <= 0) {
                // The returned space leaves out the trailing gap. With width 100, a space of 5 and
                // words of 30, 30 and 50, 30 is left after two words, and the third word takes it
                // to -20, so the result is w1 w2 with 35.
                return new Object[] {wrapedString, remainingSpace + widthOfWord + spaceWidth};
            }
            wrapedString += word + " ";
            remainingSpace -= spaceWidth;
        }

        if (paint.measureText(text) <= width) { // single line
            // When the whole text fits on one line, Float.MIN_VALUE tells the caller not to
            // justify it.
            return new Object[] {text, Float.valueOf(Float.MIN_VALUE)};
        }

        return new Object[] {wrapedString, remainingSpace};
    }
}
