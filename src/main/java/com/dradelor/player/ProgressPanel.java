/*
 * Shows the playback progress of one song as a bar, with the elapsed time in the border title.
 * startProgress parses the song's "minutes:seconds" playtime into seconds and stores it as
 * maxValue. Each setProgress call with elapsed seconds scales that against the bar's 1000-step
 * range and writes the elapsed time into the title. endProgress fills the bar, then resets it and
 * the title. maxValue, the bar and a reused StringBuffer carry state between calls.
 */
package com.dradelor.player;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

public class ProgressPanel extends JPanel implements IProgress {
	private JProgressBar ivjProgress = null;
	private int maxValue = 0;
	/**
	 * Reused by every getTimeString call, which clears it first.
	 */
	private StringBuffer buff = new StringBuffer();
public ProgressPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public ProgressPanel(LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public ProgressPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public ProgressPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * connEtoC1:  (ProgressPanel.initialize() --> ProgressPanel.progressPanel_Initialize()V)
 */
private void connEtoC1() {
	try {
		this.progressPanel_Initialize();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/* (non-Javadoc)
 * @see com.dradelor.player.IProgress#endProgress()
 */
public void endProgress() {
	// Jumps to full before resetting to 0, so the finished state is set once before the bar
	// clears.
	getProgress().setValue(getProgress().getMaximum());
	getProgress().setValue(0);
	setTitle("Play Progress");
}
/**
 * @return int
 */
protected int getMaxValue() {
	return maxValue;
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
			// With 1000 steps, progress is shown in thousandths of the song length.
			ivjProgress.setMaximum(1000);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjProgress;
}
/**
 * Turns "3:45" into 3*60+45 = 225. A parse failure, or a string with no second token such as "3",
 * leaves total at 0. Tokens after the second are ignored, so "1:02:03" gives 62.
 */
private int getTime(Song song) {
	String time = song.getPlaytime();
	StringTokenizer tokenizer = new StringTokenizer(time, ":");
	String minutes = "0";
	String seconds = "0";
	int total = 0;
	try {
		minutes = tokenizer.nextToken();
		seconds = tokenizer.nextToken();
		total = (Integer.parseInt(minutes) * 60) + Integer.parseInt(seconds);
	}
	catch (Throwable t) {}
	return total;
}
/**
 * For 125 seconds this gives minutes 2 and seconds "5", padded to "05", producing "Play Progress
 * (2:05)". Minutes are not wrapped into hours.
 */
private String getTimeString(int value) {
	buff.delete(0, buff.length());
	buff.append("Play Progress (");
	int minutes = value / 60;
	buff.append(minutes);
	buff.append(":");
	String seconds = String.valueOf(value % 60);
	if (seconds.length() == 1) {
		buff.append("0");
	}
	buff.append(seconds);
	buff.append(")");
	return buff.toString();
}
/**
 * Exceptions are silently ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("ProgressPanel");
		setBorder(new javax.swing.border.TitledBorder("Play Progress"));
		setLayout(new GridBagLayout());
		// A maximum height of 50 with unbounded width lets a container stretch the panel only
		// horizontally.
		setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 50));
		setPreferredSize(new java.awt.Dimension(464, 50));
		setSize(552, 39);
		setMinimumSize(new java.awt.Dimension(326, 50));

		GridBagConstraints constraintsProgress = new GridBagConstraints();
		constraintsProgress.gridx = 1; constraintsProgress.gridy = 1;
		constraintsProgress.fill = GridBagConstraints.HORIZONTAL;
		constraintsProgress.anchor = GridBagConstraints.WEST;
		constraintsProgress.weightx = 1.0;
		constraintsProgress.ipadx = 296;
		// The negative ipady makes the bar shorter than its preferred height.
		constraintsProgress.ipady = -6;
		constraintsProgress.insets = new Insets(31, 10, 31, 10);
		add(getProgress(), constraintsProgress);
		initConnections();
		connEtoC1();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the JFrame */
		JFrame frame = new javax.swing.JFrame();
		/* Create part */
		ProgressPanel aProgressPanel;
		aProgressPanel = new ProgressPanel();
		/* Add part to the frame */
		frame.setContentPane(aProgressPanel);
		frame.setSize(aProgressPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) { 
                            System.exit(0); 
                        };
		});
		frame.show();
		Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * An empty hook that connEtoC1 calls at the end of initialize.
 */
public void progressPanel_Initialize() {}
/**
 * @param newMaxValue int
 */
protected void setMaxValue(int newMaxValue) {
	maxValue = newMaxValue;
}
/* (non-Javadoc)
 * @see com.dradelor.player.IProgress#setProgress(int)
 */
public void setProgress(int value) {
	// A zero maximum would divide by zero, so like an unknown one it leaves the bar as it is.
	if (getMaxValue() <= 0)
		return;
	if (value == 0)
		getProgress().setValue(0);
	else {
		// For example, 90 seconds of a 225-second song gives 0.4, times 1000 is 400. A value past
		// maxValue gives more than 1000, and the bar's model keeps its value within 0..1000.
		float t = (float)value / (float)getMaxValue();
		t *= getProgress().getMaximum();
		getProgress().setValue((int)t);
	}
	setTitle(getTimeString(value));
}
private void setTitle(String title) {
	((TitledBorder)getBorder()).setTitle(title);
	repaint();
}
/* (non-Javadoc)
 * @see com.dradelor.player.IProgress#startProgress(com.dradelor.player.Song)
 */
public void startProgress(Song song) {
	getProgress().setValue(0);
	// A null or "Unknown" playtime disables the bar and leaves maxValue unchanged.
	if ((song.getPlaytime() != null) &&
		!(song.getPlaytime().equals("Unknown"))
		) {
		getProgress().setEnabled(true);
		setMaxValue(getTime(song));
	}
	else
		getProgress().setEnabled(false);
}
}
