package gui.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

/**
 * ActionListener for a print button.
 */
public class SpecificationPrintHandler implements ActionListener {
    /** The text area. */
    private RSyntaxTextArea textArea;

    /**
     * This handler prints a textarea.
     * 
     * @param textArea The textarea.
     */
    public SpecificationPrintHandler(RSyntaxTextArea textArea) {
	this.textArea = textArea;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	try {
	    // print() opens the print dialog and blocks until printing ends. A cancelled dialog
	    // returns false without an exception.
	    textArea.print();
        } catch (PrinterException | SecurityException pe) {
            // Printing failures are ignored
        }
    }

}
