package com.dradelor.player;

import javax.swing.JSlider;

public class EqualizerBand extends javax.swing.JPanel {
	private JSlider ivjSlider = null;
public EqualizerBand() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public EqualizerBand(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public EqualizerBand(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public EqualizerBand(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Return the Slider property value.
 * @return javax.swing.JSlider
 */
private JSlider getSlider() {
	if (ivjSlider == null) {
		try {
			ivjSlider = new javax.swing.JSlider();
			ivjSlider.setName("Slider");
			ivjSlider.setExtent(0);
			ivjSlider.setPaintTicks(true);
			ivjSlider.setValue(10);
			ivjSlider.setMajorTickSpacing(10);
			ivjSlider.setMaximum(20);
			ivjSlider.setMinorTickSpacing(1);
			ivjSlider.setOrientation(javax.swing.SwingConstants.VERTICAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSlider;
}
public float getValue(){
	// The slider runs from 0 to 20 with 10 as the centre, so this maps to -1.0 to 1.0; for
	// example, 15 gives 0.5.
	return (float) (.1*(this.getSlider().getValue()-10));
	}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("EqualizerBand");
		setBorder(new javax.swing.border.TitledBorder(""));
		setLayout(new java.awt.FlowLayout());
		setSize(93, 233);
		// getSlider is called twice; the lazy getter returns the same instance both times.
		add(getSlider(), getSlider().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		EqualizerBand aEqualizerBand;
		aEqualizerBand = new EqualizerBand();
		frame.setContentPane(aEqualizerBand);
		frame.setSize(aEqualizerBand.getSize());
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
public void setTitle(String title){
	((javax.swing.border.TitledBorder)this.getBorder()).setTitle(title);
	}
/**
 * @param value float
 */
public void setValue(float value) {
	// This is the inverse of getValue: 0.5 gives 15. Rounding keeps float error, such as 0.3/.1
	// giving 2.9999, from landing one step low.
	this.getSlider().setValue((int) Math.round(value/.1+10));
	}
}
