package appmain;

import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers, from a thread of its own, the modal dialogs that an action opens, in order.
 */
final class Ui {
    /**
     * Each step waits for the newest showing dialog, acts on it and waits for it to close. A File
     * is chosen in a file chooser; an Integer presses that button of an option pane (0 on an input
     * pane keeps the proposed value); any other step is a Consumer of the dialog.
     */
    static Thread answer(final Object... steps) {
        Thread thread = new Thread(() -> {
            try {
                for (Object step : steps) {
                    Window window = null;
                    while (window == null) {
                        Thread.sleep(50);
                        for (Window w : Window.getWindows()) {
                            if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
                                window = w;
                            }
                        }
                    }
                    final Window shown = window;
                    SwingUtilities.invokeAndWait(() -> act(shown, step));
                    while (shown.isShowing()) {
                        Thread.sleep(50);
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void act(Window window, Object step) {
        if (step instanceof File) {
            JFileChooser chooser = find(window, JFileChooser.class, null);
            chooser.setSelectedFile((File) step);
            chooser.approveSelection();
        } else if (step instanceof Integer) {
            JOptionPane pane = find(window, JOptionPane.class, null);
            if (pane.getWantsInput()) {
                pane.setInputValue(pane.getInitialSelectionValue());
            }
            int idx = (Integer) step;
            pane.setValue(pane.getOptions() != null ? pane.getOptions()[idx] : Integer.valueOf(idx));
        } else {
            ((Consumer<Window>) step).accept(window);
        }
    }

    /**
     * Fails unless every step was taken.
     */
    static void finish(Thread answers) throws InterruptedException {
        answers.join(10000);
        assertFalse("a dialog was not shown", answers.isAlive());
    }

    static void click(Container root, String name) {
        find(root, AbstractButton.class, name).doClick();
    }

    /**
     * The first component of that type, and of that name unless null, in root or below it.
     */
    static <T> T find(Component root, Class<T> type, String name) {
        if (type.isInstance(root) && (name == null || name.equals(root.getName()))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
