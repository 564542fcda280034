package gui.message;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read-only view of the alias file chosen in an evaluation tab.
 */
public class AliasTab extends JPanel {

	private JTextArea editor;
	private JScrollPane scroll;
	
	public AliasTab() {
		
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
		this.editor.setText(SpecificationROTab.readText(f));
		this.editor.setCaretPosition(0);
	}
}
