package widgets;

import javax.swing.JLabel;

/**
 * Label of the program's dialogs.
 */
public class AppLabel extends JLabel
	{
	}
