package widgets;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * Button of the program's dialogs, with narrow side margins so that icon and text fit its bounds.
 */
public class AppButton extends JButton
	{
	public AppButton()
		{
		setMargin(new Insets(2, 4, 2, 4));
		}
	}
