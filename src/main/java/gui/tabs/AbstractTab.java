/*
 * Base panel for the document tabs, using a BorderLayout. It holds an id, a display name, and
 * saved and new flags, and each subclass must define how it saves to and opens from a file.
 */
package gui.tabs;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;

public abstract class AbstractTab extends JPanel {
    private String id;
    private String name;
    private boolean isSaved;
    private boolean isNew;

    public AbstractTab(String id, String name, boolean isSaved, boolean isNew) {
        super(new BorderLayout());
        this.id = id;
        // The name is copied, so a null name throws NullPointerException here.
        this.name = new String(name);
        this.isNew = isNew;
        this.isSaved = isSaved;

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }


    public boolean isSaved() {
        return this.isSaved;

    }

    public boolean isNew() {
        return this.isNew;
    }

    /**
     * Returns the value just set, not the previous one.
     */
    public boolean setNew(boolean isNew) {
        this.isNew = isNew;
        return isNew;
    }

    public abstract void saveAs(File f);

    public abstract void open(File f);
}
