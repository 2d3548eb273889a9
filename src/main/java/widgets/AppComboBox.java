package widgets;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Combo built from its labels; itemValues holds the value of the entry at the same index.
 */
public class AppComboBox extends JComboBox
	{
	public Vector	itemValues = null;
	public Vector	itemLabels = null;

	public AppComboBox(Vector labels)
		{
		super(labels);
		}
	}
