/*
 * Tests the export dialog that builds a fig2dev command line from a language choice,
 * magnification, orientation, centering, offsets and the output file. The tests drive the dialog
 * by calling its AWT listeners directly instead of sending input through the event queue. Each
 * test works on a copy of an example drawing in a temporary folder, so the default output files
 * land beside that copy. Some tests also run the exports themselves and check the files they
 * write.
 */
package jfig.gui;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.FileDialog;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import jfig.examples.ExportExample;
import jfig.utils.SetupManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportOptionsDialogTest
{
  /**
   * This folder is new for each test and is removed after it, along with the copied drawing and
   * every export.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  ExportOptionsDialog dialog;
  File fig;

  @BeforeClass public static void setup()
  {
    // Runs once, before any dialog is built.
    SetupManager.loadLocalProperties("jfig.cnf");
  }

  @Before public void openWithEditor() throws Exception
  {
    fig = new File(tmp.getRoot(), "drawing.fig");
    Files.copy(new File("examples/drawing.fig").toPath(), fig.toPath(),
      StandardCopyOption.REPLACE_EXISTING);
    dialog = new ExportOptionsDialog();
    dialog.setModularEditor(new ExportExample(fig.getPath()));
    // A dialog that is never shown must be given its output name and drawing size by these calls,
    // which showing it does by itself.
    dialog.updateOutFilenameFromFigFilename();
    dialog.updateFigObjectsBoundingBox();
  }

  @After public void close() { dialog.dispose(); }

  static void click(Button b)
  {
    // Sends the click to each action listener at once, with the button label as command, instead
    // of going through the event queue.
    for (ActionListener l : b.getActionListeners())
      l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  static void type(TextField f, String text)
  {
    f.setText(text);
    // The dialog reacts to key release, so the text is set first and the event is fired
    // afterwards.
    for (KeyListener l : f.getKeyListeners())
      l.keyReleased(new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
  }

  void choose(java.awt.Choice c, String item)
  {
    // A programmatic `select` does not notify item listeners in AWT, so they are called here by
    // hand.
    c.select(item);
    for (ItemListener l : c.getItemListeners())
      l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
  }

  String command() { return dialog.commandLineTF.getText(); }

  @Test public void eachFormatSetsExtensionAndFig2devLanguage()
  {
    // Runs parallel to the rows of `dialog.data`, whose column 0 is the menu label and column 1
    // the file extension; null marks the one format with no fig2dev language.
    String[] languages = { "-L ps -P", "-L ps", "-L ibmgl", "-L latex", "-L pictex", null,
      "-L ppm", "-L jpeg", "-L gif", "-L png", "-L epic", "-L eepic" };
    for (int i=0; i < dialog.data.length; i++) {
      choose(dialog.languageChoice, dialog.data[i][0]);
      String out = tmp.getRoot().getPath()+File.separator+"drawing."+dialog.data[i][1];
      assertEquals("drawing."+dialog.data[i][1], dialog.filenameTF.getText());
      if (languages[i] == null) {
        assertEquals("xxx (not yet supported)", command());
      } else {
        // At the default 100% the magnification is written as `-m 1.00`, and the line ends with
        // the drawing's path and then the output path.
        assertTrue(command(), command().startsWith("/usr/bin/fig2dev "+languages[i]+" -m 1.00"));
        assertTrue(command(), command().endsWith(" "+fig.getPath()+" "+out));
      }
    }
  }

  @Test public void optionsRebuildCommandLineAndSizeLabel()
  {
    // the drawing is 7200 x 3600 units, 3.0 x 1.5 inches at 100%
    assertEquals("  [3.0 x 1.5 inches]  ", dialog.sizeLabel.getText());
    type(dialog.magnificationTF, "150");
    assertEquals("  [4.5 x 2.3 inches]  ", dialog.sizeLabel.getText());
    choose(dialog.orientationChoice, "landscape");
    choose(dialog.centerChoice, "flush left");
    type(dialog.xoffsetTF, "36");
    type(dialog.yoffsetTF, " ");
    // Landscape adds `-l dummy`, flush left adds `-e`, an x offset of 36 gives `-x 0.50`, and a
    // blank y offset adds nothing.
    assertEquals("/usr/bin/fig2dev -L ps -P -m 1.50 -e -l dummy -x 0.50 "+fig.getPath()+" "
      +tmp.getRoot().getPath()+File.separator+"drawing.ps", command());
    choose(dialog.orientationChoice, "portrait");
    choose(dialog.centerChoice, "center");
    // Portrait drops `-l dummy` and center puts `-c` where `-e` was.
    assertTrue(command(), command().contains(" -m 1.50 -c -x 0.50 "));
  }

  @Test public void badMagnificationFallsBackTo100Percent()
  {
    type(dialog.magnificationTF, "12a");
    // Text that is not a number counts as 100% for both the command and the size label.
    assertTrue(command(), command().contains(" -m 1.00 "));
    assertEquals("  [3.0 x 1.5 inches]  ", dialog.sizeLabel.getText());
  }

  @Test public void fitToA4ChoosesTheMagnificationThatFits()
  {
    click(dialog.fitToPageButton);
    // min(26173/7200, 17952/3600) = 3.635
    assertEquals("364", dialog.magnificationTF.getText());
    // The factor is written with two decimals, so 3.635 becomes 3.64.
    assertTrue(command(), command().contains(" -m 3.64 "));
  }

  @Test public void exportNowRunsTheCommandLine() throws Exception
  {
    choose(dialog.languageChoice, "Encapsulated Postscript");
    click(dialog.exportNowButton);
    File eps = new File(tmp.getRoot(), "drawing.eps");
    // Pressing export runs the command line, and its output must be a PostScript file in the
    // temporary folder.
    assertTrue(new String(Files.readAllBytes(eps.toPath())).startsWith("%!PS-Adobe"));
  }

  @Test public void browseSetsFileAndDirectory()
  {
    // This file dialog fills in a directory and file instead of appearing, so browsing needs no
    // user.
    dialog.fileDialog = new FileDialog(dialog) {
      public void show() { setDirectory("/srv/out"); setFile("picture.eps"); }
    };
    click(dialog.filenameButton);
    assertEquals("picture.eps", dialog.filenameTF.getText());
    assertEquals("/srv/out", dialog.directoryTF.getText());
    // The output path is built from the directory and the file name together.
    assertTrue(command(), command().endsWith(" /srv/out/picture.eps"));
  }

  @Test public void openingTheWindowMeasuresTheEditorsDrawing() throws Exception
  {
    ExportOptionsDialog opened = new ExportOptionsDialog();
    opened.setModularEditor(new ExportExample(fig.getPath()));
    opened.setVisible(true);
    // Showing the window measures the drawing, which may finish after `setVisible` returns, so
    // this polls for up to 5 s.
    for (int i = 0; i < 100 && !opened.sizeLabel.getText().contains("3.0"); i++)
      Thread.sleep(50);
    assertEquals("  [3.0 x 1.5 inches]  ", opened.sizeLabel.getText());
    opened.dispose();
  }

  @Test public void cancelHidesAndClosingDisposes()
  {
    dialog.setVisible(true);
    // Cancel only hides the dialog, while closing the window disposes it, so it is no longer
    // displayable.
    click(dialog.cancelButton);
    assertFalse(dialog.isVisible());
    for (WindowListener l : dialog.getWindowListeners())
      l.windowClosing(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    assertFalse(dialog.isDisplayable());
  }

  @Test public void editorExportsWithFig2dev() throws Exception
  {
    dialog.doExportPS();
    dialog.doExportEPS();
    dialog.doExportEPIC();
    dialog.doExportEEPIC();
    for (String ext : new String[] { "ps", "eps", "epic", "eepic" })
      assertTrue(ext, new File(tmp.getRoot(), "drawing."+ext).length() > 0);
    assertTrue(read("drawing.epic").contains("\\begin{picture}"));
  }

  @Test public void editorPrintsThroughThePrintCommand() throws Exception
  {
    // The file is deleted first so that a file left over from an earlier run cannot pass the
    // check.
    File spooled = new File("target/spool/drawing.ps");
    spooled.delete();
    dialog.doExportPrintPS();
    assertTrue(new String(Files.readAllBytes(spooled.toPath())).startsWith("%!PS-Adobe"));
  }

  @Test public void nativeGifAndPpmHoldTheCanvas() throws Exception
  {
    dialog.doExportNativeGIF();
    java.awt.image.BufferedImage gif = ImageIO.read(new File(tmp.getRoot(), "drawing.gif"));
    assertEquals(480, gif.getWidth());
    assertEquals(300, gif.getHeight());
    // The pixel at (10, 10) is background and the one at (60, 100) lies on the drawing's box.
    assertEquals(0xffffff, gif.getRGB(10, 10) & 0xffffff);   // white background
    assertEquals(0x000000, gif.getRGB(60, 100) & 0xffffff);  // left edge of the box

    dialog.doExportNativePPM();
    try (DataInputStream in = new DataInputStream(
        new FileInputStream(new File(tmp.getRoot(), "drawing.ppm")))) {
      // The binary P6 header gives width 480, height 300 and a maximum of 255, followed by 3 bytes
      // per pixel, or 432000 bytes.
      byte[] header = "P6\n480 300\n255\n".getBytes();
      byte[] read = new byte[header.length];
      in.readFully(read);
      assertArrayEquals(header, read);
      assertEquals(480*300*3, in.available());
    }
  }

  String read(String name) throws Exception
  {
    return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()));
  }
}
