/*
 * TextView that can draw its own justified text. Each paragraph is split at newlines and wrapped
 * word by word with TextWrapHelper, and the width left over on a wrapped line is spread across
 * that line's word gaps. setCustomText chooses between this drawing and normal TextView drawing.
 * New text, a size change and the cache flag together decide whether a cached bitmap can be
 * replayed. Line breaking respects getMaxLines and ends the last allowed line with an ellipsis
 * when more text remains.
 */
package com.k24.ekpahelileela.commutility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEx extends TextView {

    private Paint paint = new Paint();
    private String[] lines;
    private String currentParagraph;

    private float spaceWidth = 0;
    private float xPos = 0;
    private float yPos = 0;
    private float lineHeight = 0;
    private float availableWidth = 0;
    private float wordSpacing;

    private Object[] wrapResult;
    private String currentLine;
    private float remainingSpace;
    private String[] words;

    private boolean customDraw = false;
    int extraPadding = 0;

    private Align textAlign = Align.LEFT;

    private Bitmap cacheBitmap = null;
    private boolean useBitmapCache = false;

    public TextViewEx(Context context) {
        super(context);
        // This call goes through the overridden setPadding, which adds 5 more, so the view ends up
        // with 10 px on the left and on the right.
        setPadding(5, 0, 5, 0);
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(5, 0, 5, 0);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPadding(5, 0, 5, 0);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every padding call, whether from the constructors or from elsewhere, gets 5 px extra on
        // the left and on the right.
        super.setPadding(left + 5, top, right + 5, bottom);
    }

    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
        // Does not call super, so the flag only turns on this class's own bitmap of the
        // custom-drawn text.
        this.useBitmapCache = enabled;
    }

    public void setCustomText(String text, boolean customDraw) {
        this.customDraw = customDraw;
        // Clearing the bitmap makes the next draw render the new text.
        cacheBitmap = null;
        super.setText(text);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A cached bitmap of the old size is drawn anew
        cacheBitmap = null;
    }

    public void setTextAlign(Align align) {
        textAlign = align;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        if (!customDraw) {
            super.onDraw(canvas);
            return;
        }

        Canvas drawCanvas = canvas;
        if (useBitmapCache) {
            // The bitmap is rendered once. While caching stays on, every later draw reuses it
            // until the text or the size changes.
            if (cacheBitmap != null) {
                canvas.drawBitmap(cacheBitmap, 0, 0, paint);
                return;
            }
            // ARGB_4444 halves memory compared with ARGB_8888 at lower colour precision, and the
            // bitmap matches the current view size.
            cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            drawCanvas = new Canvas(cacheBitmap);
        }


        paint.setColor(getCurrentTextColor());
        paint.setTypeface(getTypeface());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(textAlign);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        int maxLines = Integer.MAX_VALUE; // default
        // getMaxLines exists only from API 16, so older versions draw with no line limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = getMaxLines();
        }

        // The lookbehind and lookahead keep each newline as its own element, so the text a,
        // newline, b splits into three elements: a, a newline and b.
        lines = getText().toString().split("((?<=\n)|(?=\n))");
        // yPos starts one line height down, so the first baseline sits inside the view.
        yPos = lineHeight = getLineHeight() - 0.5f;
        spaceWidth = paint.measureText(" ");
        for (int i = 0, currentLineCount = 1; i < lines.length && currentLineCount <= maxLines; i++) {
            currentParagraph = lines[i];
            xPos = 0;
            if (currentParagraph.length() == 0) {
                continue;
            }
            if (currentParagraph.equals("\n")) {
                // Only newline elements move the baseline down between paragraphs, so two newlines
                // in a row leave a blank line.
                yPos += lineHeight;
                continue;
            }

            currentParagraph = currentParagraph.trim();
            if (currentParagraph.length() == 0) {
                continue;
            }

            wrapResult = TextWrapHelper.splitTextToWidth(currentParagraph, paint, spaceWidth, availableWidth);
            currentLine = (String) wrapResult[0];
            // A first word wider than the line is drawn alone, so every pass cuts some text.
            if (currentLine.length() == 0) {
                currentLine = currentParagraph.split("\\s")[0];
            }
            remainingSpace = (Float) wrapResult[1];
            words = currentLine.split(" ");
            // MIN_VALUE marks a paragraph that fits whole, which gets no extra spacing. Otherwise
            // the leftover width is split over the gaps, so 30 px over 4 words gives 10 px per
            // gap.
            wordSpacing = remainingSpace == Float.MIN_VALUE ? 0 : (remainingSpace / (words.length - 1));

            for (int j = 0; j < words.length; j++) {
                String word = words[j];
                // On the last allowed line, an ellipsis is drawn in place of the final word when
                // more text follows.
                if (currentLineCount == maxLines && j == (words.length - 1)
                        && (currentLine.length() < currentParagraph.length() || i < lines.length - 1)) {
                    drawCanvas.drawText("...", xPos, yPos, paint);
                } else {
                    if (j == 0) {
                        if (textAlign == Align.RIGHT) {
                            // With RIGHT alignment, the first word is anchored at the right
                            // padding edge, and xPos then steps leftward by each word's width plus
                            // spacing.
                            drawCanvas.drawText(word, getWidth() - getPaddingRight(), yPos, paint);
                            xPos += (getWidth() - getPaddingRight());
                        } else {
                            // Other alignments start at the left padding, and xPos, which is reset
                            // to 0 for each line, takes that offset.
                            drawCanvas.drawText(word, getPaddingLeft(), yPos, paint);
                            xPos += getPaddingLeft();
                        }
                    } else {
                        drawCanvas.drawText(word, xPos, yPos, paint);
                    }
                }
                if (textAlign == Align.RIGHT) {
                    xPos -= (paint.measureText(word) + spaceWidth + wordSpacing);
                } else {
                    xPos += (paint.measureText(word) + spaceWidth + wordSpacing);
                }

            }
            currentLineCount++;
            // The drawn part is cut from the trimmed paragraph and the same index is processed
            // again, so the rest wraps onto the next line. yPos moves down only while text remains.
            if (lines[i].length() > 0) {
                lines[i] = currentParagraph.substring(currentLine.length());
                yPos += (lines[i].length() > 0) ? lineHeight : 0;
                i--;
            }
        }
        if (useBitmapCache) {
            // With caching on, the freshly rendered bitmap is copied onto the real canvas.
            canvas.drawBitmap(cacheBitmap, 0, 0, paint);
        }
    }

}
