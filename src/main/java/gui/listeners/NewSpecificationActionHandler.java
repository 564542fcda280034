/*
 * Responds to an action by adding a new specification tab to the main tabbed pane, titled from the
 * frame's counter.
 */
package gui.listeners;

import gui.MainFrame;
import gui.tabs.AbstractTab;
import gui.tabs.SpecificationTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for creating a new specification tab.
 */
public class NewSpecificationActionHandler implements ActionListener {
    /** The main window. */
    MainFrame frame;

    public NewSpecificationActionHandler(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String name = new StringBuilder("New (").append(frame.getCounter()).append(")").toString();
        // The flags here are false, true, whereas OpenActionHandler passes true, false when it
        // builds this tab from an existing file.
        AbstractTab tab = new SpecificationTab(name, name, false, true);
        frame.incrementCounter();
        frame.getMainTabbedPane().addTab(tab);
    }

}
