package jfig.examples;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jfig.gui.ValueDialog;

/**
 * Opens a ValueDialog for a line width (default 2, between 1 and 20) and prints the value it hands
 * back when OK or Enter is pressed.
 *
 * Run: java -cp target/classes jfig.examples.ValueDialogExample
 */
public class ValueDialogExample implements ActionListener
{
  ValueDialog dialog;

  public void actionPerformed(ActionEvent e)
  {
    System.out.println("line width: "+dialog.getValue());
    System.exit(0);
  }

  public static void main(String[] args)
  {
    ValueDialogExample example = new ValueDialogExample();
    example.dialog = new ValueDialog(example, "lineWidth", "Line width",
      "line width (1..20):", 2, 1, 20, new Dimension(320, 160));
    example.dialog.setVisible(true);
  }
}
