/*
 * Editable tab for an XSTL specification. It provides syntax highlighting, a toolbar for font size
 * and printing, and a document listener that passes every change to ChangeSpecificationHandler.
 * The file constructor builds the plain tab first and then loads the file's text. saveAs writes
 * the text back line by line, while open does nothing.
 */
package gui.tabs;

import gui.listeners.ChangeSpecificationHandler;
import gui.listeners.SpecificationFontSizeHandler;
import gui.listeners.SpecificationPrintHandler;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import org.fife.ui.rsyntaxtextarea.AbstractTokenMakerFactory;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.TokenMakerFactory;
import org.fife.ui.rtextarea.RTextScrollPane;

public class SpecificationTab extends AbstractTab {
    private RSyntaxTextArea textArea;
    private JToolBar toolbar;
    private JButton fontIncreaseButton;
    private JButton fontDecreaseButton;
    private JButton printButton;

    public SpecificationTab(String id, String name, boolean isSaved, boolean isNew) {

        super(id, name, isSaved, isNew);
        this.textArea = new RSyntaxTextArea();
        // Registers the "text/xstl" style with the shared default token maker factory, naming
        // gui.XSTLTokenMaker as its class. The cast requires the default instance to be an
        // AbstractTokenMakerFactory.
        AbstractTokenMakerFactory atmf = (AbstractTokenMakerFactory) TokenMakerFactory.getDefaultInstance();
        atmf.putMapping("text/xstl", "gui.XSTLTokenMaker");
        this.textArea.setSyntaxEditingStyle("text/xstl");

        RTextScrollPane sp = new RTextScrollPane(textArea);
        super.add(sp, BorderLayout.CENTER);

        initToolBar();
        initHandlers();

    }

    public SpecificationTab(String id, String name, boolean isSaved, boolean isNew, File file) {

        // Chaining first builds the editor, toolbar and document listener, so the listener already
        // registered receives the insertion made by setText below.
        this(id, name, isSaved, isNew);

        StringBuffer sb = new StringBuffer();

        try {
            URI uri = file.toURI();
            // Lines are read as UTF-8 and rejoined with "\n", so non-empty text always ends in
            // "\n", any "\r\n" endings become "\n", and an empty file gives empty text.
            List<String> lines = Files.readAllLines(Paths.get(uri), Charset.forName("UTF-8"));
            for (String line : lines) {
                sb.append(line);
                sb.append("\n");
            }

            this.textArea.setText(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolBar() {
        this.fontIncreaseButton = new JButton();
        String urlString = "/icons/plus24.png";

        // Icons are looked up on the classpath; if one is missing, getResource returns null and
        // new ImageIcon throws, so the constructor fails.
        URL url = this.getClass().getResource(urlString);
        Icon icon = new ImageIcon(url);

        this.fontIncreaseButton.setIcon(icon);
        this.fontIncreaseButton.setToolTipText("Increase Font Size");

        this.fontDecreaseButton = new JButton();
        urlString = "/icons/minus24.png";

        url = this.getClass().getResource(urlString);
        icon = new ImageIcon(url);

        this.fontDecreaseButton.setIcon(icon);
        this.fontDecreaseButton.setToolTipText("Decrease Font Size");

        this.printButton = new JButton();
        urlString = "/toolbarButtonGraphics/general/Print24.gif";

        url = this.getClass().getResource(urlString);
        icon = new ImageIcon(url);

        this.printButton.setIcon(icon);
        this.printButton.setToolTipText("Print");

        this.toolbar = new JToolBar();
        this.toolbar.add(this.fontIncreaseButton);
        this.toolbar.add(this.fontDecreaseButton);
        this.toolbar.add(this.printButton);

        // The toolbar takes the NORTH slot while the editor fills CENTER.
        super.add(this.toolbar, BorderLayout.NORTH);

        // One handler class serves both font buttons; the boolean selects increase (true) or
        // decrease (false).
        ActionListener fontIncreaseHandler = new SpecificationFontSizeHandler(this.textArea, true);
        ActionListener fontDecreaseHandler = new SpecificationFontSizeHandler(this.textArea, false);
        ActionListener printHandler = new SpecificationPrintHandler(this.textArea);

        this.fontIncreaseButton.addActionListener(fontIncreaseHandler);
        this.fontDecreaseButton.addActionListener(fontDecreaseHandler);
        this.printButton.addActionListener(printHandler);

    }

    @Override
    public void saveAs(File f) {

        try {
            // Files.write overwrites the file and ends every line with the system separator, in
            // UTF-8. split drops trailing empty strings, so "a\n\nb\n" is written as the lines
            // "a", "", "b".
            Files.write(f.toPath(), Stream.of(this.textArea.getText().split("\n")).collect(Collectors.toList()));
        } catch (IOException e) {
            // Unlike EvaluationTab, a failed save here propagates to the caller as an unchecked
            // exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void open(File f) {
    }

    private void initHandlers() {

        // The listener is attached to the document, so every content change, typed or set through
        // setText, reaches the handler.
        Document document = this.textArea.getDocument();
        DocumentListener listener = new ChangeSpecificationHandler(this);
        document.addDocumentListener(listener);

    }
}
