/*
 * Groups an evaluation tab's message views into five tabs: Console, Assertion, Measurement,
 * Specification and Alias. Each view is created once in the constructor, and getters hand it out
 * so other code can fill it.
 */
package gui.message;

import gui.tabs.EvaluationTab;

import javax.swing.JTabbedPane;

public class MessageTabbedPane extends JTabbedPane {

	private ConsoleTab consoleTab;
	private SpecificationROTab specTab;
	private AssertionTab assertionTab;
	private MeasurementTab measurementTab;
	private AliasTab aliasTab;
	private EvaluationTab tab;
	
	public MessageTabbedPane(EvaluationTab evaluationTab) {
		
		super();
		
		this.tab = evaluationTab;
		
		this.consoleTab = new ConsoleTab();
		this.specTab  = new SpecificationROTab();
		this.assertionTab = new AssertionTab();
		this.measurementTab = new MeasurementTab();
		this.aliasTab = new AliasTab();
		super.setTabPlacement(JTabbedPane.TOP);
		// Tabs appear in the order of these add calls, and the first one added, Console, is the
		// one selected at start.
		super.add("Console", this.consoleTab);
		super.add("Assertion", this.assertionTab);
		super.add("Measurement", this.measurementTab);
		super.add("Specification", this.specTab);
		super.add("Alias", this.aliasTab);
		
	}
	
	public ConsoleTab getConsoleTab() {
		return this.consoleTab;
	}
	
	public SpecificationROTab getSpecificationROTab() {
		return this.specTab;
	}
	
	public AssertionTab getAssertionTab() {
		return this.assertionTab;
	}
	
	public AliasTab getAliasTab() {
		return this.aliasTab;
	}
	
	public MeasurementTab getMeasurementTab() {
		return this.measurementTab;
	}
	
}
