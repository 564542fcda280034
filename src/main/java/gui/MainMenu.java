package gui;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Menu bar of the main window: a File menu to create a specification or an alias and to open a file.
 */
public class MainMenu extends JMenuBar {

	private JMenu fileMenu;
	private JMenu newMenu;

	private JMenuItem newSpecificationMenuItem;
	private JMenuItem newAliasMenuItem;
	private JMenuItem openMenuItem;

	public MainMenu() {

		initMenus();
	}

	private void initMenus() {
		//File menu with its New sub menu

		fileMenu = new JMenu("File");
		newMenu = new JMenu("New");

		newSpecificationMenuItem = new JMenuItem("New xSTL Specification");
		newAliasMenuItem = new JMenuItem("New Alias");
		openMenuItem = new JMenuItem("Open...");

		newMenu.add(newSpecificationMenuItem);
		newMenu.add(newAliasMenuItem);

		fileMenu.add(newMenu);
		fileMenu.add(openMenuItem);

		add(fileMenu);
	}

	protected JMenuItem getOpenMenuItem(){ return openMenuItem; }
	protected JMenuItem getNewSpecificationMenuItem(){ return newSpecificationMenuItem; }
	protected JMenuItem getNewAliasMenuItem(){ return newAliasMenuItem; }
}
