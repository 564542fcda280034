/*
 * Drives the evaluation tab of MainFrame through its action handlers, each called directly with a
 * null event on the test thread. A handler that shows a file chooser blocks inside choose() while
 * a helper thread polls the open windows for a showing JFileChooser. The helper then selects and
 * approves the file on the event thread, which closes the dialog and lets the handler go on.
 * Results are read back from the tab's text areas, tables, tree and chart, found by class and
 * position through find.
 */
package gui;

import diagnostics.DiagnosticsType;

import gui.evaluation.EvaluationConfigurationPanel;
import gui.evaluation.listeners.EvaluationHandler;
import gui.evaluation.listeners.ImportAliasHandler;
import gui.evaluation.listeners.ImportSpecificationHandler;
import gui.evaluation.listeners.ImportTraceHandler;
import gui.evaluation.listeners.OpenAliasHandler;
import gui.evaluation.listeners.OpenSpecificationHandler;
import gui.evaluation.listeners.ViewSignalHandler;
import gui.listeners.OpenActionHandler;
import gui.listeners.SaveAsActionHandler;
import gui.tabs.EvaluationTab;
import gui.treeNode.AssertionTreeNodeType;
import gui.treeNode.DefaultJamtTreeNode;
import gui.treeNode.SampledSignalTreeNodeType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.jfree.chart.ChartPanel;
import org.jfree.ui.Layer;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * The evaluation tab of the window, driven through its handlers: the file choosers are answered
 * by a helper thread.
 */
public class EvaluationTabTest {

	private static final File STL = new File("example/example.stl");
	private static final File VCD = new File("example/example.vcd");
	private static final File ALIAS = new File("example/example.alias");
	private static final String TRACES = "src/test/resources/traces/";

	/** Imports, views, evaluates twice with single explanations, and draws a signal with its explanation. */
	@Test
	public void evaluate() throws Exception {

		MainFrame frame = new MainFrame();
		EvaluationTab tab = newEvaluationTab(frame);
		EvaluationConfigurationPanel panel = tab.getEvaluationConfigurationPanel();

		// Each import goes through choose(), because the handler opens a file chooser and blocks
		// until it is answered.
		choose(STL, () -> new ImportSpecificationHandler(panel).actionPerformed(null));
		choose(VCD, () -> new ImportTraceHandler(panel).actionPerformed(null));
		choose(ALIAS, () -> new ImportAliasHandler(panel).actionPerformed(null));
		Assert.assertEquals(panel.getSpecificationFilenameLabel(), "example.stl");
		Assert.assertEquals(panel.getAliasFilenameLabel(), "example.alias");

		// The open handlers copy the imported files into the message tabs, whose text must match
		// the files byte for byte.
		new OpenSpecificationHandler(panel).actionPerformed(null);
		new OpenAliasHandler(panel).actionPerformed(null);
		Assert.assertEquals(text(tab.getMessageTabbedPane().getSpecificationROTab()), read(STL));
		Assert.assertEquals(text(tab.getMessageTabbedPane().getAliasTab()), read(ALIAS));

		// The third combo box, depth first, is taken to be the diagnostics selector.
		find(panel, JComboBox.class, 2).setSelectedItem(DiagnosticsType.SINGLE);
		// a second evaluation replaces the rows of the first
		new EvaluationHandler(panel).actionPerformed(null);
		new EvaluationHandler(panel).actionPerformed(null);

		String console = text(tab.getMessageTabbedPane().getConsoleTab());
		Assert.assertTrue(console.contains("assertion vout_bounded: SATISFIED"), console);
		Assert.assertTrue(console.contains("assertion mode_follows: VIOLATED"), console);

		JTable assertions = find(tab.getMessageTabbedPane().getAssertionTab(), JTable.class, 0);
		// Two rows after two evaluations shows that the second evaluation replaced the rows of the
		// first instead of adding to them.
		Assert.assertEquals(assertions.getRowCount(), 2);
		Assert.assertEquals(assertions.getValueAt(1, 0), "mode_follows");
		Assert.assertEquals(assertions.getValueAt(1, 1).toString(), "VIOLATED");
		JTable measurements = find(tab.getMessageTabbedPane().getMeasurementTab(), JTable.class, 0);
		Assert.assertEquals(measurements.getRowCount(), 1);

		JTree tree = tab.getXStlTreePanel().getXStlParseTree();
		List<DefaultJamtTreeNode> verdicts = new ArrayList<>();
		DefaultJamtTreeNode explained = null;
		// A depth-first enumeration visits children before their parents, so verdict nodes are
		// collected in that order, and mode_follows' first child is taken as its explanation.
		Enumeration<?> nodes = ((DefaultJamtTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			DefaultJamtTreeNode node = (DefaultJamtTreeNode) nodes.nextElement();
			if (node.getUserObject() instanceof AssertionTreeNodeType) {
				verdicts.add(node);
				if (node.toString().endsWith("mode_follows")) {
					explained = (DefaultJamtTreeNode) node.getChildAt(0);
				}
			}
		}
		Assert.assertEquals(verdicts.size(), 2);
		// The first collected verdict must carry the ok icon and the second the ko icon, matching
		// one satisfied and one violated assertion.
		Assert.assertEquals(verdicts.get(0).getIconName(), "ok");
		Assert.assertEquals(verdicts.get(1).getIconName(), "ko");

		Assert.assertTrue(explained.getUserObject() instanceof SampledSignalTreeNodeType);
		// ViewSignalHandler draws the signal selected in the tree, so the selection must be set
		// first.
		tree.setSelectionPath(new TreePath(explained.getPath()));
		new ViewSignalHandler(tab.getXStlTreePanel()).actionPerformed(null);
		ChartPanel chart = find(tab.getChartContainerPanel(), ChartPanel.class, 0);
		// The explanation is expected to appear as foreground domain markers on the drawn plot.
		Assert.assertNotNull(chart.getChart().getXYPlot().getDomainMarkers(Layer.FOREGROUND));
		frame.dispose();
	}

	/** Save As writes a .eval file; Open on it brings back the files and options. */
	@Test
	public void saveAndOpen() throws Exception {

		MainFrame frame = new MainFrame();
		EvaluationTab tab = newEvaluationTab(frame);
		EvaluationConfigurationPanel panel = tab.getEvaluationConfigurationPanel();
		choose(STL, () -> new ImportSpecificationHandler(panel).actionPerformed(null));
		choose(ALIAS, () -> new ImportAliasHandler(panel).actionPerformed(null));
		find(panel, JComboBox.class, 2).setSelectedItem(DiagnosticsType.EPOCH);

		// The .eval file is a temporary file, deleted at the end of the test.
		File eval = File.createTempFile("amt", ".eval");
		choose(eval, () -> new SaveAsActionHandler(frame).actionPerformed(null));
		// The saved file records the specification by its absolute path.
		Assert.assertTrue(read(eval).contains(STL.getAbsolutePath()));

		// Removing the tab leaves the pane empty, so the reopened tab is at index 0.
		frame.getMainTabbedPane().removeTab(tab);
		choose(eval, () -> new OpenActionHandler(frame).actionPerformed(null));
		EvaluationTab opened = (EvaluationTab) frame.getMainTabbedPane().getComponentAt(0);
		EvaluationConfigurationPanel openedPanel = opened.getEvaluationConfigurationPanel();
		Assert.assertEquals(openedPanel.getSpecificationPath(), STL.getAbsolutePath());
		Assert.assertEquals(openedPanel.getAliasFilenameLabel(), "example.alias");
		// No trace was imported before saving, so the reopened trace path is empty.
		Assert.assertEquals(openedPanel.getTracePath(), "");
		Assert.assertEquals(openedPanel.getDiagnosticsType(), DiagnosticsType.EPOCH);
		Assert.assertEquals(text(opened.getMessageTabbedPane().getAliasTab()), read(ALIAS));
		eval.delete();
		frame.dispose();
	}

	/**
	 * Evaluate without a specification, then without a trace: a message in the console each time, no exception;
	 * then on an EasiIC CSV trace: the verdicts of its VCD copy (see batch.TraceFormatTest).
	 */
	@Test
	public void evaluateAsTheFilesComeIn() throws Exception {

		MainFrame frame = new MainFrame();
		EvaluationTab tab = newEvaluationTab(frame);
		EvaluationConfigurationPanel panel = tab.getEvaluationConfigurationPanel();
		// With nothing imported, the first error message is the only console text, so it opens the
		// console.
		new EvaluationHandler(panel).actionPerformed(null);
		Assert.assertTrue(text(tab.getMessageTabbedPane().getConsoleTab()).startsWith("[ERROR]"));
		choose(new File(TRACES + "v.stl"), () -> new ImportSpecificationHandler(panel).actionPerformed(null));
		new EvaluationHandler(panel).actionPerformed(null);
		// The console keeps earlier messages, so only its end is checked.
		Assert.assertTrue(text(tab.getMessageTabbedPane().getConsoleTab()).endsWith(
				"[ERROR] No input signals file (trace) imported: nothing to evaluate\n"));
		choose(new File(TRACES + "v.csv"), () -> new ImportTraceHandler(panel).actionPerformed(null));
		choose(new File(TRACES + "v.alias"), () -> new ImportAliasHandler(panel).actionPerformed(null));
		new EvaluationHandler(panel).actionPerformed(null);
		String console = text(tab.getMessageTabbedPane().getConsoleTab());
		Assert.assertTrue(console.endsWith("\nassertion low: VIOLATED\nassertion high: SATISFIED\nassertion early: SATISFIED\n"),
				console);
		frame.dispose();
	}

	/**
	 * The new evaluation item appends a tab, so the last tab is the one just created.
	 */
	private static EvaluationTab newEvaluationTab(MainFrame frame) {
		frame.getMainToolBar().getNewEvaluationItem().doClick();
		MainTabbedPane tabs = frame.getMainTabbedPane();
		return (EvaluationTab) tabs.getComponentAt(tabs.getTabCount() - 1);
	}

	/** Runs the action, which shows a file chooser, and chooses the file in it. */
	private static void choose(File file, Runnable action) throws InterruptedException {
		// The helper gives up after 400 tries of 50 ms, about 20 s, if no chooser shows; choose()
		// then still returns once the action ends.
		Thread answer = new Thread(() -> {
			for (int i = 0; i < 400; i++) {
				for (Window w : Window.getWindows()) {
					// Only showing windows are searched, so a chooser left over from an earlier
					// dialog is not answered.
					JFileChooser fc = w.isShowing() ? find(w, JFileChooser.class, 0) : null;
					if (fc != null) {
						// The chooser is changed on the event thread, and approving it closes the
						// dialog that blocks action.run().
						SwingUtilities.invokeLater(() -> {
							fc.setSelectedFile(file.getAbsoluteFile());
							fc.approveSelection();
						});
						// Only the first chooser found is answered; the helper then ends and
						// join() returns.
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answer.start();
		// The action runs on this thread and blocks in the modal chooser until the helper approves
		// it.
		action.run();
		answer.join();
	}

	private static String text(Container c) {
		return find(c, JTextArea.class, 0).getText();
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	/** The n-th component of the given class in the container, depth first. */
	private static <T> T find(Container c, Class<T> type, int n) {
		List<T> found = new ArrayList<>();
		collect(c, type, found);
		return found.size() > n ? found.get(n) : null;
	}

	/**
	 * Each child is tested before its own children are searched, so matches come in depth-first
	 * order; the container itself is never a match.
	 */
	private static <T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}
}
