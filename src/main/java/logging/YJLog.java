/*
 * Holds two shared loggers and builds a logger whose output is also shown in an editor pane.
 */
package logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import javax.swing.JEditorPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YJLog {
    public static final Logger logg = LoggerFactory.getLogger("ROOT");
    public static final Logger loggOps = LoggerFactory.getLogger("operations");
    
    
    public static Logger getJEditorPaneLogger(JEditorPane textPane) {
        // The cast needs logback to be the SLF4J backend.
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        LogBackJEditorPaneAppender lbsa = new LogBackJEditorPaneAppender(lc, textPane);
        lbsa.start();
        ch.qos.logback.classic.Logger logger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("user_out.jeditorpane");
        // Each call attaches another appender to the same named logger, so calls for two panes
        // send every message to both.
        logger.addAppender(lbsa);
        logger.setLevel(Level.ALL);
        logger.setAdditive(true);
        return logger;
    }    
    
}
