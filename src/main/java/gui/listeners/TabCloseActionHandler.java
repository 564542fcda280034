package gui.listeners;

import gui.MainTabbedPane;
import gui.tabs.AbstractTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Action listener handler code for closing a tab of the main tabbed pane.
 */
public class TabCloseActionHandler implements ActionListener {
    /** The tab to close. */
    AbstractTab tab;
    /** The main conatiner. */
    MainTabbedPane tabbedPane;

    /**
     * Constructor.
     * 
     * @param tab The tab to close.
     * @param tabbedPane The container.
     */
    public TabCloseActionHandler(AbstractTab tab, MainTabbedPane tabbedPane) {
        this.tab = tab;
        this.tabbedPane = tabbedPane;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        tabbedPane.removeTab(tab);
        // The event source must be a JButton. Removing this listener drops the button's reference
        // to the closed tab, and a second click no longer removes it again.
        JButton button = (JButton) e.getSource();
        button.removeActionListener(this);
    }

}
