/*
 * Runs unit checks, under Robolectric so that real EditText and Paint objects work, on
 * FormValidator, the CommonUtils helpers, TextWrapHelper and TextViewEx's justified drawing. The
 * wrap and draw tests share a paint on which every character is 10 px wide, so line widths can be
 * counted by hand. drawn() calls onDraw directly with a Canvas that only records each word passed
 * to drawText.
 */
package com.k24.ekpahelileela.commutility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules that the screens rest on: form checks, text and number helpers, line wrapping. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	EditText field(String text) {
		// Each call builds a fresh field on the application context, so no error text carries over
		// between checks.
		EditText field = new EditText(RuntimeEnvironment.getApplication());
		field.setText(text);
		return field;
	}

	@Test
	public void requiredFieldsTrimAndClearTheirError() {
		// Whitespace alone counts as empty and sets the error "required".
		EditText blank = field("   ");
		assertFalse(FormValidator.validateRequired(blank));
		assertEquals("required", blank.getError().toString());
		blank.setText("x");
		assertTrue(FormValidator.validateRequired(blank));
		// Valid text clears the error back to null.
		assertNull(blank.getError());
	}

	@Test
	public void emailRules() {
		// Surrounding spaces are trimmed before the check, as the last good address shows.
		for (String good : new String[] {"a@b.co", "first.last@mail-host.example.org", "a+b@c.de", " a_b@c.de "}) {
			assertTrue(good, FormValidator.validateEmail(field(good), true));
		}
		// These are rejected: a domain with no dot, a one-letter or digit-bearing last part, a
		// space, an empty local part, and an empty domain label.
		for (String bad : new String[] {"a@b", "a@b.c", "a b@c.de", "@c.de", "a@.de", "a@b.c1"}) {
			EditText field = field(bad);
			assertFalse(bad, FormValidator.validateEmail(field, true));
			assertEquals("invalid email", field.getError().toString());
		}
		assertEquals("required", errorOf(""));
		// With the flag false, even text that is not an email passes.
		assertTrue(FormValidator.validateEmail(field("not an email"), false));
	}

	String errorOf(String text) {
		EditText field = field(text);
		FormValidator.validateEmail(field, true);
		return field.getError().toString();
	}

	@Test
	public void compactNumbers() {
		// Values under ten units keep one decimal (1234 reads 1.2k), while larger ones drop it.
		assertEquals("1.2k", CommonUtils.formatCompactNumber(1234, 0));
		assertEquals("15k", CommonUtils.formatCompactNumber(15000, 0));
		// 999999 truncates to 999k; it does not round up to 1m.
		assertEquals("999k", CommonUtils.formatCompactNumber(999999, 0));
		assertEquals("12m", CommonUtils.formatCompactNumber(12345678, 0));
		assertEquals("2.5m", CommonUtils.formatCompactNumber(2500000, 0));
		// A second argument of 1 moves the unit one step up, so 1234 reads 1.2m.
		assertEquals("1.2m", CommonUtils.formatCompactNumber(1234, 1));
	}

	@Test
	public void textHelpers() {
		assertEquals("", CommonUtils.toSafeString(null));
		assertEquals("a b", CommonUtils.toSafeString("  a b \n"));
		// One or two newlines give a single break, and three give two.
		assertEquals("a<br />b<br />c", CommonUtils.newlinesToBr("a\nb\n\nc"));
		assertEquals("a<br /><br />b", CommonUtils.newlinesToBr("a\n\n\nb"));
		assertEquals("no breaks", CommonUtils.newlinesToBr("no breaks"));
		assertEquals("ab", CommonUtils.stripBr("a<br />b"));
		// null passes through as null, unlike toSafeString.
		assertNull(CommonUtils.stripBr(null));
		assertEquals("http://img.youtube.com/vi/abc/mqdefault.jpg", CommonUtils.getYoutubeThumbnailUrl("abc"));
		// An empty id gives an empty string, not a URL.
		assertEquals("", CommonUtils.getYoutubeThumbnailUrl(""));
	}

	/** A paint on which every character is 10 px wide. */
	Paint paint = new Paint() {
		@Override
		public float measureText(String text) {
			return text.length() * 10;
		}
	};

	@Test
	public void wrappingFillsALineAndReportsTheLeftover() {
		// The first slot is the text that fits in 100 px, trailing space included. Ten characters
		// make exactly 100 px.
		assertArrayEquals(new Object[] {"abcd abcd ", 15f},
				TextWrapHelper.splitTextToWidth("abcd abcd abcd", paint, 5, 100));
		// When everything fits, the second slot is Float.MIN_VALUE.
		assertArrayEquals(new Object[] {"abcd abcd", Float.MIN_VALUE},
				TextWrapHelper.splitTextToWidth("abcd abcd", paint, 5, 100));
		// The first word is 120 px, wider than the line, so nothing fits and the first slot is
		// empty.
		assertArrayEquals(new Object[] {"", 105f}, TextWrapHelper.splitTextToWidth("abcdefghijkl ab", paint, 5, 100));
	}

	/** The words that a justified TextViewEx of that width draws, in order, with at most maxLines lines. */
	List<String> drawn(String text, int width, int maxLines) {
		TextViewEx view = new TextViewEx(RuntimeEnvironment.getApplication());
		view.setCustomText(text, true);
		view.setMaxLines(maxLines);
		// The layout fixes the width that the justification uses. The height of 400 leaves room
		// for the lines.
		view.layout(0, 0, width, 400);
		List<String> words = new ArrayList<String>();
		view.onDraw(new Canvas() {
			@Override
			public void drawText(String word, float x, float y, Paint paint) {
				words.add(word);
			}
		});
		return words;
	}

	@Test
	public void justifiedTextDrawsEachWordOnce() {
		// an indented paragraph is drawn once, not again in part
		assertEquals(List.of("ab", "cd", "ef"), drawn("ab\n  cd ef", 400, Integer.MAX_VALUE));
		// a word wider than the line stands alone on it, and the rest follows
		assertEquals(List.of("abcdefghijklmnopqrstuvwxyz", "ab"), drawn("abcdefghijklmnopqrstuvwxyz ab", 40, 5));
		// the last allowed line ends in an ellipsis only when text is cut
		assertEquals(List.of("ab", "..."), drawn("ab cd ef", 26, 1));
		// "ab cd" is 50 px, which fits in 400, so one line shows everything and no ellipsis is
		// drawn.
		assertEquals(List.of("ab", "cd"), drawn("ab cd", 400, 1));
	}
}
