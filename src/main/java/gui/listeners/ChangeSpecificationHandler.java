package gui.listeners;

import gui.tabs.SpecificationTab;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Listener for text removals and attribute changes of a specification tab.
 * Sets the tabs state to unsaved.
 */
public class ChangeSpecificationHandler implements DocumentListener {
    /** The corresponding tab. */
    SpecificationTab tab;

    public ChangeSpecificationHandler(SpecificationTab tab) {
        this.tab = tab;
    }

    /**
     * Inserted text does not mark the tab unsaved here; only removals and attribute changes do.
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
