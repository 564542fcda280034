/*
 * Responds to an action by adding a new alias tab to the main window's tabbed pane, titled from
 * the frame's counter.
 */
package gui.listeners;

import gui.MainFrame;
import gui.tabs.AbstractTab;
import gui.tabs.AliasTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for creating a new alias tab.
 */
public class NewAliasActionHandler implements ActionListener {
    /** The main window. */
    MainFrame frame;

    public NewAliasActionHandler(MainFrame frame) {
	this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	// Builds a title such as "New (3)", used as both the tab's id and its name.
	String name = new StringBuilder("New (").append(frame.getCounter()).append(")").toString();
	AbstractTab tab = new AliasTab(name, name, false, true);
	frame.incrementCounter();
	frame.getMainTabbedPane().addTab(tab);
    }

}
