/*
 * Lets the user pick an export format and its options for the current drawing, builds the matching
 * command line for the external converter at fig2devPath, and runs that text as a subprocess; GIF
 * and PPM can instead be rendered in-process from the editor canvas. The constructor loads
 * defaults from SetupManager, builds the AWT widgets and wires their listeners. Each choice change
 * or keystroke in an option field then funnels into updateCommandLine and showSize, so the command
 * line field follows the options unless the user edits it directly. The row order of the data
 * table fixes the format indices used by updateCommandLine's switch and by the doExport methods.
 * The size label and fit-to-A4 read bbox, which updateFigObjectsBoundingBox fills when the window
 * opens.
 */
package jfig.gui;

import GIFEncoder.GIFEncoder_2;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

import jfig.canvas.FigCanvas;
import jfig.objects.FigBbox;
import jfig.utils.BoundingBoxCalculator;
import jfig.utils.ExceptionTracer;
import jfig.utils.Format;
import jfig.utils.PPMWriter;
import jfig.utils.SetupManager;

public class ExportOptionsDialog extends Frame
{

  // color options
  public final int FULL_COLORS=2;
  /**
   * getColorOption maps the colorChoice entries to these codes, and it falls back to IO_COLORS for
   * any text it does not recognise.
   */
  public final int IO_COLORS=3;
  public final int BLACK_WHITE=4;

  /**
   * Each of these strings must match a colorChoice entry exactly, because getColorOption compares
   * the selected item with equals.
   */
  public final String FULL_COLORS_STRING = "full color";
  public final String IO_COLORS_STRING = "black and white, I/O colored";
  public final String BLACK_WHITE_STRING = "black and white only";

  /**
   * These are bounding-box units. showSize divides by 2400, so a drawing fitted to this box shows
   * as about 10.9 x 7.5 inches.
   */
  public final int A4_WIDTH=26173;
  public final int A4_HEIGHT=17952;

  // dialog internals
    TextField magnificationTF;
    TextField xoffsetTF;
    TextField yoffsetTF;
    Choice languageChoice;
    Choice orientationChoice;
    Choice centerChoice;
    Choice colorChoice;
    Checkbox autosaveCB;
    Button exportNowButton;
    Button cancelButton;
    Button filenameButton;
    Button fitToPageButton;
    TextField filenameTF;
    TextField directoryTF;
    TextField fig2devPathTF;
    TextField commandLineTF;
    Label sizeLabel;

    FileDialog fileDialog;

  /**
   * When true, dbg prints its trace lines. loadExportSetup overwrites this from the setup, with
   * true as the default.
   */
  boolean debug = true;
  boolean autosave = true;
  /**
   * When true, doExportNow blocks until the subprocess ends and then echoes its output. When false
   * it returns at once and the output is never read.
   */
  boolean waitExec = true;
  /**
   * Each row holds the choice label, the output file extension, a method name and a flag. A row's
   * position is the format index used by languageChoice and by the switch in updateCommandLine, so
   * any reordering must change both.
   */
  String[][] data;

  String printCommand;
  String fig2devPath;
  String fig2devPS;
  String fig2devEPS;
  String fig2devIBMGL;
  String fig2devLATEX;
  String fig2devPSTEX;
  String fig2devPICTEX;
  String fig2devJPG;
  String fig2devGIF;
  String fig2devTIFF;
  String fig2devPNG;
  String fig2devPPM;
  String fig2devEPIC;
  String fig2devEEPIC;
  boolean fig2devPSCentered = true;
  boolean fig2devPSOrientation = true;
  /**
   * 1.0 means 100%. getMagnification keeps this in step with whatever the text field parses to.
   */
  double fig2devMagnification = 1.0;

  /**
   * Null until setModularEditor is called. getFigFilename and updateFigObjectsBoundingBox fall
   * back to defaults while it is null.
   */
  ModularEditor editor = null;
  /**
   * Null until updateFigObjectsBoundingBox runs. showSize and fitToLandscapeA4 dereference it, so
   * they must not run before that.
   */
  FigBbox bbox = null;

  public void setModularEditor(ModularEditor editor)
  {
    this.editor=editor;
    // Rebuilds the command line so it uses the new editor's file name as the input file.
    updateCommandLine();
  }

  // ****************************************************************

  public ExportOptionsDialog()
  {
    super("Select Export Options");
    // Must be filled before buildGUI, which creates one languageChoice entry per row.
    data=new String[][]{
      { "Postscript", "ps", "doExportPS", "no"},
      { "Encapsulated Postscript", "eps", "doExportEPS", "no"},
      { "IBM GL", "gl", "doExportIBMGL", "no"},
      { "Latex", "latex", "doExportLATEX", "no"},
      { "Pictex", "pictex", "doExportPICTEX", "no"},
      { "PSTEX", "pstex", "doExportPSTEX", "no"},
      { "PPM", "ppm", "doExportPPM", "no"},
      { "JPEG", "jpg", "doExportJPG", "no"},
      { "GIF", "gif", "doExportGIF", "no"},
      { "PNG", "png", "doExportPNG", "no"},
      { "EPIC", "epic", "doExportEPIC", "no"},
      { "EEPIC", "eepic", "doExportEEPIC", "no"},
    };
    // init gui
    getAndSetDefaultFont();
    // Runs before buildGUI because the widgets take their starting magnification, orientation and
    // centering from the loaded values.
    loadExportSetup(); // all data
    buildGUI();
    buildCallbacks();
    // Every option widget exists by now. Running this earlier would dereference null fields.
    updateCommandLine();
  }

  public void buildGUI()
  {
    setBackground(SetupManager.getColor(
        "jfig.gui.EditDialog.BackgroundColor", Color.lightGray));
    cancelButton = new Button("Cancel");
    exportNowButton = new Button("Export now");

    Container exportPanel;
    {
      // The left column of labels. Both columns use GridLayout(0,1), and each side holds ten rows,
      // so every label lines up with the option row at the same position. Adding a row to one side
      // needs a matching row on the other.
      exportPanel = new Panel(new GridLayout(0,1));{
        exportPanel.add(new Label("output format:",    Label.RIGHT));
        exportPanel.add(new Label("magnification:",    Label.RIGHT));
        exportPanel.add(new Label("orientation:",      Label.RIGHT));
        exportPanel.add(new Label("offsets x,y:",      Label.RIGHT));
        // Spacer that lines up with the blank label in the right column.
        exportPanel.add(new Label(""              ));
        exportPanel.add(new Label("output filename:",  Label.RIGHT));
        exportPanel.add(new Label("directory:",        Label.RIGHT));
        // Spacer beside the autosave checkbox row.
        exportPanel.add(new Label(""              ));
        exportPanel.add(new Label("command line:",     Label.RIGHT));
      }
    }
    Container cancelPanel;{
      cancelPanel = new Panel(new FlowLayout(FlowLayout.RIGHT));{
        cancelPanel.add(cancelButton);
      }
      // The Cancel button takes the tenth row on the left, beside the "Export now" row on the
      // right.
      exportPanel.add(cancelPanel);
    }

    Container optionsPanel;
    {
      optionsPanel = new Panel(new GridLayout(0,1));{

        Container firstLinePanel= new Panel();{
          firstLinePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

          languageChoice = new Choice();
          for (int i=0; i<data.length; i++)
            languageChoice.addItem(data[i][0]);
          // Index 0 is Postscript, so that is the format before any user choice.
          languageChoice.select(0);
          firstLinePanel.add(languageChoice);
        }
        optionsPanel.add(firstLinePanel);

        // the color choice is built but not shown
        Container deviceRatioPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
        {
          colorChoice = new Choice();
          colorChoice.addItem(FULL_COLORS_STRING);
          colorChoice.addItem(BLACK_WHITE_STRING);
          colorChoice.select(FULL_COLORS_STRING);
          deviceRatioPanel.add(colorChoice);
        }

        Container magnificationPanel;{
          magnificationPanel = new Panel();
          magnificationPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
          // the magnification field, initially 100%
          magnificationTF = new TextField("100",6);
          // Overwrites the "100" just set with the configured magnification, rounded to whole
          // percent.
          setMagnification(fig2devMagnification);
          // Placeholder text. showSize replaces it with the real size once bbox is known.
          sizeLabel = new Label("  [10.0 x 10.0 inches]  ");
          fitToPageButton = new Button("Fit to A4");

          magnificationPanel.add(magnificationTF);
          magnificationPanel.add(new Label("%"));
          magnificationPanel.add(sizeLabel);
          magnificationPanel.add(fitToPageButton);
        }
        optionsPanel.add(magnificationPanel);

        Container orientationPanel;{
          orientationPanel = new Panel();
          orientationPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
          orientationChoice = new Choice();
          orientationChoice.addItem("landscape");
          orientationChoice.addItem("portrait");
          // This runs only after both items are added, because select by name needs the item to
          // exist. With the default true it selects portrait.
          setFig2devPSOrientation(fig2devPSOrientation);
          centerChoice = new Choice();
          centerChoice.addItem("center");
          centerChoice.addItem("flush left");
          setFig2devPSCentered(fig2devPSCentered);
          orientationPanel.add(orientationChoice);
          orientationPanel.add(centerChoice);
        }
        optionsPanel.add(orientationPanel);

        // offsets
        Container offsetPanel; {
          offsetPanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            // The two values are read by getFig2devPSOffset, and only the Postscript and EPS
            // command lines include them.
            xoffsetTF=new TextField("0",4);
            yoffsetTF=new TextField("0",4);
            offsetPanel.add(xoffsetTF);
            offsetPanel.add(yoffsetTF);
            offsetPanel.add(new Label("inches"));
          }
          optionsPanel.add(offsetPanel);
        }

          optionsPanel.add(new Label(""));

        Container filenamePanel;
        {
          filenamePanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            filenameTF = new TextField("",40);
            filenameButton = new Button("Browse");
            filenamePanel.add(filenameTF);
            filenamePanel.add(filenameButton);
          }
          optionsPanel.add(filenamePanel);
        }

        Container directoryPanel;
        {
          directoryPanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            directoryTF = new TextField("",40);
            directoryPanel.add(directoryTF);
          }
          optionsPanel.add(directoryPanel);
        }

        {
          Panel autosavePanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            autosaveCB = new Checkbox("save FIG file before export");
            autosavePanel.add(autosaveCB);
          }
          optionsPanel.add(autosavePanel);
        }

        Container commandLinePanel;
        {
          commandLinePanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            commandLineTF = new TextField("",60);
            commandLinePanel.add(commandLineTF);
          }
          optionsPanel.add(commandLinePanel);
        }

        Container cmdLinePanel;
        {
          cmdLinePanel = new Panel(new FlowLayout(FlowLayout.LEFT));{
            cmdLinePanel.add(exportNowButton);
            cmdLinePanel.add(new Label("using above command"));
          }
          optionsPanel.add(cmdLinePanel);
        }
      }
    }

    // BorderLayout places the label column at West and the options at East. The region name given
    // to add decides the placement.
    setLayout(new BorderLayout());
      add("West", exportPanel);
      add("East", optionsPanel);

    // pack sizes the frame to the preferred size of all rows, so the frame must be fully built
    // before this call.
    pack();
  }

  public void buildCallbacks()
  {
    OptionChangeHandler optionChangeHandler = new OptionChangeHandler();
      // One shared listener for all five option text fields, so typing in any of them rebuilds the
      // command line and size label. commandLineTF gets no listener, so edits made there stay
      // until another option changes.
      TextFieldMultiplexer textFieldMux = new TextFieldMultiplexer();
    filenameTF.addKeyListener(textFieldMux);
    directoryTF.addKeyListener(textFieldMux);
    xoffsetTF.addKeyListener(textFieldMux);
    yoffsetTF.addKeyListener(textFieldMux);
    magnificationTF.addKeyListener(textFieldMux);

    // A format change goes through itemStateChanged, which also rewrites the output file's
    // extension.
    languageChoice.addItemListener(optionChangeHandler);
    orientationChoice.addItemListener(optionChangeHandler);
    centerChoice.addItemListener(optionChangeHandler);
    colorChoice.addItemListener(optionChangeHandler);

    fitToPageButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dbg("-#- fitToPageButton: "+e);
          // The fitted magnification must land in the text field before updateCommandLine runs,
          // because the command line reads it from there.
          fitToLandscapeA4();
          updateCommandLine();
        }
      }
    );
    cancelButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dbg("-#- cancelButton: "+e);
          // Hides the frame without disposing it, so it can be shown again with its state kept.
          setVisible(false);
        }
      }
    );

    exportNowButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dbg("-#- exportNowButton: "+e);
          doExportNow();
        }
      }
    );

    filenameButton.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dbg("-#- filenameButton: "+e);
          doBrowseFilename();
        }
      }
    );

    addWindowListener(
      new WindowAdapter() {
        public void windowOpened(WindowEvent e) {
          dbg("-#- dialogWindow opening: "+e);
          // Computes the bounding box each time the window opens, so the size label and fit-to-A4
          // match the drawing as it is then.
          updateFigObjectsBoundingBox();
          updateCommandLine();
        }
        public void windowClosing(WindowEvent e) {
          // Unlike Cancel, closing the window releases the frame's native resources.
          dispose();
          dbg("-#- dialogWindow closing: "+e);
        }
        public void windowClosed(WindowEvent e) {
          dbg("-#- dialogWindow closed: "+e);
        }
      }
    );
  }

  // ****************************************************************
  // setup
  // ****************************************************************

  public void loadExportSetup()
  {
    // Each setting is read as this prefix plus its name, for example
    // "jfig.gui.ExportOptionsDialog.fig2devPS". The second argument is the value used when the key
    // is absent.
    String prefix="jfig.gui.ExportOptionsDialog.";

    debug=SetupManager.getBoolean(prefix+"Debug",true);
    autosave=SetupManager.getBoolean(prefix+"Autosave",true);
    waitExec=SetupManager.getBoolean(prefix+"WaitExec",true);

    printCommand=SetupManager.getProperty(prefix+"Print","lpr");

    // The flags below are placed right after this path. Runtime.exec splits the final command on
    // whitespace, so a path containing spaces would be split into separate arguments.
    fig2devPath=SetupManager.getProperty(prefix+"fig2devPath","c:\\utils\\jfig\\fig2dev");
    fig2devPS=SetupManager.getProperty(prefix+"fig2devPS","-L ps -P");
    fig2devEPS=SetupManager.getProperty(prefix+"fig2devEPS","-L ps");
    fig2devIBMGL=SetupManager.getProperty(prefix+"fig2devIBMGL","-L ibmgl");
    fig2devLATEX=SetupManager.getProperty(prefix+"fig2devLATEX","-L latex");
    fig2devPSTEX=SetupManager.getProperty(prefix+"fig2devPSTEX","-L latex");
    fig2devPICTEX=SetupManager.getProperty(prefix+"fig2devPICTEX","-L pictex");
    fig2devGIF=SetupManager.getProperty(prefix+"fig2devGIF","-L gif");
    fig2devJPG=SetupManager.getProperty(prefix+"fig2devJPG","-L jpeg");
    fig2devPPM=SetupManager.getProperty(prefix+"fig2devPPM","-L ppm");
    fig2devPNG=SetupManager.getProperty(prefix+"fig2devPNG","-L png");
    fig2devEEPIC=SetupManager.getProperty(prefix+"fig2devEEPIC","-L eepic");
    fig2devEPIC=SetupManager.getProperty(prefix+"fig2devEPIC","-L epic");

    fig2devMagnification=SetupManager.getDouble(prefix+"fig2devMagnification",1.0);
    fig2devPSCentered=SetupManager.getBoolean(prefix+"fig2devPSCentered",true);
    // true selects portrait and false selects landscape in setFig2devPSOrientation.
    fig2devPSOrientation=SetupManager.getBoolean(prefix+"fig2devPSOrientation",true);

    if (debug)
      System.err.println("-#- ExportOptionsDialog.loadExportSetup: "
        +"\ndebug "+debug
        +" Autosave "+autosave
        +"\nfig2dev path "+fig2devPath
        +"\nfig2devPS "+fig2devPS
        +"\nfig2devEPS "+fig2devEPS
        +"\nfig2devIBMGL "+fig2devIBMGL
        +"\nfig2devLATEX "+fig2devLATEX
        +"\nfig2devPSTEX "+fig2devPSTEX
        +"\nfig2devPICTEX "+fig2devPICTEX
        +"\n"
      );
  }

  public void getAndSetDefaultFont()
  {
    // There is no trailing dot, so the keys read are "jfig.gui.ExportOptionsDialogFontName" and
    // "jfig.gui.ExportOptionsDialogFontSize".
    String prefix = "jfig.gui.ExportOptionsDialog";
    String family=SetupManager.getProperty(prefix+"FontName", "SansSerif");
    int size=SetupManager.getInteger(prefix+"FontSize", 12);
    Font font = new Font(family,Font.PLAIN, size);
    // Set on the frame before buildGUI, so components that get no font of their own inherit this
    // one.
    if (font!=null) setFont(font);
  }

  public int getColorOption()
  {
    // The colorChoice built in buildGUI offers only the full-color and black-and-white entries.
    String colorMode=colorChoice.getSelectedItem();
    if (colorMode.equals(FULL_COLORS_STRING))
      return FULL_COLORS;
    else if (colorMode.equals(IO_COLORS_STRING))
      return IO_COLORS;
    else if (colorMode.equals(BLACK_WHITE_STRING))
      return BLACK_WHITE;
    else {
      msg("-E- unkwown color selection: "+colorMode);
      return IO_COLORS;
    }
  }

  public void showSize()
  {
    // The bbox width and height in drawing units. The divisor 2400 below turns them into inches.
    // For example, a width of 24000 units at magnification 1.5 gives 1.5 * 24000 / 2400 = 15.0
    // inches.
    Dimension dim = new Dimension(bbox.getXr()-bbox.getXl(),bbox.getYb()-bbox.getYt());
    double mag = getMagnification();
    double width = mag*dim.width/2400.0;
    double height = mag*dim.height/2400.0;
    sizeLabel.setText("  ["
      +(new Format("%3.1f").form(width))+" x "
      +(new Format("%3.1f").form(height))+" "
      +      "inches]  ");
  }

  public void setMagnification(double mag)
  {
    fig2devMagnification=mag;
    // Rounds to the nearest whole percent: 0.756 gives 75.6 + 0.5 = 76.1, which truncates to "76".
    magnificationTF.setText(""+(int)(100.0*mag+0.5));
  }

  public double getMagnification()
  {
    // 100% = 1.0;
    double mag;
    try {
      // Reads the field as a percentage: "150" gives 1.5. Empty or non-numeric text throws and
      // falls back to 1.0.
      mag=0.01*Double.valueOf(magnificationTF.getText().trim()).doubleValue();
    } catch (Exception e) {
      msg("-W- Illegal NumberFormat in getMagnification: "+magnificationTF.getText().trim());
      msg("-W- using mag=100% instead");
      mag=1.0;
    }
    // Kept in sync here because the getter is also what the command-line builders call.
    fig2devMagnification=mag;
    return mag;
  }

  public int getOrientation()
  {
    int orientation;
    String landscape="landscape";
    // Returns 0 for landscape and 1 for any other selection, which here means portrait.
    if (landscape.equals(orientationChoice.getSelectedItem()))
      orientation=0; else orientation=1;
    return orientation;
  }

  public int getJustification()
  {
    String just="center";
    // Returns 0 for center and 1 for any other selection, which here means flush left.
    if (just.equals(centerChoice.getSelectedItem())) return 0;
    else return 1;
  }

  public void setFilename(String figFile)
  {
    filenameTF.setText(figFile);
  }

  public String getExtension()
  {
    // Column 1 of the selected data row. It relies on the choice having exactly one entry per row,
    // in the same order.
    return data[languageChoice.getSelectedIndex()][1];
  }

  public void updateOutFilenameExtension()
  {
    dbg("-#- updateOutFilenameExtension...");
    String filename = filenameTF.getText();
    try {
      // Replaces everything after the last dot. With Postscript selected, "drawing.fig" becomes
      // "drawing.ps", "drawing" becomes "drawing.ps", and an empty field becomes ".ps".
      int i=filename.lastIndexOf('.');
      if (i>=0)
        filename=filename.substring(0,i)+"."+getExtension();
      else
        filename+="."+getExtension();
    } catch (Exception e) {
      dbg("-#- "+e);
    }
    filenameTF.setText(filename);
  }

  // rebuild the fig2dev command line from the current options
  public void updateCommandLine()
  {
    dbg("-#- updateCommandLine...");
    // The index is the row position in data, so each case below has to match the table order: 0
    // Postscript through 11 EEPIC.
    int language=languageChoice.getSelectedIndex();
    String inputFilename= getFigFilename();
    String tmpCommandLine=null;
    String outputFilename= getOutFilename();
    switch(language)
      {
      // For example, with default settings, 100%, center, portrait and no offsets this gives the
      // configured path, then "-L ps -P -m 1.00 -c unnamed.fig unnamed.ps".
      case 0:
        tmpCommandLine =
          fig2devPath+" "+fig2devPS
          +getFig2devMagnification()
          +getFig2devPSCentered()
          +getFig2devPSOrientation()
          +getFig2devPSOffset()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 1:
        tmpCommandLine =
          fig2devPath+" "+fig2devEPS
          +getFig2devMagnification()
          +getFig2devPSCentered()
          +getFig2devPSOrientation()
          +getFig2devPSOffset()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 2:
        tmpCommandLine =
          fig2devPath+" "+fig2devIBMGL
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 3:
        tmpCommandLine =
          fig2devPath+" "+fig2devLATEX
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 4:
        tmpCommandLine =
          fig2devPath+" "+fig2devPICTEX
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 5:
        // For PSTEX the field gets placeholder text instead of a command. doExportNow would try to
        // run that text as given.
        tmpCommandLine =
          "xxx (not yet supported)";
        break;
      case 6:
        tmpCommandLine =
          fig2devPath+" "+fig2devPPM
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 7:
        tmpCommandLine =
          fig2devPath+" "+fig2devJPG
          +getFig2devMagnification()
          +" -q 70"
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 8:
        // GIF
        tmpCommandLine =
          fig2devPath+" "+fig2devGIF
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 9:
        tmpCommandLine =
          fig2devPath+" "+fig2devPNG
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 10:
        tmpCommandLine =
          fig2devPath+" "+fig2devEPIC
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      case 11:
        tmpCommandLine =
          fig2devPath+" "+fig2devEEPIC
          +getFig2devMagnification()
          +" "+inputFilename
          +" "+outputFilename;
        break;
      default:
        msg("-E- internal: unknown export language: "+language);
        // Returns before the field is touched, so the previous command line stays visible.
        return;
      }
    commandLineTF.setText(tmpCommandLine);
  }

  // get full path inputfilename
  public String getFigFilename()
  {
    // "unnamed.fig" without an editor or a file name. Unquoted: exec() passes quotes on as text.
    if (editor==null) return "unnamed.fig";
    // Whatever path the editor reports is used as is. updateOutFilenameFromFigFilename later
    // splits it into directory and name.
    String inputFilename=editor.getFilename();
    if (inputFilename==null) return "unnamed.fig";
    else return inputFilename;
  }

  // get full path outputfilename
  public String getOutFilename()
  {
    String dir = directoryTF.getText();
    String file= filenameTF.getText();
    // The directory field wins whenever it is non-empty. dir "/tmp" with file "a.ps" gives
    // "/tmp/a.ps", and with an empty file field it gives "/tmp/" plus nothing. With both fields
    // empty the result is "unnamed.ps", whatever the format.
    if ((dir!=null)&&(dir.length()>0))
      return dir+File.separator+file;
    else if ((file!=null)&&(file.length()!=0))
      return file;
    else
      return "unnamed.ps";
  }

  public void updateOutFilenameFromFigFilename()
  {
    dbg("-#- updateOutFilenameFromFigFilename...");
    String f=null,d=null,n=null;
    try {
      f=getFigFilename();
      // Splits at the last separator. "/home/u/a.fig" gives directory "/home/u" and name "a.fig".
      // Without a separator, pos is -1 and substring(0) keeps the whole name with an empty
      // directory.
      int pos = f.lastIndexOf(File.separatorChar);
      if (pos<0) { // no path
        d="";
        n=f.substring(pos+1);
      } else { // Path
        d=f.substring(0,pos);
        n=f.substring(pos+1);
      }
      filenameTF.setText(n);
      directoryTF.setText(d);
      // Runs after the name is set, so the ".fig" suffix is swapped for the selected format's
      // extension.
      updateOutFilenameExtension();
    } catch (Exception e) {
      msg("-E- internal: "+e);
      msg("-E- filenames: "+f+" "+d+" "+n);
      e.printStackTrace();
    }
  }

  public String getFig2devMagnification()
  {
    // magnification
    return " -m "+getRoundedValue(getMagnification());
  }

  public String getRoundedValue(double x)
  {
    // Always two decimals: 1.0 gives "1.00" and 0.756 gives "0.76".
    return new Format("%3.2f").form(x);
  }

  public String getFig2devPSOrientation()
  {
    // landscape -l dummy portrait:

    String landscape="landscape";
    // Landscape adds the two tokens " -l dummy". Portrait adds nothing, so the converter's own
    // default applies.
    if (landscape.equals(orientationChoice.getSelectedItem()))
      return " -l dummy";
    else return "";
  }

  public void setFig2devPSOrientation(boolean portrait)
  {
    if (portrait)
      orientationChoice.select("portrait");
    else
      orientationChoice.select("landscape");
  }

  public String getFig2devPSCentered()
  {
    // centering: -e flush left, -c center
    String center="center";
    // Adds " -c" for center and " -e" for any other selection.
    if (center.equals(centerChoice.getSelectedItem()))
      return " -c"; else return " -e";
  }

  public void setFig2devPSCentered(boolean center)
  {
    if (center)
      centerChoice.select("center");
    else
      centerChoice.select("flush left");
  }

  public String getFig2devPSOffset()
  {
    double xval=0.0;
    double yval=0.0;
    String offset="";
    try {
      // Text that does not parse leaves the value at 0.0, which drops that flag entirely.
      xval=Double.valueOf(xoffsetTF.getText().trim()).doubleValue();
    } catch (Exception e) { /* ignore whitespace formatting error */ }
    try {
      yval=Double.valueOf(yoffsetTF.getText().trim()).doubleValue();
    } catch (Exception e) { /* ignore whitespace formatting error */ }
    if (xval!=0.0)
      offset += " -x "+getRoundedValue(xval/72.0);
    if (yval!=0.0)
      offset += " -y "+getRoundedValue(yval/72.0);
    return offset;
  }

  /**
   * Looks up a public method of this class by name with one Object parameter, then invokes it with
   * an empty argument array. Every failure is logged and none is rethrown.
   */
  private void call(String whichFig2devCommand)
  {
    try {
      (getClass().getMethod(whichFig2devCommand,new Class[]{Object.class}))
        .invoke(this, new Object[] {
        // no args
      });

    } catch (InvocationTargetException ite) {
      Throwable t=ite.getTargetException();
      msg("-E- call: "+whichFig2devCommand+" "+t);
      t.printStackTrace();

    } catch (NoSuchMethodException nsme) {
      msg("-E- call: "+nsme+":"+whichFig2devCommand);

    } catch (Exception e) {
      msg("-E- call: "+e+" for command: "+whichFig2devCommand);
      e.printStackTrace();
    }
  }

  public void fitToLandscapeA4()
  {
    // The drawing's size in bbox units. The fit chooses the tighter of the two ratios so that both
    // sides fit the A4 box.
    Dimension dim = new Dimension(bbox.getXr()-bbox.getXl(),bbox.getYb()-bbox.getYt());
    // For example, a 52346 x 17952 drawing gives min(0.5, 1.0) = 0.5, which is 50%. A zero width
    // or height makes that ratio infinite, so the other side decides.
    double mag=Math.min((double)A4_WIDTH/dim.width, (double)A4_HEIGHT/dim.height);
    // The magnification never drops below 1%, which setMagnification shows as "1".
    mag=Math.max(0.01,mag);
    setMagnification(mag);
    showSize();
  }

  public void updateFigObjectsBoundingBox()
  {
    try {
      // Catching Throwable also covers a null editor, which throws when getDrawableObjects is
      // called. In that case the size falls back to the A4 box.
      bbox=BoundingBoxCalculator.getBoundingBox(this.editor.getDrawableObjects());
    } catch (Throwable t) {
      bbox = new FigBbox(0,0,A4_WIDTH,A4_HEIGHT);
    }
    if (debug) msg("-#- updateFigObjectBoundingBox: "+bbox);
    // Safe to call here because bbox was just assigned on both paths.
    showSize();
  }

  // ****************************************************************
  // export functions
  // ****************************************************************

  public void doExportNow()
  {
    dbg("-#- doExportNow: "+commandLineTF.getText());

    // doAutoSave has an empty body, so no file is written before the converter runs.
    doAutoSave();
    try {
      // Runs whatever text is in the command line field, including the user's own edits.
      // Runtime.exec splits that text on whitespace and uses no shell, so quotes and redirections
      // are passed on as literal arguments.
      Process figExportProcess=Runtime.getRuntime().exec(commandLineTF.getText());
      if (waitExec) {
        figExportProcess.waitFor();
        // Reads the output only after the process has ended, and prints stderr before stdout.
        printSubprocessOutput(figExportProcess);
      }
    } catch (Exception e) {
      msg("-E- exception during export: "+e);
      e.printStackTrace();
    }
  }

  public void doExportPS()
  {
    // Each doExport method selects its row by index, fixes the file extension and rebuilds the
    // command before running it, because doExportNow only runs what is in the text field.
    languageChoice.select(0);
    updateOutFilenameExtension();
    updateCommandLine();
    doExportNow();
  }

  public void doExportEPS() {
    languageChoice.select(1);
    updateOutFilenameExtension();
    updateCommandLine();
    doExportNow();
  }

  public void doExportNativeGIF()
  {
    // Index 8 is the GIF row. Selecting it first sets the ".gif" extension before the output name
    // is read.
    languageChoice.select(8);
    updateOutFilenameExtension();
    updateCommandLine();
    String outFilename= getOutFilename();
    msg("-I- exporting GIF to file '"+outFilename+"'...");

    // draw into an offscreen buffer of the canvas size on a white background

    FigCanvas canvas = editor.getObjectCanvas();

    // The image covers the canvas at its current on-screen size. Magnification, offsets and bbox
    // play no part in this path.
    try {
      int width = canvas.getSize().width;
      int height = canvas.getSize().height;
      Image image = createImage(width,height);
      // Component.createImage returns null when the frame is not displayable, for example before
      // it has been shown.
      if (image==null) {
        msg("-E- Failed to create buffer image, cannot write GIF...");
        return;
      }
        msg("...drawing objects...");
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        // The white fill gives a white background wherever no object is drawn.
        g.fillRect(0,0,width,height);
        canvas.drawAllObjects(g);
        g.dispose();

        msg("...encoding GIF...");
        GIFEncoder_2 gifEncoder = new GIFEncoder_2(image);

        msg("...writing GIF to file...");
        FileOutputStream fileOutputStream = new FileOutputStream(outFilename);
        gifEncoder.Write(new BufferedOutputStream(fileOutputStream));
        fileOutputStream.close();

    } catch (Exception e) {
      msg("-E- Exception during GIF export: "+e.toString());
      ExceptionTracer.trace(e);
    }
    msg("...ready");
  }

  public void doExportNativePPM()
  {
    // Index 6 is the PPM row. The rest repeats the GIF path, except that PPMWriter does the
    // encoding.
    languageChoice.select(6);
    updateOutFilenameExtension();
    updateCommandLine();
    String outFilename= getOutFilename();
    msg("-I- exporting PPM to file '"+outFilename+"'...");

    FigCanvas canvas = editor.getObjectCanvas();

    try {
      int width = canvas.getSize().width;
      int height = canvas.getSize().height;
      Image image = createImage(width,height);
      if (image==null) {
        msg("-E- Failed to create buffer image, cannot write PPM...");
        return;
      }
        msg("...drawing objects...");
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0,0,width,height);
        canvas.drawAllObjects(g);
        g.dispose();

        msg("...encoding and writing PPM...");
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outFilename)));
        (new PPMWriter()).writePPM(image,out);
        out.close();
        msg("...ok. ");

    } catch (Exception e) {
      msg("-E- Exception during PPM export: "+e.toString());
      ExceptionTracer.trace(e);
    }
    msg("...ready");
  }

  public void doExportEPIC()
  {
    // Index 10 is EPIC and index 11 is EEPIC. Both run through the text-field command like the
    // Postscript path.
    languageChoice.select(10);
    updateOutFilenameExtension();
    updateCommandLine();
    doExportNow();
  }

  public void doExportEEPIC()
  {
    languageChoice.select(11);
    updateOutFilenameExtension();
    updateCommandLine();
    doExportNow();
  }

  public void doExportPrintPS()
  {
    languageChoice.select(0);
    updateOutFilenameExtension();
    updateCommandLine();
    String inputFilename= getFigFilename();
    String outputFilename= getOutFilename();

    // Builds its own Postscript command rather than reading the text field, so edits made there do
    // not apply to printing.
    String exportCommandLine=fig2devPath+" "+fig2devPS
      +getFig2devMagnification()
      +getFig2devPSCentered()
      +getFig2devPSOrientation()
      +getFig2devPSOffset()
      +" "+inputFilename
      +" "+outputFilename;
    // The print command receives the Postscript file written by the first step, so the two
    // subprocesses must run in this order.
    String printCommandLine=printCommand+" "+outputFilename;

    try {
      Process figExportProcess=Runtime.getRuntime().exec(exportCommandLine);
      msg("-I- "+figExportProcess.toString()+": "+exportCommandLine);
      // Waits for each subprocess whatever waitExec says, so printing never starts before the file
      // is complete.
      figExportProcess.waitFor();
      printSubprocessOutput(figExportProcess);

      figExportProcess=Runtime.getRuntime().exec(printCommandLine);
      msg("-I- "+figExportProcess.toString()+": "+printCommandLine);
      figExportProcess.waitFor();
      printSubprocessOutput(figExportProcess);
    } catch (Exception e) {
      msg("-E- Exception during export: "+e.toString());
      ExceptionTracer.trace(e);
    }
  }

  public void doAutoSave()
  {
  }

  public void doAutoSaveDummy()
  {
    File file=null;
    try {
      // The temp file is deleted when the JVM exits.
      file=File.createTempFile("jfig",".fig");
      file.deleteOnExit();
    } catch (NoSuchMethodError e) {
      // no createTempFile: probe for an unused numbered file name
      int k=10000;
      boolean exists=true;
      while (exists) {
        if (k>=11000) {
          throw new Error("could not create tmp file, tried 10000 times.");
        }
        k++;
        file= new File("jfig"+k+".fig");
        exists=file.exists();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

    try  {
      FileOutputStream out = new FileOutputStream(file);
      // Writes a single byte 'x' into the chosen file.
      out.write('x');
      out.close();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public void printSubprocessOutput(Process pr) throws IOException
  {
    // The process's standard output is read through getInputStream, seen from this side as input.
    InputStream out = pr.getInputStream();
    BufferedReader outReader=new BufferedReader(new InputStreamReader(out));

    InputStream err = pr.getErrorStream();
    BufferedReader errReader=new BufferedReader(new InputStreamReader(err));

    String line=null;

    if (errReader == null) return;
    // Reads stderr to its end before stdout is read at all.
    while((line=errReader.readLine())!= null)
      msg(line);

    if (outReader == null) return;
    while((line=outReader.readLine())!= null)
      msg(line);
    errReader.close();
    outReader.close();
  }

  public void doBrowseFilename()
  {
    // Created once and then reused, so later calls reopen it on the last directory used.
    if (fileDialog==null)
      fileDialog = new FileDialog(this,
        "Select export file:");

    fileDialog.setMode(FileDialog.SAVE);
    // Blocks until the user confirms or cancels, because the file dialog is modal.
    fileDialog.show();
    // On cancel, getFile returns null and both fields stay as they were. The command line is still
    // rebuilt below.
    if (fileDialog.getFile() != null) {
      filenameTF.setText(fileDialog.getFile());
      directoryTF.setText(fileDialog.getDirectory());
    }
    updateCommandLine();
  }

  // ****************************************************************
  // event handler
  // ****************************************************************

  class OptionChangeHandler implements
    ItemListener, ActionListener
  {
    /**
     * Fires on any of the four choices. The extension is rewritten on each of them, not only on a
     * format change.
     */
    public void itemStateChanged(ItemEvent e)
    {
      dbg("-#- optionChangeHandler: "+e);
      updateOutFilenameExtension();
      updateCommandLine();
      // Requires bbox to be set already, as showSize dereferences it.
      showSize();
    }

    public void actionPerformed(ActionEvent e)
    {
      dbg("-#- optionChangeHandler: "+e);
      updateCommandLine();
      showSize();
    }
  }


  /**
   * Sends every key event from the option text fields into one refresh. keyPressed and keyTyped
   * arrive before the field's text changes, so the keyReleased call is the one that sees the
   * edited value.
   */
  class TextFieldMultiplexer implements KeyListener
  {
    public void keyPressed(KeyEvent e){dbg("-*- "+e); mux();}
    public void keyReleased(KeyEvent e){dbg("-*- "+e); mux();}
    public void keyTyped(KeyEvent e){ dbg("-*- "+e); mux();}

    public void mux()
    {
      updateCommandLine();
      showSize();
    }
  }

  // ****************************************************************
  // other
  // ****************************************************************

  public void msg(String s){ System.out.println(s); }
  /**
   * Prints only while debug is true. msg always prints.
   */
  public void dbg(String s){ if (debug) System.out.println(s); }

  public static void main(String[] args)
  {
    // Reads the settings before the constructor runs, because the constructor pulls every default
    // from SetupManager.
    SetupManager.loadLocalProperties("jfig.cnf");
    ExportOptionsDialog e = new ExportOptionsDialog();
    // With no editor set, this falls back to the A4-sized bounding box.
    e.updateFigObjectsBoundingBox();
    e.show();
    e.setModularEditor(null);
    // The file name comes out as "unnamed.fig", so the fields become an empty directory and
    // "unnamed.ps".
    e.updateOutFilenameFromFigFilename();
  }
}
