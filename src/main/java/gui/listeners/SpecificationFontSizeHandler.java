package gui.listeners;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

/**
 * This handler increases or decreases the font size of a specification tab.
 */
public class SpecificationFontSizeHandler implements ActionListener {
    /** The text area. */
    RSyntaxTextArea textArea;
    /** Font size increase or decrease. */
    boolean increase;

    /**
     * Creates a new font size handler.
     * 
     * @param textArea
     *            The textarea.
     * @param increase
     *            Increase or decrease font size by 2pt.
     */
    public SpecificationFontSizeHandler(RSyntaxTextArea textArea, boolean increase) {
	this.textArea = textArea;
	this.increase = increase;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	Font font = textArea.getFont();
	int size = font.getSize();
	Font newFont = null;

	if (increase) {
	    // The argument must be a float: deriveFont with an int sets the style, not the size.
	    newFont = font.deriveFont(size + 2.0f);
	} else {
	    // The smallest result is 10. A size of 12 drops to 10, and 11 or less stays unchanged.
	    // Increases have no upper limit.
	    if (!increase && size >= 12) { // only decrease from size 12 upward
		newFont = font.deriveFont(size - 2.0f);
	    } else {
		newFont = font;
	    }
	}

	textArea.setFont(newFont);
    }

}
