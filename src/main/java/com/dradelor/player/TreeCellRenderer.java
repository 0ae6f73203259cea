/*
 * Draws each song tree node as a panel holding the default renderer label plus a hidden new-icon
 * label and a hidden Missing File label. Every call resets both extra labels, lets the superclass
 * set text and colors, then picks the icon by node type: artist, album or song. New items show the
 * new icon, while songs whose file does not exist show the missing label instead.
 */
package com.dradelor.player;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeCellRenderer extends DefaultTreeCellRenderer
{

    public TreeCellRenderer()
    {
        panel = new JPanel();
        newLabel = new JLabel();
        missingLabel = new JLabel();
        // Icons load from the classpath root; the fields are static, so each new renderer reloads
        // and replaces them for all instances.
        songIcon = new ImageIcon(getClass().getResource("/dradelor_song2.gif"));
        artistIcon = new ImageIcon(getClass().getResource("/dradelor_artist.gif"));
        albumIcon = new ImageIcon(getClass().getResource("/dradelor_cd.gif"));
        newIcon = new ImageIcon(getClass().getResource("/dradelor_new.gif"));
        panel.setBackground(UIManager.getColor("Tree.textBackground"));
        newLabel.setOpaque(false);
        newLabel.setVisible(false);
        newLabel.setIcon(newIcon);
        missingLabel.setOpaque(false);
        missingLabel.setVisible(false);
        missingLabel.setText("Missing File");
        missingLabel.setForeground(Color.blue);
        missingLabel.setAlignmentX(0.0F);
        missingLabel.setFont(new Font("helvetica", Font.PLAIN, 10));
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        // The renderer itself is the panel's first child, so its text and icon appear left of the
        // two extra labels.
        panel.add(this);
        panel.add(newLabel);
        panel.add(missingLabel);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The same panel is returned for every cell, so flags left over from the previous cell
        // must be cleared first.
        newLabel.setVisible(false);
        missingLabel.setVisible(false);
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        try
        {
            if(value instanceof ArtistTreeNode)
            {
                // Set after the superclass call, so it replaces the default leaf or folder icon.
                setIcon(artistIcon);
                if(((ArtistTreeNode)value).isNewArtist())
                    newLabel.setVisible(true);
            } else
            if(value instanceof AlbumTreeNode)
            {
                setIcon(albumIcon);
                if(((AlbumTreeNode)value).isNewAlbum())
                    newLabel.setVisible(true);
            } else
            if(value instanceof SongTreeNode)
            {
                setIcon(songIcon);
                Song song = (Song)((DefaultMutableTreeNode)value).getUserObject();
                // The missing-file check comes first: a song that is new but has no file shows
                // only Missing File.
                if(!song.getFile().exists())
                    missingLabel.setVisible(true);
                else
                if(song.isNewSong())
                    newLabel.setVisible(true);
            }
        }
        catch(Throwable throwable) { }
        // Any exception in the checks above is swallowed, leaving whatever icon and labels were
        // already set.
        return panel;
    }

    private static ImageIcon songIcon;
    private static ImageIcon artistIcon;
    private static ImageIcon albumIcon;
    private static ImageIcon newIcon;
    private final JPanel panel;
    private final JLabel newLabel;
    private final JLabel missingLabel;
}
