package gui.message;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import logging.YJLog;

/**
 * Read-only view of the xSTL specification file chosen in an evaluation tab.
 */
public class SpecificationROTab extends JPanel {

	private JTextArea editor;
	private JScrollPane scroll;
	
	public SpecificationROTab() {
		
		super();
		super.setLayout(new BorderLayout());
		
		this.editor = new JTextArea();
		this.editor.setEditable(false);
		
		this.scroll = new JScrollPane(this.editor);
		super.add(scroll, BorderLayout.CENTER);
	}

	/**
	 * Shows the content of the given file; the view is emptied when the file cannot be read.
	 */
	public void updateText(File f) {
		String text = "";
		if (f.isFile()) {
			try {
				text = new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
			} catch (IOException e) {
				YJLog.logg.warn("Could not read the file " + f.getAbsolutePath() + ": " + e.getMessage());
			}
		}
		this.editor.setText(text);
		this.editor.setCaretPosition(0);
	}
}
