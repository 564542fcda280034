/*
 * Lays out an evaluation workspace in nested split panes. The left column holds the configuration
 * panel above the XStl tree, and the right column holds the charts above the message tabs. Each
 * child panel is given this tab when it is built, and console output goes through
 * sendMessageToConsole to the message pane's console tab. Saving writes the configuration panel's
 * state to a file. Opening reads a configuration into the panel, then reloads the specification
 * and alias text tabs from the paths the panel now holds.
 */
package gui.tabs;

import evaluation.EvaluationConfiguration;

import gui.MainFrame;
import gui.evaluation.ChartContainerPanel;
import gui.evaluation.EvaluationConfigurationPanel;
import gui.evaluation.XStlTreePanel;
import gui.message.AliasTab;
import gui.message.ConsoleMessageListener;
import gui.message.MessageTabbedPane;
import gui.message.SpecificationROTab;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.xml.bind.JAXBException;

public class EvaluationTab extends AbstractTab {

	private JSplitPane mainHorizontalSplit;
	private JSplitPane rightVerticalSplit;
	private JSplitPane leftVerticalSplit;
	
	private JScrollPane specificationScroll;
	private JScrollPane configurationScroll;
	private JScrollPane evaluationScroll;
	private JScrollPane signalScroll;
	
	private EvaluationConfigurationPanel configurationPanel;
	private XStlTreePanel xstlTreePanel;
	private ChartContainerPanel chartContainerPanel;
	private MessageTabbedPane messageTabbedPane;
	
	private MainFrame frame;
	
	/**
	 * Set once in the constructor to the message pane's console tab.
	 */
	private ConsoleMessageListener listener;
	
	public EvaluationTab(String id, String name, boolean isSaved, boolean isNew, MainFrame frame) {

		super(id, name, isSaved, isNew);
		
		this.frame = frame;
		
		this.configurationPanel = new EvaluationConfigurationPanel(this);
		this.xstlTreePanel = new XStlTreePanel(this);
		this.chartContainerPanel = new ChartContainerPanel(this);
		this.messageTabbedPane = new MessageTabbedPane(this);
		this.listener = this.messageTabbedPane.getConsoleTab();
		
		this.specificationScroll = new JScrollPane(this.messageTabbedPane);
		this.configurationScroll = new JScrollPane(this.configurationPanel);
		this.evaluationScroll = new JScrollPane(this.xstlTreePanel);
		this.signalScroll = new JScrollPane(this.chartContainerPanel);

		this.mainHorizontalSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		this.leftVerticalSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		this.rightVerticalSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		
		// Of any extra space, 20% goes to the left column, 20% of the left column goes to the
		// configuration panel, and 80% of the right column goes to the charts.
		this.mainHorizontalSplit.setResizeWeight(0.2);
		this.leftVerticalSplit.setResizeWeight(0.2);
		this.rightVerticalSplit.setResizeWeight(0.8);
		
		this.mainHorizontalSplit.setDividerSize(2);
		this.leftVerticalSplit.setDividerSize(2);
		this.rightVerticalSplit.setDividerSize(2);
		
		
		this.mainHorizontalSplit.setLeftComponent(this.leftVerticalSplit);
		this.mainHorizontalSplit.setRightComponent(this.rightVerticalSplit);
		
		this.leftVerticalSplit.setTopComponent(this.configurationScroll);
		this.leftVerticalSplit.setBottomComponent(this.evaluationScroll);
		
		this.rightVerticalSplit.setTopComponent(this.signalScroll);
		this.rightVerticalSplit.setBottomComponent(this.specificationScroll);

		super.add(this.mainHorizontalSplit, BorderLayout.CENTER);
		
	}
	
	public MainFrame getFrame() {
		return this.frame;
	}

	@Override
	public void saveAs(File f) {
		
		// The panel is updated before its configuration is fetched and written below.
		this.configurationPanel.updateEvaluationConfiguration();
		EvaluationConfiguration config = this.configurationPanel.getEvaluationConfiguration();
		
		// Only JAXBException is caught. The failure and a separate newline go to the console and
		// nothing is rethrown, so the caller cannot tell the save failed.
		try {
			config.writeTofile(f.getAbsolutePath());
		} catch (JAXBException e) {
			this.sendMessageToConsole("[ERROR] Could not save the evaluation configuration file " + f.getAbsolutePath());
			this.sendMessageToConsole("\n");
		}
	}

	@Override
	public void open(File f) {

		try {
			
			EvaluationConfiguration config = EvaluationConfiguration.readFromFile(f.getAbsolutePath());
			// The specification and alias paths are read from the panel only after it has taken
			// the new configuration, so these steps must stay in this order.
			this.configurationPanel.updateEvaluationConfiguration(config);
			SpecificationROTab specTab = this.getMessageTabbedPane().getSpecificationROTab();
			AliasTab aliasTab = this.getMessageTabbedPane().getAliasTab();
			File specFile = new File(this.configurationPanel.getSpecificationPath());
			File aliasFile = new File(this.configurationPanel.getAliasPath());
			specTab.updateText(specFile);
			aliasTab.updateText(aliasFile);
			
		} catch (JAXBException e) {
			// Unlike saveAs, this message includes the exception's own message.
			this.sendMessageToConsole("[ERROR] Could not open the evaluation configuration file " + f.getAbsolutePath() + ", except: " + e.getMessage());
			this.sendMessageToConsole("\n");
		}
	}

	public EvaluationConfigurationPanel getEvaluationConfigurationPanel() {
		return this.configurationPanel;
	}
	
	public XStlTreePanel getXStlTreePanel() {
		return this.xstlTreePanel;
	}
	
	public ChartContainerPanel getChartContainerPanel() {
		return this.chartContainerPanel;
	}
	
	public MessageTabbedPane getMessageTabbedPane() {
		return this.messageTabbedPane;
	}

	public void sendMessageToConsole(String message) {
		this.listener.onNewMessage(message);
	}
}
