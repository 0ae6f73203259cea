/*
 * Swing panel with a titled border, a Filter check box, and Min and Max text fields laid out in a
 * two-column grid. The fields start disabled. Whenever the box is clicked, or setFiltered is
 * called, filterCheckBox_ActionPerformed enables or disables both fields to match the check state.
 * getMinValue and getMaxValue parse the field text whether or not the fields are enabled, and
 * setTitle changes the border caption.
 */
package com.dradelor.player;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FilterSetting extends JPanel {
	/**
	 * Created by a field initializer before initialize() runs in every constructor, so
	 * initConnections can register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JCheckBox ivjFilterCheckBox = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JTextField ivjMaxField = null;
	private JTextField ivjMinField = null;

class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Compares with the single lazily built check box, so only that box's events reach
			// connEtoC1.
			if (e.getSource() == FilterSetting.this.getFilterCheckBox()) 
				connEtoC1(e);
		};
	};
public FilterSetting() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public FilterSetting(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public FilterSetting(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public FilterSetting(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * connEtoC1:  (FilterCheckBox.action.actionPerformed(java.awt.event.ActionEvent) --> FilterSetting.filterCheckBox_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.filterCheckBox_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Switches both fields together, so they are never in different enabled states.
 */
public void filterCheckBox_ActionPerformed() {
	if (getFilterCheckBox().isSelected()) {
		getMaxField().setEnabled(true);
		getMinField().setEnabled(true);
	} else {
		getMaxField().setEnabled(false);
		getMinField().setEnabled(false);
	}
}
/**
 * Return the FilterCheckBox property value.
 * @return javax.swing.JCheckBox
 */
private JCheckBox getFilterCheckBox() {
	if (ivjFilterCheckBox == null) {
		try {
			ivjFilterCheckBox = new javax.swing.JCheckBox();
			ivjFilterCheckBox.setName("FilterCheckBox");
			ivjFilterCheckBox.setText("Filter");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilterCheckBox;
}
/**
 * Return the JLabel1 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("Min");
			ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JLabel2 property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLabel2() {
	if (ivjJLabel2 == null) {
		try {
			ivjJLabel2 = new javax.swing.JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Max");
			ivjJLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the MaxField property value.
 * @return javax.swing.JTextField
 */
private JTextField getMaxField() {
	if (ivjMaxField == null) {
		try {
			ivjMaxField = new javax.swing.JTextField();
			ivjMaxField.setName("MaxField");
			// Starts disabled to match the unchecked box built alongside it.
			ivjMaxField.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaxField;
}
public int getMaxValue() {
	// Empty text reads as 0, the same as a typed "0". Text such as "abc" or " 5" makes
	// Integer.parseInt throw NumberFormatException to the caller.
	if (getMaxField().getText() != null && !getMaxField().getText().equals("")) {
		return Integer.parseInt(getMaxField().getText());
	} else {
		return 0;
	}
}
/**
 * Return the MinField property value.
 * @return javax.swing.JTextField
 */
private JTextField getMinField() {
	if (ivjMinField == null) {
		try {
			ivjMinField = new javax.swing.JTextField();
			ivjMinField.setName("MinField");
			ivjMinField.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMinField;
}
public int getMinValue() {
	// Follows the same rules as getMaxValue: empty gives 0, and non-numeric text throws.
	if (getMinField().getText() != null && !getMinField().getText().equals("")) {
		return Integer.parseInt(getMinField().getText());
	} else {
		return 0;
	}
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getFilterCheckBox().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("FilterSetting");
		// The border has an empty caption until setTitle is called. setTitle depends on this
		// border remaining a TitledBorder.
		setBorder(new javax.swing.border.TitledBorder(""));
		setLayout(new java.awt.GridBagLayout());
		setSize(113, 120);

		java.awt.GridBagConstraints constraintsFilterCheckBox = new java.awt.GridBagConstraints();
		constraintsFilterCheckBox.gridx = 1; constraintsFilterCheckBox.gridy = 1;
		// The check box spans both columns above the Min and Max rows, and each label sits in
		// column 1 beside its field in column 2.
		constraintsFilterCheckBox.gridwidth = 2;
		constraintsFilterCheckBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsFilterCheckBox.anchor = java.awt.GridBagConstraints.WEST;
		constraintsFilterCheckBox.ipadx = 2;
		constraintsFilterCheckBox.insets = new java.awt.Insets(17, 13, 4, 45);
		add(getFilterCheckBox(), constraintsFilterCheckBox);

		java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
		constraintsJLabel1.gridx = 1; constraintsJLabel1.gridy = 2;
		constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJLabel1.anchor = java.awt.GridBagConstraints.WEST;
		constraintsJLabel1.ipadx = 15;
		constraintsJLabel1.insets = new java.awt.Insets(8, 9, 6, 2);
		add(getJLabel1(), constraintsJLabel1);

		java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
		constraintsJLabel2.gridx = 1; constraintsJLabel2.gridy = 3;
		constraintsJLabel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJLabel2.anchor = java.awt.GridBagConstraints.WEST;
		constraintsJLabel2.ipadx = 9;
		constraintsJLabel2.insets = new java.awt.Insets(6, 11, 29, 2);
		add(getJLabel2(), constraintsJLabel2);

		java.awt.GridBagConstraints constraintsMinField = new java.awt.GridBagConstraints();
		constraintsMinField.gridx = 2; constraintsMinField.gridy = 2;
		constraintsMinField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		// weightx 1.0 hands any extra width to the text fields rather than to the labels.
		constraintsMinField.weightx = 1.0;
		constraintsMinField.ipadx = 35;
		constraintsMinField.insets = new java.awt.Insets(5, 3, 3, 25);
		add(getMinField(), constraintsMinField);

		java.awt.GridBagConstraints constraintsMaxField = new java.awt.GridBagConstraints();
		constraintsMaxField.gridx = 2; constraintsMaxField.gridy = 3;
		constraintsMaxField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsMaxField.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMaxField.weightx = 1.0;
		constraintsMaxField.ipadx = 35;
		constraintsMaxField.insets = new java.awt.Insets(3, 3, 26, 25);
		add(getMaxField(), constraintsMaxField);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isFiltered() {
	return getFilterCheckBox().isSelected();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		FilterSetting aFilterSetting;
		aFilterSetting = new FilterSetting();
		frame.setContentPane(aFilterSetting);
		// The frame takes the 113 by 120 size set in initialize, and after show it grows by the
		// insets.
		frame.setSize(aFilterSetting.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

public void setFiltered(boolean filtered) {
	getFilterCheckBox().setSelected(filtered);
	// setSelected does not fire ActionListeners, so the handler is called directly to bring the
	// fields' enabled state in line.
	filterCheckBox_ActionPerformed();
}

public void setMaxValue(int max) {
	// Writes decimal text that getMaxValue parses back. setMaxValue(0) and an empty field both
	// read as 0.
	getMaxField().setText(String.valueOf(max));
}
public void setMinValue(int min) {
	getMinField().setText(String.valueOf(min));
}
/**
 * Casts the border installed in initialize. If any other border type replaces it, this throws
 * ClassCastException.
 */
public void setTitle(String title) {
	((javax.swing.border.TitledBorder)getBorder()).setTitle(title);
}
}
