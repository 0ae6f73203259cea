/*
 * Shows a dialog of 32 band controls that edit the band settings of the javazoom decoder's
 * Equalizer and pass them to an IEqualizer target. Each constructor first builds the band array
 * through the lazy getters. Then initialize() assembles the panels from those same cached
 * instances, wires the Apply, Close and Cancel buttons to one shared listener, and titles the
 * bands by index. showEqualizer copies an Equalizer's band values into the controls and opens the
 * dialog; Apply and Close read the controls back, in array order, into a new Equalizer and hand it
 * to the target. Exceptions raised while building components or handling button events are
 * reported by handleException instead of propagating.
 */
package com.dradelor.player;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import javazoom.jl.decoder.Equalizer;

public class EqualizerDialog extends com.dradelor.player.DradelorDialog {
	private JButton ivjApply = null;
	/**
	 * The band fields hold the 32 band controls. Each stays null until its getBandN() creates it,
	 * and the getters, the panels and the bands array must all refer to the same instances.
	 */
	private EqualizerBand ivjBand0 = null;
	private EqualizerBand ivjBand1 = null;
	private EqualizerBand ivjBand10 = null;
	private EqualizerBand ivjBand11 = null;
	private EqualizerBand ivjBand12 = null;
	private EqualizerBand ivjBand13 = null;
	private EqualizerBand ivjBand14 = null;
	private EqualizerBand ivjBand15 = null;
	private EqualizerBand ivjBand16 = null;
	private EqualizerBand ivjBand17 = null;
	private EqualizerBand ivjBand18 = null;
	private EqualizerBand ivjBand19 = null;
	private EqualizerBand ivjBand2 = null;
	private EqualizerBand ivjBand20 = null;
	private EqualizerBand ivjBand21 = null;
	private EqualizerBand ivjBand22 = null;
	private EqualizerBand ivjBand23 = null;
	private EqualizerBand ivjBand24 = null;
	private EqualizerBand ivjBand25 = null;
	private EqualizerBand ivjBand26 = null;
	private EqualizerBand ivjBand27 = null;
	private EqualizerBand ivjBand28 = null;
	private EqualizerBand ivjBand29 = null;
	private EqualizerBand ivjBand3 = null;
	private EqualizerBand ivjBand30 = null;
	private EqualizerBand ivjBand31 = null;
	private EqualizerBand ivjBand4 = null;
	private EqualizerBand ivjBand5 = null;
	private EqualizerBand ivjBand6 = null;
	private EqualizerBand ivjBand7 = null;
	private EqualizerBand ivjBand8 = null;
	private EqualizerBand ivjBand9 = null;
	private JButton ivjCancel = null;
	private JButton ivjClose = null;
	private JPanel ivjJDialogContentPane = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private JPanel ivjJPanel3 = null;

	/**
	 * Clicks are dispatched by comparing the event source with the cached buttons by identity.
	 * Every getter call after the first returns the same instance, so the comparison matches the
	 * button that was registered. Each branch goes through a connEtoC wrapper that catches any
	 * Throwable.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == EqualizerDialog.this.getApply())
				connEtoC2(e);
			if (e.getSource() == EqualizerDialog.this.getClose())
				connEtoC3(e);
			if (e.getSource() == EqualizerDialog.this.getCancel())
				connEtoC4(e);
		};
	};

	/**
	 * One listener instance serves all three buttons. Field initializers run before the
	 * constructor body, so it already exists when initialize() registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The receiver of the built Equalizer. While it is null, Apply and Close send nothing.
	 */
	IEqualizer equalizer = null;
	/**
	 * Band controls in index order 0 to 31; position i is read from and written to band i of an
	 * Equalizer. prepareBands() fills it before any code loops over it.
	 */
	EqualizerBand bands[] = null;

	/**
	 * Same band-then-layout order as the other constructor. The equalizer stays null here, so
	 * Apply changes nothing and Close only closes the dialog.
	 */
	public EqualizerDialog() {
		super();
		prepareBands();
		initialize();
	}

	/**
	 * The target is stored only after initialize() has run, so nothing during construction can
	 * send to it. Passing null gives the same behaviour as the no-argument constructor.
	 */
	public EqualizerDialog(Frame owner, boolean modal, IEqualizer equalizer) {
		super(owner, modal);
		prepareBands();
		initialize();
		this.equalizer = equalizer;
	}

	/**
	 * Sends a fresh snapshot of all slider values. Without an equalizer there is nothing to send.
	 */
	public void apply_ActionPerformed() {
		if (this.equalizer != null)
			this.equalizer.setEqualizer(buildEqualizer());
		return;
	}

	/**
	 * Creates a new Equalizer on every call and copies each control's current value into the band
	 * with the same index. The returned object is a snapshot of the values at the moment of the
	 * call.
	 */
	private Equalizer buildEqualizer() {
		Equalizer e = new Equalizer();
		for (int i = 0; i < this.bands.length; i++)
			e.setBand(i, this.bands[i].getValue());

		return (e);
	}

	/**
	 * Disposes without building an Equalizer, so band changes made since the last Apply are not
	 * sent to the target.
	 */
	public void cancel_ActionPerformed() {
		/* Close Equalizer Dialog */
		this.dispose();
		return;
	}

	/**
	 * Applies first and disposes second. If applying throws, dispose is skipped and the dialog
	 * stays open, because connEtoC3 hands the exception to handleException.
	 */
	public void close_ActionPerformed() {
		/* Apply the bands, then close the dialog */
		if (this.equalizer != null)
			this.equalizer.setEqualizer(buildEqualizer());
		this.dispose();
		return;
	}

	/**
	 * Runs the post-layout titling step inside a catch-all, so a failure is reported through
	 * handleException and the constructor still completes.
	 */
	private void connEtoC1() {
		try {
			this.equalizerDialog_Initialize();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Each of these wrappers runs one button action and reports any Throwable, so an exception
	 * from the target does not escape the listener.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			this.apply_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent arg1) {
		try {
			this.close_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent arg1) {
		try {
			this.cancel_ActionPerformed();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Titles each band with its array index, giving "0" through "31". This depends on bands having
	 * been filled by prepareBands() first.
	 */
	public void equalizerDialog_Initialize() {
		for (int i = 0; i < this.bands.length; i++)
			this.bands[i].setTitle(String.valueOf(i));
		return;
	}

	/**
	 * Creates the Apply button on the first call and returns the cached one afterwards. If the
	 * JButton constructor throws, the error is reported and the field stays null, so the next call
	 * tries again.
	 */
	private JButton getApply() {
		if (this.ivjApply == null) {
			try {
				this.ivjApply = new javax.swing.JButton();
				this.ivjApply.setName("Apply");
				this.ivjApply.setMnemonic('A');
				this.ivjApply.setText("Apply");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjApply;
	}

	/**
	 * Follows the same lazy pattern as the other getters: the first call creates and names the
	 * band, and every later call returns that same object. prepareBands() and getJPanel1() both
	 * call it, and they share one instance only because of this caching.
	 */
	private EqualizerBand getBand0() {
		if (this.ivjBand0 == null) {
			try {
				this.ivjBand0 = new com.dradelor.player.EqualizerBand();
				this.ivjBand0.setName("Band_0");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand0;
	}

	private EqualizerBand getBand1() {
		if (this.ivjBand1 == null) {
			try {
				this.ivjBand1 = new com.dradelor.player.EqualizerBand();
				this.ivjBand1.setName("Band_1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand1;
	}

	/**
	 * Return the Band10 property value.
	 * 
	 * @return com.dradelor.player.EqualizerBand
	 */
	private EqualizerBand getBand10() {
		if (this.ivjBand10 == null) {
			try {
				this.ivjBand10 = new com.dradelor.player.EqualizerBand();
				this.ivjBand10.setName("Band_10");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand10;
	}

	/**
	 * Return the Band11 property value.
	 * 
	 * @return com.dradelor.player.EqualizerBand
	 */
	private EqualizerBand getBand11() {
		if (this.ivjBand11 == null) {
			try {
				this.ivjBand11 = new com.dradelor.player.EqualizerBand();
				this.ivjBand11.setName("Band_11");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand11;
	}

	private EqualizerBand getBand12() {
		if (this.ivjBand12 == null) {
			try {
				this.ivjBand12 = new com.dradelor.player.EqualizerBand();
				this.ivjBand12.setName("Band_12");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand12;
	}

	private EqualizerBand getBand13() {
		if (this.ivjBand13 == null) {
			try {
				this.ivjBand13 = new com.dradelor.player.EqualizerBand();
				this.ivjBand13.setName("Band_13");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand13;
	}

	private EqualizerBand getBand14() {
		if (this.ivjBand14 == null) {
			try {
				this.ivjBand14 = new com.dradelor.player.EqualizerBand();
				this.ivjBand14.setName("Band_14");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand14;
	}

	private EqualizerBand getBand15() {
		if (this.ivjBand15 == null) {
			try {
				this.ivjBand15 = new com.dradelor.player.EqualizerBand();
				this.ivjBand15.setName("Band_15");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand15;
	}

	private EqualizerBand getBand16() {
		if (this.ivjBand16 == null) {
			try {
				this.ivjBand16 = new com.dradelor.player.EqualizerBand();
				this.ivjBand16.setName("Band_16");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand16;
	}

	private EqualizerBand getBand17() {
		if (this.ivjBand17 == null) {
			try {
				this.ivjBand17 = new com.dradelor.player.EqualizerBand();
				this.ivjBand17.setName("Band_17");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand17;
	}

	private EqualizerBand getBand18() {
		if (this.ivjBand18 == null) {
			try {
				this.ivjBand18 = new com.dradelor.player.EqualizerBand();
				this.ivjBand18.setName("Band_18");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand18;
	}

	private EqualizerBand getBand19() {
		if (this.ivjBand19 == null) {
			try {
				this.ivjBand19 = new com.dradelor.player.EqualizerBand();
				this.ivjBand19.setName("Band_19");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand19;
	}

	private EqualizerBand getBand2() {
		if (this.ivjBand2 == null) {
			try {
				this.ivjBand2 = new com.dradelor.player.EqualizerBand();
				this.ivjBand2.setName("Band_2");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand2;
	}

	private EqualizerBand getBand20() {
		if (this.ivjBand20 == null) {
			try {
				this.ivjBand20 = new com.dradelor.player.EqualizerBand();
				this.ivjBand20.setName("Band_20");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand20;
	}

	private EqualizerBand getBand21() {
		if (this.ivjBand21 == null) {
			try {
				this.ivjBand21 = new com.dradelor.player.EqualizerBand();
				this.ivjBand21.setName("Band_21");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand21;
	}

	private EqualizerBand getBand22() {
		if (this.ivjBand22 == null) {
			try {
				this.ivjBand22 = new com.dradelor.player.EqualizerBand();
				this.ivjBand22.setName("Band_22");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand22;
	}

	private EqualizerBand getBand23() {
		if (this.ivjBand23 == null) {
			try {
				this.ivjBand23 = new com.dradelor.player.EqualizerBand();
				this.ivjBand23.setName("Band_23");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand23;
	}

	private EqualizerBand getBand24() {
		if (this.ivjBand24 == null) {
			try {
				this.ivjBand24 = new com.dradelor.player.EqualizerBand();
				this.ivjBand24.setName("Band_24");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand24;
	}

	private EqualizerBand getBand25() {
		if (this.ivjBand25 == null) {
			try {
				this.ivjBand25 = new com.dradelor.player.EqualizerBand();
				this.ivjBand25.setName("Band_25");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand25;
	}

	private EqualizerBand getBand26() {
		if (this.ivjBand26 == null) {
			try {
				this.ivjBand26 = new com.dradelor.player.EqualizerBand();
				this.ivjBand26.setName("Band_26");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand26;
	}

	private EqualizerBand getBand27() {
		if (this.ivjBand27 == null) {
			try {
				this.ivjBand27 = new com.dradelor.player.EqualizerBand();
				this.ivjBand27.setName("Band_27");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand27;
	}

	private EqualizerBand getBand28() {
		if (this.ivjBand28 == null) {
			try {
				this.ivjBand28 = new com.dradelor.player.EqualizerBand();
				this.ivjBand28.setName("Band_28");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand28;
	}

	private EqualizerBand getBand29() {
		if (this.ivjBand29 == null) {
			try {
				this.ivjBand29 = new com.dradelor.player.EqualizerBand();
				this.ivjBand29.setName("Band_29");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand29;
	}

	private EqualizerBand getBand3() {
		if (this.ivjBand3 == null) {
			try {
				this.ivjBand3 = new com.dradelor.player.EqualizerBand();
				this.ivjBand3.setName("Band_3");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand3;
	}

	private EqualizerBand getBand30() {
		if (this.ivjBand30 == null) {
			try {
				this.ivjBand30 = new com.dradelor.player.EqualizerBand();
				this.ivjBand30.setName("Band_30");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand30;
	}

	private EqualizerBand getBand31() {
		if (this.ivjBand31 == null) {
			try {
				this.ivjBand31 = new com.dradelor.player.EqualizerBand();
				this.ivjBand31.setName("Band_31");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand31;
	}

	private EqualizerBand getBand4() {
		if (this.ivjBand4 == null) {
			try {
				this.ivjBand4 = new com.dradelor.player.EqualizerBand();
				this.ivjBand4.setName("Band_4");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand4;
	}

	private EqualizerBand getBand5() {
		if (this.ivjBand5 == null) {
			try {
				this.ivjBand5 = new com.dradelor.player.EqualizerBand();
				this.ivjBand5.setName("Band_5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand5;
	}

	private EqualizerBand getBand6() {
		if (this.ivjBand6 == null) {
			try {
				this.ivjBand6 = new com.dradelor.player.EqualizerBand();
				this.ivjBand6.setName("Band_6");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand6;
	}

	private EqualizerBand getBand7() {
		if (this.ivjBand7 == null) {
			try {
				this.ivjBand7 = new com.dradelor.player.EqualizerBand();
				this.ivjBand7.setName("Band_7");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand7;
	}

	private EqualizerBand getBand8() {
		if (this.ivjBand8 == null) {
			try {
				this.ivjBand8 = new com.dradelor.player.EqualizerBand();
				this.ivjBand8.setName("Band_8");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand8;
	}

	private EqualizerBand getBand9() {
		if (this.ivjBand9 == null) {
			try {
				this.ivjBand9 = new com.dradelor.player.EqualizerBand();
				this.ivjBand9.setName("Band_9");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjBand9;
	}

	private JButton getCancel() {
		if (this.ivjCancel == null) {
			try {
				this.ivjCancel = new javax.swing.JButton();
				this.ivjCancel.setName("Cancel");
				// The mnemonic 'n' keeps Cancel distinct from Close, which uses 'C'.
				this.ivjCancel.setMnemonic('n');
				this.ivjCancel.setText("Cancel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjCancel;
	}

	private JButton getClose() {
		if (this.ivjClose == null) {
			try {
				this.ivjClose = new javax.swing.JButton();
				this.ivjClose.setName("Close");
				this.ivjClose.setMnemonic('C');
				this.ivjClose.setText("Close");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjClose;
	}

	/**
	 * Builds the BorderLayout root: bands 0 to 15 go North, bands 16 to 31 go Center and the
	 * buttons go South. Building it calls the panel getters, which in turn call the band and
	 * button getters.
	 */
	private JPanel getJDialogContentPane() {
		if (this.ivjJDialogContentPane == null) {
			try {
				this.ivjJDialogContentPane = new javax.swing.JPanel();
				this.ivjJDialogContentPane
						.setName("JDialogContentPane");
				this.ivjJDialogContentPane
						.setLayout(new java.awt.BorderLayout());
				// The field was assigned just above, so getJDialogContentPane() returns it here
				// instead of entering construction again. The panel getters below rely on the same
				// pattern.
				this.getJDialogContentPane().add(this.getJPanel1(),
						"North");
				this.getJDialogContentPane().add(this.getJPanel2(),
						"Center");
				this.getJDialogContentPane().add(this.getJPanel3(),
						"South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjJDialogContentPane;
	}

	private JPanel getJPanel1() {
		if (this.ivjJPanel1 == null) {
			try {
				this.ivjJPanel1 = new javax.swing.JPanel();
				this.ivjJPanel1.setName("JPanel1");
				this.ivjJPanel1.setLayout(new java.awt.FlowLayout());
				// FlowLayout ignores the name passed as a constraint, so placement follows add
				// order. Bands 0 to 15 run left to right and wrap when the panel is too narrow.
				this.getJPanel1().add(this.getBand0(), this
						.getBand0().getName());
				this.getJPanel1().add(this.getBand1(), this
						.getBand1().getName());
				this.getJPanel1().add(this.getBand2(), this
						.getBand2().getName());
				this.getJPanel1().add(this.getBand3(), this
						.getBand3().getName());
				this.getJPanel1().add(this.getBand4(), this
						.getBand4().getName());
				this.getJPanel1().add(this.getBand5(), this
						.getBand5().getName());
				this.getJPanel1().add(this.getBand6(), this
						.getBand6().getName());
				this.getJPanel1().add(this.getBand7(), this
						.getBand7().getName());
				this.getJPanel1().add(this.getBand8(), this
						.getBand8().getName());
				this.getJPanel1().add(this.getBand9(), this
						.getBand9().getName());
				this.getJPanel1().add(this.getBand10(), this
						.getBand10().getName());
				this.getJPanel1().add(this.getBand11(), this
						.getBand11().getName());
				// These bands are added without a constraint; under FlowLayout this places them
				// exactly as the named adds above.
				this.getJPanel1().add(getBand12());
				this.getJPanel1().add(getBand13());
				this.getJPanel1().add(getBand14());
				this.getJPanel1().add(getBand15());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjJPanel1;
	}

	/**
	 * This panel holds the second group, bands 16 to 31, added in index order to the Center
	 * region.
	 */
	private JPanel getJPanel2() {
		if (this.ivjJPanel2 == null) {
			try {
				this.ivjJPanel2 = new javax.swing.JPanel();
				this.ivjJPanel2.setName("JPanel2");
				this.ivjJPanel2.setLayout(new java.awt.FlowLayout());
				this.getJPanel2().add(this.getBand16(), this
						.getBand16().getName());
				this.getJPanel2().add(this.getBand17(), this
						.getBand17().getName());
				this.getJPanel2().add(this.getBand18(), this
						.getBand18().getName());
				this.getJPanel2().add(this.getBand19(), this
						.getBand19().getName());
				this.getJPanel2().add(this.getBand20(), this
						.getBand20().getName());
				this.getJPanel2().add(this.getBand21(), this
						.getBand21().getName());
				this.getJPanel2().add(this.getBand22(), this
						.getBand22().getName());
				this.getJPanel2().add(this.getBand23(), this
						.getBand23().getName());
				this.getJPanel2().add(this.getBand24(), this
						.getBand24().getName());
				this.getJPanel2().add(this.getBand25(), this
						.getBand25().getName());
				this.getJPanel2().add(this.getBand26(), this
						.getBand26().getName());
				this.getJPanel2().add(this.getBand27(), this
						.getBand27().getName());
				this.getJPanel2().add(this.getBand28(), this
						.getBand28().getName());
				this.getJPanel2().add(this.getBand29(), this
						.getBand29().getName());
				this.getJPanel2().add(this.getBand30(), this
						.getBand30().getName());
				this.getJPanel2().add(this.getBand31(), this
						.getBand31().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjJPanel2;
	}

	/**
	 * The button row in the South region shows Apply, Close and Cancel in add order.
	 */
	private JPanel getJPanel3() {
		if (this.ivjJPanel3 == null) {
			try {
				this.ivjJPanel3 = new javax.swing.JPanel();
				this.ivjJPanel3.setName("JPanel3");
				this.ivjJPanel3.setLayout(new java.awt.FlowLayout());
				this.getJPanel3().add(this.getApply(), this
						.getApply().getName());
				this.getJPanel3().add(this.getClose(), this
						.getClose().getName());
				this.getJPanel3().add(this.getCancel(), this
						.getCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return this.ivjJPanel3;
	}

	/**
	 * Logs exceptions raised while building or handling the dialog and shows them to the user.
	 */
	private void handleException(Throwable exception) {
		// The stack trace goes to standard error first. A modal message box then shows
		// exception.toString(), and this call returns only after the user closes that box.
		exception.printStackTrace();
		JOptionPane.showMessageDialog(this, exception.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Registers the shared handler on the three cached buttons. It is declared to throw, so
	 * initialize() reports any failure through its own catch.
	 */
	private void initConnections() throws java.lang.Exception {
		this.getApply().addActionListener(ivjEventHandler);
		this.getClose().addActionListener(ivjEventHandler);
		this.getCancel().addActionListener(ivjEventHandler);
	}

	/**
	 * The order matters. The content pane is built first, so the buttons in the layout exist;
	 * listeners are then attached to those same instances, and the bands are titled last. Any
	 * Throwable skips the remaining steps and is reported.
	 */
	private void initialize() {
		try {
			this.setName("EqualizerDialog");
			this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// This fixed size lasts only until showEqualizer(), whose pack() replaces it with the
			// layout's preferred size.
			this.setSize(905, 549);
			this.setContentPane(this.getJDialogContentPane());
			this.initConnections();
			// Runs last, after the constructor's prepareBands() has filled the array that the
			// titling loop reads.
			connEtoC1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Standalone run with no target, so the buttons never send an Equalizer anywhere.
		try {
			EqualizerDialog aEqualizerDialog;
			// The equalizer is null here, so in this standalone run Apply and Close change nothing
			// and Close only disposes the dialog.
			aEqualizerDialog = new EqualizerDialog(new Frame(),
					false, null);
			// The dialog is made modal after construction, so show() below blocks until the dialog
			// is hidden or disposed.
			aEqualizerDialog.setModal(true);
			aEqualizerDialog
					.addWindowListener(new java.awt.event.WindowAdapter() {
						// Closing the window from its title bar ends the process. The Close and
						// Cancel buttons only call dispose, which does not fire windowClosing.
						public void windowClosing(java.awt.event.WindowEvent e) {
							System.exit(0);
						};
					});
			aEqualizerDialog.show();
			// Runs only after the modal show() has returned. It adds the border insets to the
			// current size; for example, insets of 4 left, 4 right, 30 top and 4 bottom turn 905
			// by 549 into 913 by 583.
			java.awt.Insets insets = aEqualizerDialog.getInsets();
			aEqualizerDialog.setSize(aEqualizerDialog
					.getWidth()
					+ insets.left + insets.right, aEqualizerDialog
					.getHeight()
					+ insets.top + insets.bottom);
			aEqualizerDialog
					.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Must run before initialize(), because equalizerDialog_Initialize, reached from there, loops
	 * over this array. Position i holds getBandI(), which fixes the mapping from each control to
	 * its Equalizer band.
	 */
	private void prepareBands() {
		this.bands = new EqualizerBand[] { getBand0(), getBand1(),
				getBand2(), getBand3(), getBand4(), getBand5(),
				getBand6(), getBand7(), getBand8(), getBand9(),
				getBand10(), getBand11(), getBand12(), getBand13(),
				getBand14(), getBand15(), getBand16(), getBand17(),
				getBand18(), getBand19(), getBand20(), getBand21(),
				getBand22(), getBand23(), getBand24(), getBand25(),
				getBand26(), getBand27(), getBand28(), getBand29(),
				getBand30(), getBand31() };
	}

	/**
	 * Loads band i of e into control i for i from 0 to 31, then sizes and opens the dialog; e must
	 * not be null. Unlike the button actions, nothing here is wrapped in handleException, so
	 * exceptions reach the caller.
	 */
	public void showEqualizer(Equalizer e) {
		for (int i = 0; i < this.bands.length; i++)
			this.bands[i].setValue(e.getBand(i));

		// pack() replaces the fixed size set in initialize() with the layout's preferred size
		// before showing. If the dialog is modal, show() blocks the caller until it closes.
		pack();
		show();
	}
}
