/*
 * Shows the parsed xSTL specification as a single-selection tree under a fixed root, with a
 * toolbar button wired to a ViewSignalHandler. Nodes are appended to the root through addNode. The
 * tree gets a table of ten named icons as a client property and a custom renderer. Both the tree
 * and the owning tab are exposed through getters.
 */
package gui.evaluation;

import gui.evaluation.listeners.ViewSignalHandler;
import gui.tabs.EvaluationTab;
import gui.treeNode.DefaultJamtTreeNode;
import gui.treeNode.JamtTreeRenderer;
import gui.treeNode.StaticTextTreeNodeType;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

public class XStlTreePanel extends JPanel
{

	JToolBar toolbar;
	JButton viewSignalButton;
	
	DefaultJamtTreeNode treeNode;
	JTree tree;
	
	EvaluationTab tab;
	
	public XStlTreePanel(EvaluationTab tab)
	{
		// BorderLayout keeps the toolbar at the top and lets the tree fill the rest.
		super(new BorderLayout());
		
		this.tab = tab;
		
		toolbar = new JToolBar();
		
		viewSignalButton = new JButton();
		viewSignalButton.setToolTipText("View Selected Signal");
		
		String urlString = "/icons/view.png";
		// The slash-leading path resolves from the classpath root.
		URL url = this.getClass().getResource(urlString);
		ImageIcon icon = new ImageIcon(url);
		viewSignalButton.setIcon(icon);
		toolbar.add(viewSignalButton);
		
		add(toolbar, BorderLayout.PAGE_START);
		
		StaticTextTreeNodeType treeNodeType = new StaticTextTreeNodeType("xSTL Specification");
		
		treeNode = new DefaultJamtTreeNode(treeNodeType);
		tree = new JTree(treeNode);
		
		// The icon table is stored under the client property key JTree.icons; its keys are short
		// names such as bool, real, bus, ok and ko.
		tree.putClientProperty("JTree.icons", makeIcons());
		tree.setCellRenderer(new JamtTreeRenderer());
		
		// Single selection means at most one node is selected when the view button is pressed.
		tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		add(tree, BorderLayout.CENTER);
		
		// Handlers attach last, once viewSignalButton exists.
		initHandlers();
	}
	
	/**
	 * Builds ten icons from the /icons folder, each keyed by its file name without the .png
	 * extension, for example /icons/cbool.png under cbool.
	 */
	private Hashtable<String, ImageIcon> makeIcons()
	{
		Hashtable<String, ImageIcon> icons = new Hashtable<String, ImageIcon>();
		
		String urlString = "/icons/bool.png";
		URL url = this.getClass().getResource(urlString);
		ImageIcon icon = new ImageIcon(url);
		icons.put("bool", icon);
		
		urlString = "/icons/real.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("real", icon);
		
		urlString = "/icons/bus.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("bus", icon);
		
		urlString = "/icons/scope.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("scope", icon);
		
		urlString = "/icons/cbool.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("cbool", icon);
		
		urlString = "/icons/creal.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("creal", icon);
		
		urlString = "/icons/cbus.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("cbus", icon);
		
		urlString = "/icons/ok.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("ok", icon);
		
		urlString = "/icons/ko.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("ko", icon);
		
		urlString = "/icons/unknown.png";
		url = this.getClass().getResource(urlString);
		icon = new ImageIcon(url);
		icons.put("unknown", icon);
		
		return icons;
	}
	
	public void addNode(DefaultJamtTreeNode node)
	{
		// New nodes become children of the fixed root, after any added earlier.
		treeNode.add(node);
	}
	
	public EvaluationTab getEvaluationTab()
	{
		return tab;
	}
	
	public JTree getXStlParseTree()
	{
		return tree;
	}
	
	private void initHandlers()
	{
		ViewSignalHandler viewSignalHandler = new ViewSignalHandler(this);
		viewSignalButton.addActionListener(viewSignalHandler);
	}

}
