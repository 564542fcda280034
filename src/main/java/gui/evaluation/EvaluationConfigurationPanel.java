/*
 * Form for choosing an evaluation's input files and options and building its configuration. The
 * constructor lays out twelve grid rows in order: an input-files section with specification,
 * signals and alias rows, an options section with three enum combo boxes, and an Evaluate button.
 * It then wires a handler, given this panel, to each button. File paths live in string fields
 * apart from the configuration: updateEvaluationConfiguration() copies them and the combo
 * selections into it. updateEvaluationConfiguration(config) does the reverse, adopting another
 * configuration and pushing its names, options and paths back into the widgets.
 */
package gui.evaluation;

import diagnostics.DiagnosticsType;

import evaluation.Evaluation;
import evaluation.EvaluationConfiguration;

import gui.evaluation.listeners.EvaluationHandler;
import gui.evaluation.listeners.ImportAliasHandler;
import gui.evaluation.listeners.ImportSpecificationHandler;
import gui.evaluation.listeners.ImportTraceHandler;
import gui.evaluation.listeners.OpenAliasHandler;
import gui.evaluation.listeners.OpenSpecificationHandler;
import gui.tabs.EvaluationTab;

import quateBex.interpolation.InterpolationType;

import brileRex.number.JamtFloatType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EvaluationConfigurationPanel extends JPanel 
{
	/**
	 * Shared constraints for every add; each row sets gridx, gridy and gridwidth anew because
	 * earlier values persist, and fill, once set to HORIZONTAL, is never reset.
	 */
	private GridBagConstraints c;
	
	private JLabel inputTitleLabel;
	private JLabel optionTitleLabel;
	
	private JLabel specificationTitleLabel;
	private JLabel traceTitleLabel;
	private JLabel aliasTitleLabel;
	
	private JLabel specificationFilenameLabel;
	private JButton specificationImportButton;
	private JButton specificationViewButton;
	
	private JLabel traceFilenameLabel;
	private JButton traceImportButton;
	
	private JLabel aliasFilenameLabel;
	private JButton aliasImportButton;
	private JButton aliasViewButton;
	
	private JLabel interpolationLabel;
	private JComboBox interpolationComboBox;
	
	private JLabel interpretationLabel;
	private JComboBox interpretationComboBox;
	
	private JLabel diagnosticsLabel;
	private JComboBox diagnosticsComboBox;
	
	/**
	 * Background for the two section headers, visible only because those labels are made opaque.
	 */
	private final Color labelBackgroundColor = new Color(145, 187, 255);
	
	private final Font mainTitleFont = new Font("SansSerif", Font.BOLD, 14);
	private final Font titleFont = new Font("SansSerif", Font.BOLD, 11);
	
	/**
	 * Current file paths, empty until set through the setters and copied into config only by
	 * updateEvaluationConfiguration().
	 */
	private String xstlPath;
	private String aliasPath;
	private String tracePath;
	
	/**
	 * Configuration handed to evaluation at construction; replaced wholesale by
	 * updateEvaluationConfiguration(config), which does not rebuild evaluation.
	 */
	EvaluationConfiguration config;
	
	JButton evaluationButton;
	
	Evaluation evaluation;
	
	EvaluationTab tab;
	
	/**
	 * Next free grid row; incremented after each row is filled, so rows 0 to 11 are used and it
	 * ends at 12.
	 */
	private int gridyCounter = 0;
	
	public EvaluationConfigurationPanel(EvaluationTab tab)
	{
		super(new GridBagLayout());
		
		this.tab = tab;
		
		config = new EvaluationConfiguration();
		
		xstlPath = new String("");
		aliasPath = new String("");
		tracePath = new String("");
		
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		c = new GridBagConstraints();
		
		// Equal weights on every cell make all columns and rows share any extra space.
		c.weightx = 1.0;
		c.weighty = 1.0;
		
		inputTitleLabel = new JLabel("Input Files");
		inputTitleLabel.setHorizontalAlignment(JLabel.LEFT);
		// JLabel is transparent by default, so opacity is needed for the header background to
		// paint.
		inputTitleLabel.setOpaque(true);
		inputTitleLabel.setBackground(labelBackgroundColor);
		inputTitleLabel.setFont(mainTitleFont);
		inputTitleLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		c.gridx = 0;
		c.gridy = gridyCounter;
		// The header spans all three columns used by the button rows below.
		c.gridwidth = 3;
		c.fill = GridBagConstraints.HORIZONTAL; 
		add(inputTitleLabel, c);
		
		gridyCounter++;
		
		String openUrlString = "/toolbarButtonGraphics/general/Open16.gif";
		// A leading slash makes getResource look from the classpath root; one import icon and one
		// open icon are shared by the buttons below.
		URL openUrl = this.getClass().getResource(openUrlString);
		ImageIcon openIcon = new ImageIcon(openUrl);
		
		String importUrlString = "/toolbarButtonGraphics/general/Import16.gif";
		URL importUrl = this.getClass().getResource(importUrlString);
		ImageIcon importIcon = new ImageIcon(importUrl);
		
		specificationTitleLabel = new JLabel("xStl Specification File");
		specificationTitleLabel.setFont(titleFont);
		c.gridx = 0;
		c.gridy = gridyCounter;
		// gridwidth drops back to 1 so the title occupies column 0 only.
		c.gridwidth = 1;
		add(specificationTitleLabel, c);
	
		specificationImportButton = new JButton();
		specificationImportButton.setIcon(importIcon);
		c.gridx = 1;
		c.gridy = gridyCounter;
		add(specificationImportButton, c);
		
		specificationViewButton = new JButton();
		specificationViewButton.setIcon(openIcon);
		c.gridx = 2;
		c.gridy = gridyCounter;
		add(specificationViewButton, c);
		
		gridyCounter++;
		
		specificationFilenameLabel = new JLabel();
		// Initial text comes from the fresh configuration's specification name.
		specificationFilenameLabel.setText(config.getXStlName());
		specificationFilenameLabel.setOpaque(true);
		specificationFilenameLabel.setBackground(Color.WHITE);
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Filename rows span all three columns under their title row.
		add(specificationFilenameLabel, c);
		
		gridyCounter++;
		
		traceTitleLabel = new JLabel("Input Signals File");
		traceTitleLabel.setFont(titleFont);
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 1;
		add(traceTitleLabel, c);
		
		// The signals row has an import button only, so its column 2 stays empty.
		traceImportButton = new JButton();
		traceImportButton.setIcon(importIcon);
		c.gridx = 1;
		c.gridy = gridyCounter;
		add(traceImportButton, c);
		
		gridyCounter++;
		
		traceFilenameLabel = new JLabel();
		traceFilenameLabel.setText(config.getTraceName());
		traceFilenameLabel.setOpaque(true);
		traceFilenameLabel.setBackground(Color.WHITE);
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 3;
		add(traceFilenameLabel, c);
		
		gridyCounter++;
		
		aliasTitleLabel = new JLabel("Alias File");
		aliasTitleLabel.setFont(titleFont);
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 1;
		add(aliasTitleLabel, c);
		
		aliasImportButton = new JButton();
		aliasImportButton.setIcon(importIcon);
		c.gridx = 1;
		c.gridy = gridyCounter;
		add(aliasImportButton, c);
		
		aliasViewButton = new JButton();
		aliasViewButton.setIcon(openIcon);
		c.gridx = 2;
		c.gridy = gridyCounter;
		add(aliasViewButton, c);
		
		gridyCounter++;
		
		aliasFilenameLabel = new JLabel();
		aliasFilenameLabel.setText(config.getAliasName());
		aliasFilenameLabel.setOpaque(true);
		aliasFilenameLabel.setBackground(Color.WHITE);
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 3;
		add(aliasFilenameLabel, c);
		
		gridyCounter++;
		
		optionTitleLabel = new JLabel("Options");
		optionTitleLabel.setHorizontalAlignment(JLabel.LEFT);
		optionTitleLabel.setOpaque(true);
		optionTitleLabel.setBackground(labelBackgroundColor);
		optionTitleLabel.setFont(mainTitleFont);
		optionTitleLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 3;
		c.fill = GridBagConstraints.HORIZONTAL; 
		add(optionTitleLabel, c);
		
		gridyCounter++;
		
		interpolationLabel = new JLabel("Interpolation");
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 1;
		add(interpolationLabel, c);
		
		// Each combo box lists every constant of its enum and starts with the first one selected.
		interpolationComboBox = new JComboBox(InterpolationType.values());
		c.gridx = 1;
		c.gridy = gridyCounter;
		// Options span columns 1 and 2 next to their label.
		c.gridwidth = 2;
		add(interpolationComboBox, c);
		
		gridyCounter++;
		
		interpretationLabel = new JLabel("Real Number Representation");
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 1;
		add(interpretationLabel, c);
		
		interpretationComboBox = new JComboBox(JamtFloatType.values());
		c.gridx = 1;
		c.gridy = gridyCounter;
		c.gridwidth = 2;
		add(interpretationComboBox, c);
		
		gridyCounter++;
		
		diagnosticsLabel = new JLabel("Fault Explanation");
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 1;
		add(diagnosticsLabel, c);
		
		diagnosticsComboBox = new JComboBox(DiagnosticsType.values());
		c.gridx = 1;
		c.gridy = gridyCounter;
		c.gridwidth = 2;
		add(diagnosticsComboBox, c);
		
		gridyCounter++;
		
		evaluationButton = new JButton("Evaluate");
		// Fill, still HORIZONTAL, stretches the button across the three columns, so the 40 mostly
		// sets its height.
		evaluationButton.setPreferredSize(new Dimension(40, 40));
		
		String evaluationUrlString = "/toolbarButtonGraphics/media/Play24.gif";
		URL evaluationUrl = this.getClass().getResource(evaluationUrlString);
		ImageIcon evaluationIcon = new ImageIcon(evaluationUrl);
		evaluationButton.setIcon(evaluationIcon);
		
		c.gridx = 0;
		c.gridy = gridyCounter;
		c.gridwidth = 3;
		add(evaluationButton, c);
		
		gridyCounter++;
		
		// The evaluation is built last, around the configuration created at the top.
		evaluation = new Evaluation(config);
		
		// Handlers are attached only after every button exists.
		initHandlers();
	}
	
	private void initHandlers()
	{
		// Each of the six buttons gets its own handler instance built around this panel.
		ImportSpecificationHandler importSpecificationHandler = new ImportSpecificationHandler(this);
		specificationImportButton.addActionListener(importSpecificationHandler);
		
		ImportTraceHandler importTraceHandler = new ImportTraceHandler(this);
		traceImportButton.addActionListener(importTraceHandler);
		
		ImportAliasHandler importAliasHandler = new ImportAliasHandler(this);
		aliasImportButton.addActionListener(importAliasHandler);
		
		OpenSpecificationHandler openSpecificationHandler = new OpenSpecificationHandler(this);
		specificationViewButton.addActionListener(openSpecificationHandler);
		
		OpenAliasHandler openAliasHandler = new OpenAliasHandler(this);
		aliasViewButton.addActionListener(openAliasHandler);
		
		EvaluationHandler evaluationHandler = new EvaluationHandler(this);
		evaluationButton.addActionListener(evaluationHandler);
	}
	
	/**
	 * Stores the path only; the matching filename label is updated separately through its own
	 * setter.
	 */
	public void setSpecificationPath(String path)
	{
		xstlPath = path;
	}
	
	public String getSpecificationPath()
	{
		return xstlPath;
	}
	
	public void setTracePath(String path)
	{
		tracePath = path;
	}
	
	public String getTracePath()
	{
		return tracePath;
	}
	
	public void setAliasPath(String path)
	{
		aliasPath = path;
	}
	
	public String getAliasPath()
	{
		return aliasPath;
	}
	
	public void setSpecificationFilenameLabel(String text)
	{
		specificationFilenameLabel.setText(text);
	}
	
	public String getSpecificationFilenameLabel()
	{
		return specificationFilenameLabel.getText();
	}
	
	public void setTraceFilenameLabel(String text)
	{
		traceFilenameLabel.setText(text);
	}
	
	public String getTraceFilenameLabel(String text)
	{
		return traceFilenameLabel.getText();
	}
	
	public void setAliasFilenameLabel(String text)
	{
		aliasFilenameLabel.setText(text);
	}
	
	public String getAliasFilenameLabel()
	{
		return aliasFilenameLabel.getText();
	}
	
	public Evaluation getEvaluation()
	{
		return evaluation;
	}
	
	public EvaluationConfiguration getEvaluationConfiguration()
	{
		return config;
	}
	
	public DiagnosticsType getDiagnosticsType()
	{
		// The cast matches because the combo box holds only DiagnosticsType constants.
		DiagnosticsType out = (DiagnosticsType) diagnosticsComboBox.getSelectedItem();
		return out;
	}
	
	public InterpolationType getInterpolationType()
	{
		InterpolationType out = (InterpolationType) interpolationComboBox.getSelectedItem();
		return out;
	}
	
	public JamtFloatType getNumberType()
	{
		JamtFloatType out = (JamtFloatType) interpretationComboBox.getSelectedItem();
		return out;
	}
	
	/**
	 * Must run before the configuration is read if it should reflect the current form: the path
	 * fields and combo selections reach config only here.
	 */
	public void updateEvaluationConfiguration()
	{
		config.setXStlPath(xstlPath);
		config.setAliasPath(aliasPath);
		config.setTracePath(tracePath);
		
		// Options are taken from the combo selections at call time.
		config.setNumberType(getNumberType());
		config.setInterpolationType(getInterpolationType());
		config.setDiagnosticsType(getDiagnosticsType());
		
	}
	
	/**
	 * Adopts the given configuration as config and loads its file names into the labels, its
	 * options into the combo boxes and its paths into the path fields; evaluation is not touched
	 * here.
	 */
	public void updateEvaluationConfiguration(EvaluationConfiguration config)
	{
		this.config = config;
		
		traceFilenameLabel.setText(config.getTraceName());
		aliasFilenameLabel.setText(config.getAliasName());
		specificationFilenameLabel.setText(config.getXStlName());
		
		interpretationComboBox.setSelectedItem(config.getNumberType());
		interpolationComboBox.setSelectedItem(config.getInterpolationType());
		diagnosticsComboBox.setSelectedItem(config.getDiagnosticsType());
		
		// Paths are copied last so later getters return the adopted configuration's paths.
		xstlPath = config.getXStlPath();
		tracePath = config.getTracePath();
		aliasPath = config.getAliasPath();
	}
	
	public EvaluationTab getEvaluationTab()
	{
		return tab;
	}
	
}
