/*
 * A tab-header component that puts a name label beside an "x" button whose action command is the
 * tab's id, so a single listener can tell which tab's button fired. The label takes the spare
 * width and the button keeps its natural size.
 */
package gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TabPanel extends JPanel {
	private JLabel label;
	private JButton button;
	private String id;
	private String name;

	TabPanel(String id, String name) {
		super(new GridBagLayout());

		setOpaque(false);

		this.id = id;
		this.name = name;
		label = new JLabel(name);
		button = new JButton("x");

		button.setActionCommand(id);
		button.setBorderPainted(false);
		button.setFocusPainted(false);
		button.setContentAreaFilled(false);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		add(label, gbc);

		gbc.gridx++;
		gbc.weightx = 0;
		add (button, gbc);
	}

	public JButton getButton() {
		return button;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Keeps the stored name and the visible label text in step.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
		label.setText(name);
	}

	public void setId(String id) {
		this.id = id;
	}
}
