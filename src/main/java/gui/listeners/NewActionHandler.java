package gui.listeners;

import gui.MainFrame;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the toolbar's New button: shows the popup menu
 * to create an evaluation, a specification or an alias below the button.
 */
public class NewActionHandler extends MouseAdapter {
    /** The main window. */
    MainFrame frame;

    public NewActionHandler(MainFrame frame) {
	this.frame = frame;
    }

    @Override
    public void mousePressed(MouseEvent e) {
	Component button = e.getComponent();
	frame.getMainToolBar().getNewPopupMenu().show(button, 0, button.getHeight());
    }

}
