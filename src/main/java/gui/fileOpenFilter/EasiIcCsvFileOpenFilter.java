package gui.fileOpenFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the open dialog for EasiIC CSV trace files (*.csv).
 */
public class EasiIcCsvFileOpenFilter extends FileFilter {
    /** The filter shared by all file choosers. */
    public static final EasiIcCsvFileOpenFilter instance = new EasiIcCsvFileOpenFilter();

    /** The extension of the accepted files. */
    private static final String EXTENSION = ".csv";

    private EasiIcCsvFileOpenFilter() {
    }

    /**
     * Accepts directories, to browse through them, and files ending with {@link #EXTENSION}.
     */
    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(EXTENSION);
    }

    @Override
    public String getDescription() {
        return "EasiIC CSV trace (*.csv)";
    }

}
