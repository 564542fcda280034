/*
 * Shows logback events in a Swing editor pane. The constructor prepares a message-only layout, and
 * each appended event is formatted and added to the pane's text on the Swing event thread, one
 * message per line.
 */
package logging;

import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;
import ch.qos.logback.core.Context;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Appender that writes each logged message into a JEditorPane, one message per line.
 */
public class LogBackJEditorPaneAppender extends AppenderBase<ILoggingEvent> {

    private final JEditorPane editorPane;
    private final PatternLayout layout;

    public LogBackJEditorPaneAppender(Context loggerContext, JEditorPane editorPane) {
        this.editorPane = editorPane;
        layout = new PatternLayout();
        // Only the message text is rendered, with no level, logger name or timestamp.
        layout.setPattern("%msg");
        layout.setContext(loggerContext);
        layout.start();
        super.setContext(loggerContext);
    }

    @Override
    protected void append(final ILoggingEvent eventObject) {
        // Events can be logged from any thread, so the document update is queued onto the event
        // dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    String logStr = layout.doLayout(eventObject);
                    Document doc = editorPane.getDocument();
                    int len = doc.getLength();
                    // Later messages get a leading newline, so lines are separated without a blank
                    // first line or a trailing newline.
                    if (len > 0) {
                        try {
                            doc.insertString(len, "\n" + logStr, null);
                        } catch (BadLocationException e) {
                            e.printStackTrace();
                        }
                    } else {
                        editorPane.setText(logStr);
                    }
                }
            });
    }
}
