/*
 * Edits an alias file in a syntax text area: open reads the file as UTF-8 lines into the area,
 * saveAs writes the area's lines back, and each document edit reaches a ChangeAliasHandler
 * registered at construction.
 */
package gui.tabs;

import gui.listeners.ChangeAliasHandler;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import logging.YJLog;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * Editor tab of an alias file: each line maps an alias to a trace signal name ("alias = name").
 */
public class AliasTab extends AbstractTab {
    private RSyntaxTextArea textArea;

    public AliasTab(String id, String name, boolean isSaved, boolean isNew) {

        super(id, name, isSaved, isNew);
        this.textArea = new RSyntaxTextArea();

        RTextScrollPane sp = new RTextScrollPane(textArea);
        super.add(sp, BorderLayout.CENTER);

        // Runs after the area exists; since open later replaces text in the same document, loading
        // a file also reaches the handler.
        initHandlers();
    }

    @Override
    public void saveAs(File f) {

        try {
            // split drops trailing empty lines and Files.write ends each line with the platform
            // separator in UTF-8, so "a = x\n\n" is saved as one line.
            Files.write(f.toPath(), Stream.of(this.textArea.getText().split("\n")).collect(Collectors.toList()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void open(File f) {

        try {
            StringBuffer sb = new StringBuffer();
            for (String line : Files.readAllLines(f.toPath(), Charset.forName("UTF-8"))) {
                sb.append(line);
                sb.append("\n");
            }

            this.textArea.setText(sb.toString());

        } catch (IOException e) {
            // On a read failure the area keeps its previous text.
            YJLog.logg.error("could not open the alias file {}", f.getAbsolutePath(), e);
        }
    }

    private void initHandlers() {

        Document document = this.textArea.getDocument();
        DocumentListener listener = new ChangeAliasHandler(this);
        document.addDocumentListener(listener);

    }
}
