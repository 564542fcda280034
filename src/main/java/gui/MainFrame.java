/*
 * Builds the application's main window: a menu bar, a toolbar along the top and a tabbed pane in
 * the centre, then sets up the shared path configuration and the STL factory. initListeners
 * connects each toolbar and menu control to a handler object that is given this frame, so the
 * handlers can reach the toolbar, menu, tabs and counter through the public getters. The
 * components must exist before initListeners runs, because it reads them back through those
 * getters. main sets the system look and feel, then creates, sizes, centres and shows the frame.
 */
package gui;

import factory.StlFactory;

import gui.config.PathConfiguration;
import gui.listeners.NewActionHandler;
import gui.listeners.NewAliasActionHandler;
import gui.listeners.NewEvaluationActionHandler;
import gui.listeners.NewSpecificationActionHandler;
import gui.listeners.OpenActionHandler;
import gui.listeners.SaveActionHandler;
import gui.listeners.SaveAsActionHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

public class MainFrame extends JFrame {

    private MainToolBar toolbar;
    private MainMenu menu;
    private MainTabbedPane tabs;
    private PathConfiguration pathConfiguration;

    /**
     * Starts at 1 and only goes up, through incrementCounter; nothing in this class resets it.
     */
    private int counter = 1;

    public MainFrame() {
        // Init main window menu
        menu = new MainMenu();
        setJMenuBar(menu);

        // Init main window toolbar
        toolbar = new MainToolBar();
        getContentPane().add(toolbar, BorderLayout.PAGE_START);
        
        // Init main window content
        tabs = new MainTabbedPane();
        // This preferred size is what pack in main uses to size the window, so it decides the
        // final 800×600 content area rather than setSize.
        tabs.setPreferredSize(new Dimension(800, 600));
        getContentPane().add(tabs, BorderLayout.CENTER);
        
        // Init path configuration
        pathConfiguration = PathConfiguration.getInstance();
        // The configuration is a shared singleton; init runs here before any handler is created.
        pathConfiguration.init();
        
        // Init callbacks
        initListeners();
        
        // Init STL Factory
        StlFactory.init();
    }

    public MainToolBar getMainToolBar() { return toolbar; }

    public MainMenu getMainMenu() { return menu; }

    public MainTabbedPane getMainTabbedPane() { return tabs; }

    public void  incrementCounter() { ++counter; }

    public int getCounter() { return counter; }

    /**
     * Registers one handler per action; where a toolbar control and a menu item do the same thing,
     * they share a single handler instance.
     */
    private void initListeners(){

        //open menu and toolbar button
        JButton button = getMainToolBar().getOpenButton();
        JMenuItem menuItem = getMainMenu().getOpenMenuItem();

        ActionListener actionListener = new OpenActionHandler(this);

        button.addActionListener(actionListener);
        menuItem.addActionListener(actionListener);
        
        //new button
        button = getMainToolBar().getNewButton();
        // The New button gets a MouseListener, so it reacts to mouse events on the button rather
        // than to action events.
        MouseListener mouseListener = new NewActionHandler(this);
        
        button.addMouseListener(mouseListener);
        
        //save button
        button = getMainToolBar().getSaveButton();
        // Save and Save As are wired only to toolbar buttons; no menu item is connected to them
        // here.
        actionListener = new SaveActionHandler(this);
        
        button.addActionListener(actionListener);
        
        //save as button
        button = getMainToolBar().getSaveAsButton();
        actionListener = new SaveAsActionHandler(this);
        
        button.addActionListener(actionListener);
        
        //new evaluation button
        menuItem = getMainToolBar().getNewEvaluationItem();
        actionListener = new NewEvaluationActionHandler(this);
        
        menuItem.addActionListener(actionListener);
        
    	//new specification button
        actionListener = new NewSpecificationActionHandler(this);
        menuItem = getMainToolBar().getNewSpecificationItem();
        menuItem.addActionListener(actionListener);
        menuItem = getMainMenu().getNewSpecificationMenuItem();
        menuItem.addActionListener(actionListener);
        
    	//new alias button
        actionListener = new NewAliasActionHandler(this);
        menuItem = getMainToolBar().getNewAliasItem();
        menuItem.addActionListener(actionListener);
        menuItem = getMainMenu().getNewAliasMenuItem();
        menuItem.addActionListener(actionListener);
    }

    /**
     * Any exception from setting the look and feel or building the frame is printed, and the
     * window is not shown.
     */
    public static void main(String[] args) {
        try {
            // Set System L&F
            
            UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
            
            // The frame is created after the look and feel is set, so its components are built
            // with the system style.
            MainFrame frame = new MainFrame();
            frame.setTitle("AMT 2.0");
            //Enable [x] to close
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(800, 600);
            //Centre frame
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres using the 800×600 size set just above; on a 1920×1080 screen this gives x =
            // 960 − 400 = 560 and y = 540 − 300 = 240. pack then resizes from the preferred sizes
            // and keeps that top-left corner.
            frame.setLocation(dim.width/2 - frame.getSize().width/2,
                              dim.height/2 - frame.getSize().height/2);
            frame.pack();
            frame.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
