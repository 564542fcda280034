/*
 * A read-only, scrollable text area that collects every message it receives as a
 * ConsoleMessageListener.
 */
package gui.message;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ConsoleTab extends JPanel implements ConsoleMessageListener {

	private JTextArea editor;
	private JScrollPane scroll;
	
	public ConsoleTab() {
		
		super();
		super.setLayout(new BorderLayout());
		
		this.editor = new JTextArea();
		this.editor.setEditable(false);
		
		this.scroll = new JScrollPane(this.editor);
		super.add(scroll, BorderLayout.CENTER);
	}

	@Override
	public void onNewMessage(String message) {
		// Appends with no line break added, so callers send "\n" themselves to separate messages.
		this.editor.append(message);
	}

}
