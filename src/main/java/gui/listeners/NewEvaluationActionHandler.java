/*
 * Responds to an action by adding a new evaluation tab to the main tabbed pane, titled from the
 * frame's counter; unlike the alias and specification handlers, it also hands the frame to the
 * tab.
 */
package gui.listeners;

import gui.MainFrame;
import gui.tabs.AbstractTab;
import gui.tabs.EvaluationTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for creating a new evaluation tab.
 */
public class NewEvaluationActionHandler implements ActionListener {
    /** The main window. */
    MainFrame frame;

    public NewEvaluationActionHandler(MainFrame frame) {
	this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
	String name = new StringBuilder("New (").append(frame.getCounter()).append(")").toString();
	AbstractTab tab = new EvaluationTab(name, name, true, true, frame);
	// Raised only after the title is built, so the next new tab gets the following number, e.g.
	// "New (4)" after "New (3)".
	frame.incrementCounter();
	frame.getMainTabbedPane().addTab(tab);
    }

}
