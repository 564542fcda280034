package gui;

import gui.listeners.TabCloseActionHandler;
import gui.tabs.AbstractTab;

import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JTabbedPane;

/**
 * Extended JTabbedPane with added methods to deal with closeable tabs
 */
public class MainTabbedPane extends JTabbedPane {

    /**
     * Keyed by tab id. The tab is also added under its id as title.
     */
    HashMap<String, AbstractTab> tabHashMap;

    public MainTabbedPane() {
        super();
        setTabPlacement(TOP);
        tabHashMap = new HashMap<String, AbstractTab>();
    }

    /**
     * Adds the tab with a closeable tab header, unless a tab with the same id is already present
     * @param tab the tab to add
     */
    public void addTab(AbstractTab tab) {
        // A duplicate id is ignored silently, so the existing tab stays and the new one is
        // dropped.
        if (!tabHashMap.containsKey(tab.getId())) {

            // fill the hash map, according to the keys
            tabHashMap.put(tab.getId(), tab);

            // add the tab like normal
            addTab(tab.getId(), tab);

            // get the index of the added tab
            int index = indexOfTab(tab.getId());

            // Add the custom tab panel
            TabPanel pnlTab = new TabPanel(tab.getId(), tab.getName());

            // The title is the id at this point, so indexOfTab(id) finds the tab just added.
            setTabComponentAt(index, pnlTab);
            
            // hook the tab header's button to the close handler of this tab
            ActionListener listener = new TabCloseActionHandler(tab, this);
            
            pnlTab.getButton().addActionListener(listener);
        }
    }

    public boolean removeTab(AbstractTab tab) {    	
    	boolean out = false;
        if (tabHashMap.containsKey(tab.getId())) {
            // remove the value from hash map
            out = tabHashMap.remove(tab.getId(), tab);

            // remove the tab
            remove(tab);
        }
        
        return out;
    }

    /**
     * Acts on the selected tab, not on a lookup by id, so a tab must be selected. The old id key
     * is replaced by the new id.
     */
    public void updateTab(String id, String name) {
        int index = this.getSelectedIndex();
        AbstractTab tab = (AbstractTab) this.getSelectedComponent();

        tabHashMap.remove(tab.getId());
        tab.setId(id);
        tab.setName(name);
        tabHashMap.put(id, tab);
        
        TabPanel tabPanel = (TabPanel) getTabComponentAt(index);
        tabPanel.setId(id);
        tabPanel.setName(name);
        
        // The title becomes the name, no longer the id.
        setTitleAt(index, name);
    }
}
