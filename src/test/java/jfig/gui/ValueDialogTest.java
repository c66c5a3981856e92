/*
 * Tests the dialog that edits a single integer between bounds, built here with default 4, lower
 * bound 1 and upper bound 10. The step buttons change the field only within these bounds and never
 * call the parent listener. OK and Enter hide the dialog and hand their event on to the parent.
 * `getValue` clamps values outside the range to the nearest bound and replaces text that is not a
 * number with the default.
 */
package jfig.gui;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ValueDialogTest
{
  ValueDialog dialog;
  ActionEvent handedOn;

  @Before public void open()
  {
    dialog = new ValueDialog(e -> handedOn = e, "width", "Width", "width:", 4, 1, 10,
      new Dimension(300, 150));
  }

  @After public void close() { dialog.dispose(); }

  void press(Button b)
  {
    dialog.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  @Test public void stepButtonsStayWithinBounds()
  {
    // m2Button takes 4 to 8 and then to 10, where the upper bound stops it, as it stops ppButton.
    press(dialog.m2Button);
    assertEquals("8", dialog.TF.getText());
    press(dialog.m2Button);
    assertEquals("10", dialog.TF.getText());
    press(dialog.ppButton);
    assertEquals("10", dialog.TF.getText());
    dialog.TF.setText("3");
    // m05Button takes 3 down to 1, where the lower bound then holds mmButton.
    press(dialog.m05Button);
    assertEquals("1", dialog.TF.getText());
    press(dialog.mmButton);
    assertEquals("1", dialog.TF.getText());
    press(dialog.ppButton);
    assertEquals("2", dialog.TF.getText());
    assertNull(handedOn);
  }

  @Test public void okAndEnterHandTheEventToTheParent()
  {
    dialog.setVisible(true);
    dialog.TF.setText("7");
    press(dialog.okButton);
    assertFalse(dialog.isVisible());
    assertEquals(dialog.okButton, handedOn.getSource());
    assertEquals(7, dialog.getValue());

    dialog.TF.setText("25");
    dialog.actionPerformed(new ActionEvent(dialog.TF, ActionEvent.ACTION_PERFORMED, "25"));
    assertEquals(dialog.TF, handedOn.getSource());
    // A value of 25 is clamped to the upper bound 10.
    assertEquals(10, dialog.getValue());
  }

  @Test public void badTextResetsTheFieldToTheDefault()
  {
    dialog.TF.setText("seven");
    // Text that is not a number gives the default and writes it back into the field.
    assertEquals(4, dialog.getValue());
    assertEquals("4", dialog.TF.getText());
  }
}
