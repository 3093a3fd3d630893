/*
 * A text document that caps its length; the constructor loads the starting text through the same
 * capped insert.
 */
package main;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JTextFieldLimit extends PlainDocument {

	private static final long serialVersionUID = 1L;
	int limit;

	JTextFieldLimit(int limit, String text) {
		this.limit = limit;
		try {
			// Starting text longer than limit fails the same check and leaves the document empty.
			insertString(0, text, null);
		} catch (BadLocationException e) {
			// Offset 0 is always valid in an empty document.
		}
	}

	// Refuses an insert that would make the text longer than limit.
	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		// An insert that does not fit is dropped whole and silently, not cut: with limit 5,
		// pasting "12" into "1234" adds nothing.
		if (getLength() + str.length() <= limit) {
			super.insertString(offset, str, attr);
		}
	}

}
