/*
 * A Swing panel for editing one integer setting. A vertical red progress bar shows the value, a
 * text field below it shows the same value as a number, and down and up buttons step it by one.
 * Components are built lazily by their get methods and assembled in initialize, which also wires
 * the buttons and the field to one shared handler. Button clicks and key releases in the field
 * update both the bar and the text, then notify every registered listener with a
 * SettingChangedEvent holding the border title and the bar value. setTitle must be called before
 * any such change, because the event takes its name from a TitledBorder.
 */
package com.dradelor.player;

import java.awt.Color;
import java.awt.LayoutManager;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Setting extends JPanel   {
	private JButton ivjDown = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JProgressBar ivjProgress = null;
	private JButton ivjUp = null;
	/**
	 * One handler object serves as the ActionListener of both buttons and the KeyListener of the
	 * text field, and tells them apart by event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private boolean down_pressed = false;
	private boolean up_pressed = false;
	private JTextField ivjJTextField1 = null;
	private JPanel ivjJPanel3 = null;
	private JPanel ivjJPanel4 = null;
	/**
	 * Listeners are notified in the order they were added, and one added twice is notified twice.
	 */
	private ArrayList listeners = new ArrayList();
	/**
	 * The icons are static, so they are loaded by the first instance's initialize and shared by
	 * every later instance.
	 */
	private static ImageIcon upIcon = null;
	private static ImageIcon downIcon = null;

/**
 * Each constructor passes its arguments to JPanel and then calls initialize, so a new constructor
 * must do the same to get any components.
 */
public Setting() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public Setting(LayoutManager layout) {
	// initialize later replaces this layout with a BorderLayout, so the layout argument has no
	// lasting effect.
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public Setting(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public Setting(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
public void addSettingChangedEventListener(ISettingChangedEventListener e) {
	listeners.add(e); 
}
/**
 * setting_Initialize runs last inside initialize's try block; anything it throws goes to
 * handleException and does not stop the icons from loading.
 */
private void connEtoC1() {
	try {
		this.setting_Initialize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2, connEtoC3 and connEtoC4 wrap the handler calls so that any Throwable is passed to
 * handleException instead of reaching the event thread.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.up_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.down_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.KeyEvent arg1) {
	try {
		// A NumberFormatException from non-numeric or empty text ends here, so the bar stays
		// unchanged and no event is fired.
		this.jTextField1_KeyReleased();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Steps down by one, with a floor of 0. For example, 0 gives -1, which becomes 0, and an event
 * with value 0 is still fired.
 */
public void down_ActionPerformed() {
	int value = getProgress().getValue() - 1;
	
	if(value < 0)
		value = 0;

	getProgress().setValue(value);
	getJTextField1().setText(String.valueOf(value));
	
	fireSettingChanged();
}
/**
 * Notifies all listeners with the border title and the current value.
 */
public void fireSettingChanged() { 
	// The cast needs the border that setTitle sets. Without it this line throws after the bar and
	// text have already changed, and from the button handlers that throw is discarded, so
	// listeners are not told.
	SettingChangedEvent e = new SettingChangedEvent(((TitledBorder)getBorder()).getTitle(), getProgress().getValue());
	// Listeners run synchronously on the calling thread, usually the event thread.
	for(int i = 0; i < listeners.size(); i++) {
		ISettingChangedEventListener listener = (ISettingChangedEventListener)listeners.get(i);
		listener.processEvent(e);
	}
}
/**
 * Return the Down property value.
 * @return javax.swing.JButton
 */
private JButton getDown() {
	if (ivjDown == null) {
		try {
			ivjDown = new javax.swing.JButton();
			ivjDown.setName("Down");
			ivjDown.setIcon(null);
			ivjDown.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDown;
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new java.awt.FlowLayout());
			ivjJPanel1.setMinimumSize(new java.awt.Dimension(0, 0));
			// The field is already assigned at this point, so the nested getJPanel1() call returns
			// it instead of recursing. Down is added before Up, so it sits on the left in the
			// FlowLayout.
			getJPanel1().add(getDown(), getDown().getName());
			getJPanel1().add(getUp(), getUp().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel2 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new javax.swing.JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(new java.awt.FlowLayout());
			ivjJPanel2.setMinimumSize(new java.awt.Dimension(0, 0));
			getJPanel2().add(getProgress(), getProgress().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JPanel3 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel3() {
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new javax.swing.JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setLayout(new java.awt.FlowLayout());
			getJPanel3().add(getJTextField1(), getJTextField1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/**
 * Return the JPanel4 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel4() {
	if (ivjJPanel4 == null) {
		try {
			ivjJPanel4 = new javax.swing.JPanel();
			ivjJPanel4.setName("JPanel4");
			ivjJPanel4.setLayout(new java.awt.BorderLayout());
			// The bar fills the centre and the text field sits below it; initialize puts this
			// panel in the centre with the buttons at the bottom.
			getJPanel4().add(getJPanel3(), "South");
			getJPanel4().add(getJPanel2(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel4;
}
/**
 * Return the JTextField1 property value.
 * @return javax.swing.JTextField
 */
private JTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new javax.swing.JTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setPreferredSize(new java.awt.Dimension(20, 20));
			// The text starts at "50" to match the bar's initial value.
			ivjJTextField1.setText("50");
			ivjJTextField1.setMinimumSize(new java.awt.Dimension(20, 20));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * Return the Progress property value.
 * @return javax.swing.JProgressBar
 */
private JProgressBar getProgress() {
	if (ivjProgress == null) {
		try {
			ivjProgress = new javax.swing.JProgressBar();
			ivjProgress.setName("Progress");
			ivjProgress.setForeground(Color.red);
			// A JProgressBar's default range is 0 to 100, which matches the clamps in
			// up_ActionPerformed and down_ActionPerformed.
			ivjProgress.setValue(50);
			ivjProgress.setOrientation(javax.swing.SwingConstants.VERTICAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjProgress;
}
/**
 * Return the Up property value.
 * @return javax.swing.JButton
 */
private JButton getUp() {
	if (ivjUp == null) {
		try {
			ivjUp = new javax.swing.JButton();
			ivjUp.setName("Up");
			ivjUp.setIcon(null);
			ivjUp.setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUp;
}
/**
 * Exceptions are silently ignored.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	// Listeners are attached only after the components exist; initialize calls this after adding
	// the panels.
	this.getUp().addActionListener(ivjEventHandler);
	this.getDown().addActionListener(ivjEventHandler);
	this.getJTextField1().addKeyListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("Setting");
		setLayout(new java.awt.BorderLayout());
		// main uses this 118 x 231 size as the content size of its frame.
		setSize(118, 231);
		add(getJPanel1(), "South");
		add(getJPanel4(), "Center");
		initConnections();
		connEtoC1();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// The icons are set outside the try block, so they are applied even if the wiring above threw.
	if(upIcon == null)
		upIcon = new ImageIcon(getClass().getResource("/dradelor_itemup.gif"));
	if(downIcon == null)
		downIcon = new ImageIcon(getClass().getResource("/dradelor_itemdown.gif"));

	getUp().setIcon(upIcon);
	getDown().setIcon(downIcon);
}
public void jTextField1_KeyReleased() {
	// Runs on every key release, including arrow keys, and reparses the whole text each time. The
	// bar's model clamps out-of-range values: typing 150 puts the bar at 100 while the text still
	// shows 150, and the event reports 100.
	getProgress().setValue(Integer.parseInt(getJTextField1().getText()));
	fireSettingChanged();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		Setting aSetting;
		aSetting = new Setting();
		frame.setContentPane(aSetting);
		// The frame's insets are known only after it is shown, so the size is enlarged by them
		// afterwards to keep the content area at the panel's size.
		frame.setSize(aSetting.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void setting_Initialize() {

}
public void setTitle(String title) {
	setBorder(new TitledBorder(title));
}
/**
 * A value set here updates the bar and the text but fires no event, so listeners hear only of user
 * changes. An out-of-range value is clamped by the bar but shown raw in the text.
 */
public void setValue(int value) {
	getProgress().setValue(value);
	getJTextField1().setText(String.valueOf(value));
}
private void sleep(long ms) {
	try { Thread.sleep(ms);
	} catch (Throwable t) { }
}
/**
 * Steps up by one, with a ceiling of 100. For example, 100 gives 101, which becomes 100, and an
 * event is still fired.
 */
public void up_ActionPerformed() {
	int value = getProgress().getValue() + 1;
	
	if(value > 100)
		value = 100;

	getProgress().setValue(value);	
	getJTextField1().setText(String.valueOf(value));
	
	fireSettingChanged();
}
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener {
	public void actionPerformed(java.awt.event.ActionEvent e) {
		// getUp and getDown return the buttons that already exist, so this identity check matches
		// the wired buttons.
		if (e.getSource() == Setting.this.getUp())
			connEtoC2(e);
		if (e.getSource() == Setting.this.getDown())
			connEtoC3(e);
	};
	public void keyPressed(java.awt.event.KeyEvent e) {};
	/**
	 * Only key release is handled, when the field already contains the typed character.
	 */
	public void keyReleased(java.awt.event.KeyEvent e) {
		if (e.getSource() == Setting.this.getJTextField1())
			connEtoC4(e);
	};
	public void keyTyped(java.awt.event.KeyEvent e) {};
};
}
