package gui.fileOpenFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the open dialog for xSTL specification files (*.stl).
 */
public class StlFileOpenFilter extends FileFilter {
    /** The filter shared by all file choosers. */
    public static final StlFileOpenFilter instance = new StlFileOpenFilter();

    /** The extension of the accepted files. */
    private static final String EXTENSION = ".stl";

    private StlFileOpenFilter() {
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
        return "xSTL specification (*.stl)";
    }

}
