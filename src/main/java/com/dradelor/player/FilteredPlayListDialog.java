/*
 * Edits a song Filter in a dialog with eight range settings, each a FilterSetting with a filtered
 * flag plus a minimum and maximum, and five check boxes. Callers go through show(plDialog,
 * filter), which stores the Filter and the PlayListSelectionDialog, copies the Filter into the
 * widgets with loadFilter, then shows the dialog. OK writes the widgets back into that same Filter
 * object, asks the play list dialog to save, and disposes. Cancel only disposes, so the Filter
 * keeps its earlier values. Components are built lazily by getters that cache them in fields, and
 * each builder and handler wraps its work in a try that sends any Throwable to handleException.
 */
package com.dradelor.player;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class implements the panel to manage filters.
 * 
 */
public class FilteredPlayListDialog extends DradelorDialog
    implements com.dradelor.player.IPlayListConfig {
  /**
   * Root panel with a null layout, built by getDradelorDialogContentPane and installed as the
   * content pane by initialize.
   */
  private JPanel ivjDradelorDialogContentPane = null;
  private FilterSetting ivjAggressivityFilter = null;
  private FilterSetting ivjAnnoyanceFilter = null;
  private JCheckBox ivjBandFilter = null;
  private JButton ivjCancelButton = null;
  private JCheckBox ivjCensoredFilter = null;
  private FilterSetting ivjDanceabilityFilter = null;
  /**
   * One listener is shared by both buttons. It tells them apart by comparing the event source with
   * the cached button instances, so the buttons must always come from their getters and never be
   * rebuilt.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private JCheckBox ivjFemaleFilter = null;
  private FilterSetting ivjHitFactorFilter = null;
  private FilterSetting ivjJoyFilter = null;
  private FilterSetting ivjLoudnessFilter = null;
  private JCheckBox ivjMaleFilter = null;
  private JButton ivjOKButton = null;
  private FilterSetting ivjRithmFilter = null;
  private FilterSetting ivjVitalityFilter = null;
  /**
   * The Filter being edited. It starts as a fresh Filter so the dialog still works when opened
   * without show(plDialog, filter). That method replaces it with the caller's object, which OK
   * then changes in place, so the caller sees the edits.
   */
  private Filter currentFilter = new Filter();
  /**
   * Stays null unless show(plDialog, filter) sets it. When it is null, OK skips saving the play
   * list but still updates the Filter and closes.
   */
  private PlayListSelectionDialog plDialog = null;
  private JCheckBox ivjFavoriteFilter = null;
  private JPanel ivjJPanel1 = null;
  private JPanel ivjJPanel2 = null;
  private JPanel ivjJPanel3 = null;
  private JPanel ivjJPanel4 = null;

  class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      // getOKButton returns the cached instance, so this identity check matches the button the
      // listener was registered on.
      if (e.getSource() == FilteredPlayListDialog.this.getOKButton())
        connEtoC1(e);

      // An event source can only be one of the two buttons, so at most one of these branches runs
      // for each event.
      if (e.getSource() == FilteredPlayListDialog.this.getCancelButton())
        connEtoC2(e);
    }
  };

  /**
   * This constructor takes no owner and does not make the dialog modal itself; main sets modality
   * separately.
   */
  public FilteredPlayListDialog() {
    super();
    initialize();
  }

  public FilteredPlayListDialog(java.awt.Dialog owner) {
    // When the owner is a dialog, the filter editor is always created modal.
    this(owner, true);
  }

  private FilteredPlayListDialog(java.awt.Dialog owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  /**
   * When the owner is a frame, the dialog is likewise always created modal.
   */
  public FilteredPlayListDialog(java.awt.Frame owner) {
    this(owner, true);
  }

  private FilteredPlayListDialog(java.awt.Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  public void cancelButton_ActionPerformed() {
    // Closes without touching currentFilter. Any values changed in the widgets are dropped, and
    // the caller's Filter keeps what it had before, because loadFilter only reads it.
    this.dispose();
  }

  /**
   * Any Throwable from the OK handler goes to handleException, which shows it, and the dialog
   * stays open.
   */
  private void connEtoC1(ActionEvent arg1) {
    try {
      this.oKButton_ActionPerformed();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC2(java.awt.event.ActionEvent arg1) {
    // Handles the Cancel path the same way connEtoC1 handles OK, so an error during dispose is
    // shown rather than thrown to the event thread.
    try {
      this.cancelButton_ActionPerformed();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * connEtoC3:  (FilteredPlayListDialog.initialize() --> FilteredPlayListDialog.filteredPlayListDialog_Initialize()V)
   */
  private void connEtoC3() {
    try {
      // Runs last in initialize, after the content pane has built every component. The titles are
      // therefore set once, on the same cached instances that are shown.
      this.filteredPlayListDialog_Initialize();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  
  /**
   * Sets the titles of the filter settings.
   */
  public void filteredPlayListDialog_Initialize() {
	// Titles are display text only. Each component is identified by the value its getter passes to
	// setName.
	this.getAggressivityFilter().setTitle("Aggressivity");
	this.getAnnoyanceFilter().setTitle("Annoyance");
	this.getDanceabilityFilter().setTitle("Danceability");
	this.getJoyFilter().setTitle("Joy");
	this.getLoudnessFilter().setTitle("Loudness");
	this.getRithmFilter().setTitle("Rithm");
	this.getVitalityFilter().setTitle("Vitality");
	this.getHitFactorFilter().setTitle("Hit Factor");
  }
  


  private FilterSetting getAggressivityFilter() {
    // The lazy getter pattern used by every component below works like this: the component is
    // built on the first call, cached in its field and returned on later calls. If construction
    // throws, the error is shown and the field may still be null, so a caller can get null and a
    // later call tries again.
    if (ivjAggressivityFilter == null) {
      try {
        ivjAggressivityFilter = new com.dradelor.player.FilterSetting();
        ivjAggressivityFilter.setName("AggressivityFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAggressivityFilter;
  }

  /**
   * Return the AnnoyanceFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getAnnoyanceFilter() {
    if (ivjAnnoyanceFilter == null) {
      try {
        ivjAnnoyanceFilter = new com.dradelor.player.FilterSetting();
        ivjAnnoyanceFilter.setName("AnnoyanceFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjAnnoyanceFilter;
  }

  /**
   * Return the BandFilter ivar
   * @return JCheckBox
   */
  private JCheckBox getBandFilter() {
    if (ivjBandFilter == null) {
      try {
        ivjBandFilter = new javax.swing.JCheckBox();
        ivjBandFilter.setName("BandFilter");
        // Starts ticked, but loadFilter overwrites this with the Filter's value when the dialog is
        // opened through show(plDialog, filter).
        ivjBandFilter.setSelected(true);
        ivjBandFilter.setText("Band");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjBandFilter;
  }

  /**
   * Return the CancelButton ivar
   * @return JButton
   */
  private JButton getCancelButton() {
    if (ivjCancelButton == null) {
      try {
        ivjCancelButton = new javax.swing.JButton();
        ivjCancelButton.setName("CancelButton");
        ivjCancelButton.setMnemonic('c');
        ivjCancelButton.setText("Cancel");
        // Absolute position in the null-layout content pane. OK ends at 464 + 85 = 549, so Cancel
        // at 553 leaves a 4 pixel gap and ends at 638, inside the 652-wide dialog.
        ivjCancelButton.setBounds(553, 404, 85, 25);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCancelButton;
  }

  /**
   * Return the CensoredFilter ivar
   * @return JCheckBox
   */
  private JCheckBox getCensoredFilter() {
    if (ivjCensoredFilter == null) {
      try {
        ivjCensoredFilter = new javax.swing.JCheckBox();
        ivjCensoredFilter.setName("CensoredFilter");
        ivjCensoredFilter.setSelected(true);
        ivjCensoredFilter.setText("Play Censored");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCensoredFilter;
  }

  /**
   * Return the DanceabilityFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getDanceabilityFilter() {
    if (ivjDanceabilityFilter == null) {
      try {
        ivjDanceabilityFilter = new com.dradelor.player.FilterSetting();
        ivjDanceabilityFilter.setName("DanceabilityFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDanceabilityFilter;
  }
  
  /**
   * Unlike the Band, Censored, Female and Male boxes, this check box starts unticked.
   */
  private JCheckBox getFavoriteFilter() {
    if (ivjFavoriteFilter == null) {
      try {
        ivjFavoriteFilter = new javax.swing.JCheckBox();
        ivjFavoriteFilter.setName("FavoriteFilter");
        ivjFavoriteFilter.setToolTipText("Filters don't apply to favorites");
        ivjFavoriteFilter.setText("Favorites Not Filtered");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjFavoriteFilter;
  }

  /**
   * Return the FemaleFilter ivar
   * @return JCheckBox
   */
  private JCheckBox getFemaleFilter() {
    if (ivjFemaleFilter == null) {
      try {
        ivjFemaleFilter = new javax.swing.JCheckBox();
        ivjFemaleFilter.setName("FemaleFilter");
        ivjFemaleFilter.setSelected(true);
        ivjFemaleFilter.setText("Female Voices");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjFemaleFilter;
  }

  /**
   * Return the HitFactorFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getHitFactorFilter() {
    if (ivjHitFactorFilter == null) {
      try {
        ivjHitFactorFilter = new com.dradelor.player.FilterSetting();
        ivjHitFactorFilter.setName("HitFactorFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjHitFactorFilter;
  }

  /**
   * Return the DradelorDialogContentPane ivar
   * @return JPanel
   */
  private JPanel getDradelorDialogContentPane() {
    if (ivjDradelorDialogContentPane == null) {
      try {
        // The field is assigned before the add calls below. Their nested calls to this same getter
        // therefore return this panel instead of building a second one.
        ivjDradelorDialogContentPane = new JPanel();
        ivjDradelorDialogContentPane.setName("DradelorDialogContentPane");
        ivjDradelorDialogContentPane.setPreferredSize(new java.awt.Dimension(540, 550));
        // With a null layout, each child is placed only by its own setBounds call, which is why
        // every button and sub-panel added here sets its bounds.
        ivjDradelorDialogContentPane.setLayout(null);
        ivjDradelorDialogContentPane.setMinimumSize(new java.awt.Dimension(540, 480));
        ivjDradelorDialogContentPane.setMaximumSize(new java.awt.Dimension(540, 480));
        // Each child is added with its setName value as the constraint object.
        getDradelorDialogContentPane().add(getOKButton(), getOKButton().getName());
        getDradelorDialogContentPane().add(getCancelButton(), getCancelButton().getName());
        getDradelorDialogContentPane().add(getJPanel1(), getJPanel1().getName());
        getDradelorDialogContentPane().add(getJPanel2(), getJPanel2().getName());
        getDradelorDialogContentPane().add(getJPanel3(), getJPanel3().getName());
        getDradelorDialogContentPane().add(getJPanel4(), getJPanel4().getName());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDradelorDialogContentPane;
  }

  /**
   * Return the JoyFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getJoyFilter() {
    if (ivjJoyFilter == null) {
      try {
        ivjJoyFilter = new com.dradelor.player.FilterSetting();
        ivjJoyFilter.setName("JoyFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJoyFilter;
  }

  /**
   * Return the JPanel1 ivar
   * @return JPanel
   */
  private JPanel getJPanel1() {
    if (ivjJPanel1 == null) {
      try {
        ivjJPanel1 = new JPanel();
        ivjJPanel1.setName("JPanel1");
        // FlowLayout places the four settings in a row and wraps them onto a new line if the 612
        // pixel width is not enough.
        ivjJPanel1.setLayout(new java.awt.FlowLayout());
        // First row of range settings. The second row starts at y 159, which is 5 + 149 plus a 5
        // pixel gap.
        ivjJPanel1.setBounds(20, 5, 612, 149);
        getJPanel1().add(getRithmFilter(), getRithmFilter().getName());
        ivjJPanel1.add(getVitalityFilter());
        ivjJPanel1.add(getJoyFilter());
        ivjJPanel1.add(getDanceabilityFilter());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel1;
  }

  /**
   * Return the JPanel2 ivar
   * @return JPanel
   */
  private JPanel getJPanel2() {
    if (ivjJPanel2 == null) {
      try {
        ivjJPanel2 = new JPanel();
        ivjJPanel2.setName("JPanel2");
        ivjJPanel2.setLayout(new java.awt.FlowLayout());
        // Second row of four range settings, the same size as the first and directly below it.
        ivjJPanel2.setBounds(20, 159, 612, 149);
        getJPanel2().add(getAnnoyanceFilter(), getAnnoyanceFilter().getName());
        ivjJPanel2.add(getAggressivityFilter());
        ivjJPanel2.add(getLoudnessFilter());
        ivjJPanel2.add(getHitFactorFilter());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel2;
  }

  /**
   * Return the JPanel3 ivar
   * @return JPanel
   */
  private JPanel getJPanel3() {
    if (ivjJPanel3 == null) {
      try {
        ivjJPanel3 = new JPanel();
        ivjJPanel3.setName("JPanel3");
        // A titled border with an empty title draws a plain frame around the voice and band boxes.
        ivjJPanel3.setBorder(new javax.swing.border.TitledBorder(""));
        ivjJPanel3.setLayout(new java.awt.GridBagLayout());
        // Starts at y 319, which is 11 pixels below the second row's bottom edge at 159 + 149 =
        // 308.
        ivjJPanel3.setBounds(73, 319, 160, 110);
        
        GridBagConstraints gbcMale = new GridBagConstraints();
        // All three boxes share column 1, and rows 1 to 3 stack them vertically.
        gbcMale.gridx = 1; gbcMale.gridy = 1;
        // ipadx adds extra pixels to a box's width: 36 for Male, 22 for Female and 76 for Band.
        gbcMale.ipadx = 36;
        // The first row gets a top inset of 9 and the last row a bottom inset of 9, while the gaps
        // between boxes use 5 and 4. The outer margins are therefore larger than the spacing
        // between boxes.
        gbcMale.insets = new java.awt.Insets(9, 15, 4, 15);
        getJPanel3().add(getMaleFilter(), gbcMale);
        
        GridBagConstraints gbcFemale = new GridBagConstraints();
        gbcFemale.gridx = 1; gbcFemale.gridy = 2;
        gbcFemale.ipadx = 22;
        gbcFemale.insets = new java.awt.Insets(5, 15, 4, 15);
        getJPanel3().add(getFemaleFilter(), gbcFemale);
        
        GridBagConstraints gbcBand = new GridBagConstraints();
        gbcBand.gridx = 1; gbcBand.gridy = 3;
        gbcBand.ipadx = 76;
        gbcBand.insets = new java.awt.Insets(5, 15, 9, 15);
        getJPanel3().add(getBandFilter(), gbcBand);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel3;
  }
  
  private JPanel getJPanel4() {
    if (ivjJPanel4 == null) {
      try {
        ivjJPanel4 = new JPanel();
        ivjJPanel4.setName("JPanel4");
        ivjJPanel4.setBorder(new javax.swing.border.TitledBorder(""));
        ivjJPanel4.setLayout(new java.awt.GridBagLayout());
        // Placed beside JPanel3: 73 + 160 = 233, plus a 6 pixel gap gives 239, with the same y and
        // size.
        ivjJPanel4.setBounds(239, 319, 160, 110);
        
        GridBagConstraints gbcCensored = new GridBagConstraints();
        gbcCensored.gridx = 1; gbcCensored.gridy = 1;
        gbcCensored.ipadx = 4;
        gbcCensored.insets = new java.awt.Insets(9, 11, 4, 38);
        getJPanel4().add(getCensoredFilter(), gbcCensored);
        
        GridBagConstraints gbcFavorite = new GridBagConstraints();
        gbcFavorite.gridx = 1; gbcFavorite.gridy = 2;
        // A negative ipadx shrinks the favourites box's width by 3 pixels below its preferred
        // width.
        gbcFavorite.ipadx = -3;
        // With only two rows in a 110 pixel panel, the 40 pixel bottom inset pushes both boxes
        // toward the top.
        gbcFavorite.insets = new java.awt.Insets(5, 11, 40, 8);
        getJPanel4().add(getFavoriteFilter(), gbcFavorite);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJPanel4;
  }

  /**
   * Return the LoudnessFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getLoudnessFilter() {
    if (ivjLoudnessFilter == null) {
      try {
        ivjLoudnessFilter = new com.dradelor.player.FilterSetting();
        ivjLoudnessFilter.setName("LoudnessFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjLoudnessFilter;
  }

  /**
   * Return the MaleFilter ivar
   * @return JCheckBox
   */
  private JCheckBox getMaleFilter() {
    if (ivjMaleFilter == null) {
      try {
        ivjMaleFilter = new javax.swing.JCheckBox();
        ivjMaleFilter.setName("MaleFilter");
        ivjMaleFilter.setSelected(true);
        ivjMaleFilter.setText("Male Voices");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjMaleFilter;
  }

  /**
   * Return the OKButton ivar
   * @return JButton
   */
  private JButton getOKButton() {
    if (ivjOKButton == null) {
      try {
        ivjOKButton = new javax.swing.JButton();
        ivjOKButton.setName("OKButton");
        ivjOKButton.setMnemonic('o');
        ivjOKButton.setText("OK");
        // The button's bottom edge, 404 + 25 = 429, lines up with the bottom of the check box
        // panels, 319 + 110.
        ivjOKButton.setBounds(464, 404, 85, 25);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjOKButton;
  }

  private FilterSetting getRithmFilter() {
    if (ivjRithmFilter == null) {
      try {
        ivjRithmFilter = new com.dradelor.player.FilterSetting();
        ivjRithmFilter.setName("RithmFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjRithmFilter;
  }

  /**
   * Return the VitalityFilter ivar
   * @return FilterSetting
   */
  private FilterSetting getVitalityFilter() {
    if (ivjVitalityFilter == null) {
      try {
        ivjVitalityFilter = new com.dradelor.player.FilterSetting();
        ivjVitalityFilter.setName("VitalityFilter");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjVitalityFilter;
  }

  /**
   * Called whenever a part throws an exception; logs it and shows it to the user.
   * @param e the thrown exception
   */
  private void handleException(Throwable e) {
    // Prints the stack trace to standard error, then shows a modal message box over this dialog
    // with the exception's toString text. The call returns only after the user closes that box.
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Registers the event handler on the OK and Cancel buttons.
   */
  private void initConnections() throws Exception {
    // Both buttons get the same handler instance; actionPerformed routes each event by its source.
    getOKButton().addActionListener(ivjEventHandler);
    getCancelButton().addActionListener(ivjEventHandler);
  }

  /**
   * Initializes the dialog and its components.
   */
  private void initialize() {
    try {
      setName("FilteredPlayListDialog");
      // Closing through the window's close control disposes the dialog just as Cancel does,
      // without writing anything back to the Filter.
      setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
      // The 652 width leaves a 14 pixel margin to the right of Cancel's edge at 638.
      setSize(652, 480);
      setTitle("Filter Settings");
      // Setting the content pane calls its getter, which in turn calls every other component
      // getter, so all components exist after this line.
      setContentPane(getDradelorDialogContentPane());
      // Listeners are attached only after the buttons exist, so both registrations go to the
      // cached instances that actionPerformed compares against.
      initConnections();
            // Done after wiring, so a failure while setting titles is reported without leaving the
            // buttons unconnected.
            connEtoC3();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  
  /**
   * Method to load the current filter into UI components
   */
  private void loadFilter() {
      
      // Aggressivity filter      
      if (currentFilter.getMaximumValue(Filter.AGGRESSIVITY) == Filter.NOT_FILTERED) {
        // A range counts as unfiltered when its maximum equals Filter.NOT_FILTERED. In that case
        // only the flag is cleared, and the widget keeps whatever min and max it showed before.
        getAggressivityFilter().setFiltered(false);
      } else {
        getAggressivityFilter().setFiltered(true);
        // For a filtered range, both bounds are copied from the Filter, minimum first and then
        // maximum.
        getAggressivityFilter().setMinValue(currentFilter.getMinimumValue(Filter.AGGRESSIVITY));
        getAggressivityFilter().setMaxValue(currentFilter.getMaximumValue(Filter.AGGRESSIVITY));
       }
      // Annoyance filter      
      if (currentFilter.getMaximumValue(Filter.ANNOYANCE) == Filter.NOT_FILTERED) {
        getAnnoyanceFilter().setFiltered(false);
      } else {
        getAnnoyanceFilter().setFiltered(true);
        getAnnoyanceFilter().setMinValue(currentFilter.getMinimumValue(Filter.ANNOYANCE));
        getAnnoyanceFilter().setMaxValue(currentFilter.getMaximumValue(Filter.ANNOYANCE));
       }
      // Danceability filter      
      if (currentFilter.getMaximumValue(Filter.DANCEABILITY) == Filter.NOT_FILTERED) {
        getDanceabilityFilter().setFiltered(false);
      } else {
        getDanceabilityFilter().setFiltered(true);
        getDanceabilityFilter().setMinValue(currentFilter.getMinimumValue(Filter.DANCEABILITY));
        getDanceabilityFilter().setMaxValue(currentFilter.getMaximumValue(Filter.DANCEABILITY));
       }
      // HitFactor filter      
      if (currentFilter.getMaximumValue(Filter.HITFACTOR) == Filter.NOT_FILTERED) {
        getHitFactorFilter().setFiltered(false);
      } else {
        getHitFactorFilter().setFiltered(true);
        getHitFactorFilter().setMinValue(currentFilter.getMinimumValue(Filter.HITFACTOR));
        getHitFactorFilter().setMaxValue(currentFilter.getMaximumValue(Filter.HITFACTOR));
       }
      // Joy filter      
      if (currentFilter.getMaximumValue(Filter.JOY) == Filter.NOT_FILTERED) {
        getJoyFilter().setFiltered(false);
      } else {
        getJoyFilter().setFiltered(true);
        getJoyFilter().setMinValue(currentFilter.getMinimumValue(Filter.JOY));
        getJoyFilter().setMaxValue(currentFilter.getMaximumValue(Filter.JOY));
       }
      // Loudness filter      
      if (currentFilter.getMaximumValue(Filter.LOUDNESS) == Filter.NOT_FILTERED) {
        getLoudnessFilter().setFiltered(false);
      } else {
        getLoudnessFilter().setFiltered(true);
        getLoudnessFilter().setMinValue(currentFilter.getMinimumValue(Filter.LOUDNESS));
        getLoudnessFilter().setMaxValue(currentFilter.getMaximumValue(Filter.LOUDNESS));
       }
      // Rithm filter      
      if (currentFilter.getMaximumValue(Filter.RITHM) == Filter.NOT_FILTERED) {
        getRithmFilter().setFiltered(false);
      } else {
        getRithmFilter().setFiltered(true);
        getRithmFilter().setMinValue(currentFilter.getMinimumValue(Filter.RITHM));
        getRithmFilter().setMaxValue(currentFilter.getMaximumValue(Filter.RITHM));
       }
      // Vitality filter      
      if (currentFilter.getMaximumValue(Filter.VITALITY) == Filter.NOT_FILTERED) {
        getVitalityFilter().setFiltered(false);
      } else {
        getVitalityFilter().setFiltered(true);
        getVitalityFilter().setMinValue(currentFilter.getMinimumValue(Filter.VITALITY));
        getVitalityFilter().setMaxValue(currentFilter.getMaximumValue(Filter.VITALITY));
       }
       
      // boolean filters    
      getBandFilter().setSelected(currentFilter.isBandEnabled());
      // Each check box mirrors its Filter boolean directly, both true and false.
      getCensoredFilter().setSelected(currentFilter.isCensoredEnabled());
      getFavoriteFilter().setSelected(currentFilter.isFavoritesEnabled());
      getFemaleFilter().setSelected(currentFilter.isFemaleVoiceEnabled());
      getMaleFilter().setSelected(currentFilter.isMaleVoiceEnabled());
  }

  /**
   * Starts the application.
   * @param args an array of command-line arguments
   */
  public static void main(java.lang.String[] args) {
    try {
      FilteredPlayListDialog aDradelorDialog;
      // Uses the no-owner constructor, so there is no Filter to load and the widgets keep their
      // built-in defaults.
      aDradelorDialog = new FilteredPlayListDialog();
      // Modality is set here because the no-owner constructor does not set it.
      aDradelorDialog.setModal(true);
      aDradelorDialog.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          // Closing the window ends the whole JVM.
          System.exit(0);
        };
      });

      // Once show() returns, the size is grown by the window insets. For example, a 652 x 480
      // dialog with insets of 30 top and 4 on the other sides becomes 660 x 514.
      aDradelorDialog.show();
      java.awt.Insets insets = aDradelorDialog.getInsets();
      aDradelorDialog.setSize(aDradelorDialog.getWidth() + insets.left + insets.right, aDradelorDialog.getHeight() + insets.top + insets.bottom);
      aDradelorDialog.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of com.dradelor.player.DradelorDialog");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * Stores the UI settings into the current filter and saves the play list.
   */
  public void oKButton_ActionPerformed() {
    // User filters
    currentFilter.clear();

      // Aggressivity filter      
      if (this.getAggressivityFilter().isFiltered()) {
        // For each ticked range, the maximum and then the minimum are written into the cleared
        // Filter. Unticked ranges keep whatever clear() left in them.
        currentFilter.setMaximumValue(Filter.AGGRESSIVITY, getAggressivityFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.AGGRESSIVITY, getAggressivityFilter().getMinValue());
      }
      // Annoyance filter      
      if (this.getAnnoyanceFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.ANNOYANCE, getAnnoyanceFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.ANNOYANCE, getAnnoyanceFilter().getMinValue());
      }
      // Danceability filter      
      if (this.getDanceabilityFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.DANCEABILITY, getDanceabilityFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.DANCEABILITY, getDanceabilityFilter().getMinValue());
      }
      // HitFactor filter      
      if (this.getHitFactorFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.HITFACTOR, getHitFactorFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.HITFACTOR, getHitFactorFilter().getMinValue());
      }
      // Joy filter      
      if (this.getJoyFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.JOY, getJoyFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.JOY, getJoyFilter().getMinValue());
      }
      // Loudness filter      
      if (this.getLoudnessFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.LOUDNESS, getLoudnessFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.LOUDNESS, getLoudnessFilter().getMinValue());
      }
      // Rithm filter      
      if (this.getRithmFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.RITHM, getRithmFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.RITHM, getRithmFilter().getMinValue());
      }
      // Vitality filter      
      if (this.getVitalityFilter().isFiltered()) {
        currentFilter.setMaximumValue(Filter.VITALITY, getVitalityFilter().getMaxValue());
        currentFilter.setMinimumValue(Filter.VITALITY, getVitalityFilter().getMinValue());
      }

      // boolean filters    
      if (this.getBandFilter().isSelected())
        currentFilter.setBandEnabled(true);
      // These booleans are only ever set to true here. An unticked box relies on the value clear()
      // left behind.
      if (this.getCensoredFilter().isSelected())
        currentFilter.setCensoredEnabled(true);
      if (this.getFavoriteFilter().isSelected())
        currentFilter.setFavoritesEnabled(true);
      if (this.getFemaleFilter().isSelected())
        currentFilter.setFemaleVoiceEnabled(true);
      if (this.getMaleFilter().isSelected())
        currentFilter.setMaleVoiceEnabled(true);
        
      // The play list is saved only after the Filter has been rewritten, so it sees the new
      // settings. If the save throws, dispose below is not reached.
      if (plDialog != null)
        plDialog.savePlayList();
    // Return to the play list picker
    this.dispose();
  }

  /**
   * Shows the FilteredPlayListDialog and reads the filter
   */
  public void show(PlayListSelectionDialog plDialog, Filter filter) {
      // currentFilter must be set before loadFilter runs, since loadFilter reads it; opened
      // without this method, as in main, the dialog works on a new empty filter.
      this.currentFilter = filter;
      // Stored so that OK can ask this dialog to save the play list once the Filter has been
      // updated.
      this.plDialog = plDialog;
      // Copies the Filter into the widgets before the dialog appears, so the user sees the current
      // settings rather than the built-in defaults.
      loadFilter();
      // With the owner constructors the dialog is modal, so this call returns after OK, Cancel or
      // the close control has disposed it.
      this.show();
  }


}
