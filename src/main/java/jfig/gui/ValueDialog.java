/*
 * An AWT window for editing one integer kept between a minimum and a maximum, by typing it or with
 * buttons that add or subtract one, double or halve it. The window listens to its own buttons and
 * text field. OK or Enter reads and clamps the number, hides the window and passes the same event
 * on to the parent listener, which can then call getValue. The step buttons read the field, apply
 * their step, clamp the result and write it back.
 */
package jfig.gui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ValueDialog extends Frame implements ActionListener {

	ActionListener parent;

	Label SF;
	TextField TF;
	Button okButton, ppButton, mmButton, m2Button, m05Button;
	String name;
	String prompt;
	/**
	 * value holds the last number read and clamped, while vdefault is only used as the text
	 * written back after a parse failure.
	 */
	int value, vdefault, vmax, vmin;

	boolean debug = false;
	Dimension dm;
	
	public int getValue()
	{
		if (debug) System.out.println("ValueDialog.getValue(): text is "+TF.getText());
		try {
			// an explicit textRepresentation is necessary, otherwise
			// just unchanged(!) value will be returned..
			value = Integer.parseInt(TF.getText());
		} catch (NumberFormatException nfe) {
			// On a parse failure, value keeps its previous number but the field is reset to the
			// default, so for a previous value of 5, default 10 and text "abc" this returns 5
			// while the field shows 10.
			System.out.println("Illegal number format in TextField '" + 
				name + "': '" + TF.getText() + "' ");
			TF.setText(vdefault+"");
		}
		value = (value > vmax ? vmax : value);
		// This clamp runs after the max clamp, so if vmin exceeds vmax the result is vmin.
		value = (value < vmin ? vmin : value);
		if (debug) System.out.println("... value is "+value);
		return value;
	}
	
	public void setMessage( String s )
	{
		SF.setText(s);
		repaint();
	}

	public void setParameters(int dflt, int vma, int vmi)
	{
		vdefault = dflt;
		vmax = vma;
		vmin = vmi;
		// This writes the current value, not the new default, and the new limits only take effect
		// on the next getValue.
		TF.setText(value+"");
	}

	public void requestTextFieldFocus()
	{
		TF.requestFocus();
	}
	
	public void actionPerformed( ActionEvent evt )
	{
		if (debug) System.out.println(name+".action(): "+ evt.toString());

		if (evt.getSource() instanceof Button) {
			String cmd = evt.getActionCommand();
			if (cmd.equals("OK")) {
				value = getValue();
				setVisible(false);
				// The parent gets the original event, whose source is the OK button here and the
				// text field below, not this window.
				parent.actionPerformed(evt);
			} else if (cmd.equals("++")) {
				value = Math.min(getValue()+1, vmax);
				TF.setText(value+"");
			} else if (cmd.equals("--")) {
				value = Math.max(getValue()-1, vmin);
				TF.setText(value+"");
			} else if (cmd.equals("*2")) {
				value = Math.min(getValue()*2, vmax);
				TF.setText(value+"");
			} else if (cmd.equals("/2")) {
				// Integer division rounds toward zero, so 7 becomes 3 and -7 becomes -3 before the
				// vmin clamp.
				value = Math.max(getValue()/2, vmin);
				TF.setText(value+"");
			}
		} else if (evt.getSource() == TF) {
				value = getValue();
				setVisible(false);
				parent.actionPerformed(evt);
		} else {
			System.err.println("ValueDialog.actionPerformed():  unknown event: "+evt.toString());
		}
	}

	public ValueDialog(ActionListener pa, String name, String title,
		String prompt, int deflt, int vmi, int vma, Dimension dm)
	{
		super(title);
		this.parent = pa;
		this.name = name;
		this.dm = dm;
		vdefault = deflt;
		vmax = vma;
		vmin = vmi;
  		value = deflt;
	
		setLayout(new BorderLayout());

		Panel panel = new Panel();
		panel.setBackground(Color.lightGray);
		panel.setLayout(new FlowLayout());
		panel.add(new Label("", Label.LEFT));
		okButton = new Button("OK");
		okButton.addActionListener(this);
		panel.add(okButton);
		panel.add(new Label("", Label.RIGHT));
		
		Container p = new Panel();
		p.setLayout(new GridLayout(3,1,10,10));
		SF = new Label(prompt, Label.LEFT);
		TF = new TextField(""+deflt);
		TF.addActionListener(this);
		p.add(SF);
		p.add(TF);
		p.add(panel);
		ppButton = new Button("++");
		mmButton = new Button("--");
		m2Button = new Button("*2");
		m05Button = new Button("/2");
		ppButton.addActionListener(this);
		mmButton.addActionListener(this);
		m2Button.addActionListener(this);
		m05Button.addActionListener(this);

		Container pe = new Panel();
		// The blank labels fill the first and last rows of the 4x2 grid, so the four step buttons
		// sit in the middle two rows.
		pe.setLayout(new GridLayout(4,2,10,10));
		pe.add(new Label(" "));
		pe.add(new Label(" "));
		pe.add(ppButton);
		pe.add(m2Button);
		pe.add(mmButton);
		pe.add(m05Button);
		pe.add(new Label(" "));
		pe.add(new Label(" "));
		
		add("Center", p);
		add("East", pe);
		// The size comes only from dm, so dm must be non-null.
		setSize(dm.width, dm.height);
	}

}
