/*
 * Tests the main window's jobs by clicking its toolbar buttons and menu items on the event thread,
 * and by answering the file choosers they open from a helper thread. Each test gets a new visible
 * frame and a new temporary directory, and the frame is disposed afterwards. Editor tabs are found
 * as RSyntaxTextArea components, and charts as SimpleChartPanel plots. Saved files and plot kinds
 * are then checked against what was typed or opened.
 */
package gui;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import gui.chart.plot.SimpleChartPanel;
import gui.fileOpenFilter.AliasFileOpenFilter;
import gui.fileOpenFilter.EasiIcCsvFileOpenFilter;
import gui.fileOpenFilter.StlFileOpenFilter;
import gui.fileOpenFilter.VcdFileOpenFilter;
import gui.jfreeChartExt.BusRenderer;
import gui.plot.BooleanSignalPlot;
import gui.tabs.AliasTab;
import gui.tabs.SignalTab;
import gui.tabs.SpecificationTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.jfree.chart.plot.XYPlot;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

/**
 * The jobs of the main window, driven through its buttons, menus and file choosers.
 */
public class MainFrameTest {

	private MainFrame frame;
	private MainTabbedPane tabs;
	private Path dir;

	@BeforeMethod
	public void openWindow() throws Exception {
		dir = Files.createTempDirectory("amt");
		// The frame is built, packed and shown on the event thread, and the test waits until that
		// is done.
		SwingUtilities.invokeAndWait(() -> {
			frame = new MainFrame();
			frame.pack();
			frame.setVisible(true);
		});
		tabs = frame.getMainTabbedPane();
	}

	@AfterMethod
	public void closeWindow() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	public void windowHasToolbarAndMenu() {
		List<String> tips = new ArrayList<>();
		// Every toolbar component is cast to JButton, so the toolbar must hold only buttons, in
		// the order checked.
		for (Component button : frame.getMainToolBar().getComponents()) {
			tips.add(((JButton) button).getToolTipText());
		}
		assertEquals(tips, Arrays.asList("New", "Open", "Save", "Save As"));
		assertEquals(frame.getMainMenu().getMenu(0).getText(), "File");
	}

	@Test
	public void newSpecificationIsSavedAndItsFontResized() throws Exception {
		JButton newButton = frame.getMainToolBar().getNewButton();
		// A raw mouse press opens the New popup menu, which a plain doClick does not.
		onEdt(() -> newButton.dispatchEvent(new MouseEvent(newButton, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, 5, 5, 1, false)));
		assertTrue(frame.getMainToolBar().getNewPopupMenu().isVisible());

		RSyntaxTextArea text = newEditorSaved(frame.getMainToolBar().getNewSpecificationItem(), "spec.stl",
				frame.getMainToolBar().getSaveAsButton());
		assertTrue(tabs.getComponentAt(0) instanceof SpecificationTab);

		int size = text.getFont().getSize();
		// Each font button changes the editor font by 2 points, so one increase followed by one
		// decrease gives back the starting size.
		onEdt(button(tabs, "Increase Font Size")::doClick);
		assertEquals(text.getFont().getSize(), size + 2);
		onEdt(button(tabs, "Decrease Font Size")::doClick);
		assertEquals(text.getFont().getSize(), size);
	}

	@Test
	public void newAliasIsSaved() throws Exception {
		// The first save here uses Save on a never-saved file, which must still ask for a file
		// name through the chooser.
		newEditorSaved(frame.getMainMenu().getNewAliasMenuItem(), "names.alias", frame.getMainToolBar().getSaveButton());
		assertTrue(tabs.getComponentAt(0) instanceof AliasTab);
	}

	@Test
	public void openShowsEditorsAndCharts() throws Exception {
		Path stl = Files.write(dir.resolve("p.stl"), Arrays.asList("x"));
		Path alias = Files.write(dir.resolve("p.alias"), Arrays.asList("c = top.clk"));
		JButton open = frame.getMainToolBar().getOpenButton();
		// The filter is chosen with each file, so the chooser's file type matches the file being
		// opened.
		choose(stl.toFile(), StlFileOpenFilter.instance, open);
		choose(alias.toFile(), AliasFileOpenFilter.instance, open);
		choose(resource("trace.vcd"), VcdFileOpenFilter.instance, open);
		choose(resource("trace.csv"), EasiIcCsvFileOpenFilter.instance, open);

		assertEquals(tabs.getTabCount(), 4);
		assertTrue(tabs.getComponentAt(1) instanceof SpecificationTab);
		// The second tab, opened from the alias file, shows the file's single line with its line
		// end.
		assertEquals(find(tabs.getComponentAt(1), RSyntaxTextArea.class).get(0).getText(), "c = top.clk\n");
		for (int i = 2; i < 4; i++) {
			assertTrue(tabs.getComponentAt(i) instanceof SignalTab);
			List<String> kinds = new ArrayList<>();
			for (SimpleChartPanel panel : find(tabs.getComponentAt(i), SimpleChartPanel.class)) {
				XYPlot plot = panel.getChart().getXYPlot();
				// A BooleanSignalPlot counts as bool; among other plots, a BusRenderer marks a bus
				// and anything else a real signal.
				kinds.add(plot instanceof BooleanSignalPlot ? "bool" : plot.getRenderer() instanceof BusRenderer ? "bus" : "real");
			}
			assertEquals(kinds, Arrays.asList("bool", "bus", "real"), tabs.getTitleAt(i));
		}
	}

	@Test
	public void closingTabRemovesIt() throws Exception {
		onEdt(frame.getMainMenu().getNewSpecificationMenuItem()::doClick);
		// Clicking the close button of the tab header removes the only tab.
		onEdt(((TabPanel) tabs.getTabComponentAt(0)).getButton()::doClick);
		assertEquals(tabs.getTabCount(), 0);
	}

	/**
	 * Creates an editor tab with the item, types a line, saves it with the button to a new file,
	 * then types a second line and saves it with Save.
	 */
	private RSyntaxTextArea newEditorSaved(JMenuItem item, String fileName, JButton firstSave) throws Exception {
		onEdt(item::doClick);
		RSyntaxTextArea text = find(tabs, RSyntaxTextArea.class).get(0);
		File file = dir.resolve(fileName).toFile();

		// Text is typed into an unsaved editor, so the first save must ask for a file.
		onEdt(() -> text.insert("a = b", 0));
		choose(file, null, firstSave);
		assertEquals(Files.readAllLines(file.toPath()), Arrays.asList("a = b"));
		// After the first save, the tab takes the file's name as its title.
		assertEquals(tabs.getTitleAt(0), fileName);

		onEdt(() -> text.append("\nc = d"));
		// The second save has a file already, so it writes without a chooser and keeps both lines.
		onEdt(frame.getMainToolBar().getSaveButton()::doClick);
		assertEquals(Files.readAllLines(file.toPath()), Arrays.asList("a = b", "c = d"));
		return text;
	}

	/**
	 * Presses the button and, in the file chooser that it opens, selects the filter and the file.
	 */
	private void choose(File file, FileFilter filter, AbstractButton button) throws Exception {
		Thread user = new Thread(() -> {
			JFileChooser chooser = null;
			// Polls up to 100 times at 100 ms for a showing chooser before giving up.
			for (int i = 0; chooser == null && i < 100; i++) {
				pause();
				chooser = showingChooser();
			}
			JFileChooser found = chooser;
			// The chooser is set on the event thread; meanwhile onEdt is inside the modal dialog,
			// whose own event loop runs this task and then closes the dialog.
			SwingUtilities.invokeLater(() -> {
				// A null filter keeps the chooser's own filter.
				if (filter != null) {
					found.setFileFilter(filter);
				}
				found.setSelectedFile(file);
				found.approveSelection();
			});
		});
		user.start();
		// invokeAndWait returns only after the modal chooser is closed, so join() then waits only
		// for the helper to finish.
		onEdt(button::doClick);
		user.join();
	}

	private static JFileChooser showingChooser() {
		for (Window window : Window.getWindows()) {
			List<JFileChooser> choosers = find(window, JFileChooser.class);
			if (window.isShowing() && !choosers.isEmpty()) {
				return choosers.get(0);
			}
		}
		return null;
	}

	/**
	 * Unlike a search of children only, the root itself can match, and matches come parent first.
	 */
	private static <T> List<T> find(Component root, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				out.addAll(find(child, type));
			}
		}
		return out;
	}

	/**
	 * Returns null when no button has that tooltip.
	 */
	private static JButton button(Component root, String toolTip) {
		for (JButton button : find(root, JButton.class)) {
			if (toolTip.equals(button.getToolTipText())) {
				return button;
			}
		}
		return null;
	}

	private File resource(String name) throws Exception {
		// Going through the URI gives a file path with any escaped characters decoded.
		return new File(getClass().getResource("/gui/" + name).toURI());
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	private static void pause() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			// Restores the interrupt status instead of swallowing it; the polling loop goes on
			// regardless.
			Thread.currentThread().interrupt();
		}
	}
}
