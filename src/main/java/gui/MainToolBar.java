/*
 * Builds a fixed toolbar with four icon buttons (New, Open, Save, Save As) and a separate popup
 * menu with three creation items (evaluation, xSTL specification, alias). It registers no
 * behaviour itself; other classes in the package fetch the controls through the getters and attach
 * listeners. The popup is never added to the toolbar, so it only appears when other code shows it.
 */
package gui;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

public class MainToolBar extends JToolBar {

	private JButton newButton;
	private JButton openButton;
	private JButton saveButton;
	private JButton saveAsButton;

	private JPopupMenu newPopupMenu;
	private JMenuItem newEvaluationItem;
	private JMenuItem newSpecificationItem;
	private JMenuItem newAliasItem;

	public MainToolBar() {

		// Not floatable keeps the bar docked in its place; rollover gives the buttons their hover
		// highlight.
		setFloatable(false);
		setRollover(true);

		initButtons();
	}

	private void initButtons() {
		//Add Main menu buttons
		
		String urlString;
		URL url;
		ImageIcon icon;
		
		newButton = new JButton();
		urlString = "/toolbarButtonGraphics/general/New24.gif";
		// Icons are loaded from the classpath by absolute path, so the image files must be
		// packaged at these locations.
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		newButton.setIcon(icon);
		newButton.setToolTipText("New");
		add(newButton);

		openButton = new JButton();
		urlString = "/toolbarButtonGraphics/general/Open24.gif";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		openButton.setIcon(icon);
		openButton.setToolTipText("Open");
		add(openButton);

		saveButton = new JButton();
		urlString = "/toolbarButtonGraphics/general/Save24.gif";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		saveButton.setIcon(icon);
		saveButton.setToolTipText("Save");
		add(saveButton);
		
		saveAsButton = new JButton();
		urlString = "/toolbarButtonGraphics/general/SaveAs24.gif";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		saveAsButton.setIcon(icon);
		saveAsButton.setToolTipText("Save As");
		add(saveAsButton);
		
		
		//new button creation popup
		
		newPopupMenu = new JPopupMenu();
		
		newEvaluationItem = new JMenuItem("New Evaluation");
		newSpecificationItem = new JMenuItem("New xSTL Specification");
		newAliasItem = new JMenuItem("New Alias");
		
		newPopupMenu.add(newEvaluationItem);
		newPopupMenu.add(newSpecificationItem);
		newPopupMenu.add(newAliasItem);
	}

    
	/**
	 * The getters are protected, so only subclasses and classes in this package, such as the main
	 * frame, can wire the buttons and items.
	 */
	protected JButton getNewButton(){ return newButton; }
	protected JButton getOpenButton(){ return openButton; }
	
	protected JButton getSaveButton(){ return saveButton; }
	protected JButton getSaveAsButton(){ return saveAsButton; }
	
	public JPopupMenu getNewPopupMenu(){ return newPopupMenu; }

	protected JMenuItem getNewEvaluationItem(){ return newEvaluationItem; }
	protected JMenuItem getNewSpecificationItem(){ return newSpecificationItem; }
	protected JMenuItem getNewAliasItem(){ return newAliasItem; }
}
