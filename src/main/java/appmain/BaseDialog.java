/*
 * Dialog base that records confirmation: subclasses set confirmed before hiding the window, while
 * cancel and the window's close button clear it and hide the dialog.
 */
package appmain;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JDialog;

/**
 * Dialog that remembers whether it was confirmed. Closing the window goes through cancel.
 */
public class BaseDialog extends JDialog {
    protected boolean confirmed = false;

    public BaseDialog() {
        initialize();
    }

    public BaseDialog(Window owner) {
        super(owner);
        initialize();
    }

    public final boolean isConfirmed() {
        return confirmed;
    }

    protected void cancel() {
        confirmed = false;
        setVisible(false);
    }

    private void initialize() {
        // Closing is left entirely to cancel, so a subclass that overrides cancel decides whether
        // the window really hides.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }
}
