/*
 * Context feature contract for importing one file by path, importing a batch with before and after
 * callbacks, or opening an import page.
 */
package app.bookshelf.fileexplorer;

import app.context.weak.ContextFeature;

import java.io.File;
import java.util.List;

public interface FileImportHandler extends ContextFeature {
    public void importFile(String filePath);

    public void importFiles(List<File> files, Runnable beforeImport, Runnable afterImport);

    public void openImportPage();
}
