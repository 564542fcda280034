package gui.listeners;

import gui.tabs.AliasTab;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listener for text removals and attribute changes of an alias tab.
 * Sets the tabs state to unsaved.
 */
public class ChangeAliasHandler implements DocumentListener {
    /** The corresponding tab. */
    AliasTab tab;

    public ChangeAliasHandler(AliasTab tab) {
        this.tab = tab;
    }

    /**
     * Insertions leave the saved state alone; only removals and attribute changes mark the tab
     * unsaved.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        tab.setSaved(false);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        tab.setSaved(false);
    }

}
