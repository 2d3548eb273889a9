/*
 * Builds RuoliTreeModel from the shipped tables and checks its structure, its filters and the mode
 * flags that pick other tables. The codes helper lists the root's flat list in order, so one
 * string compares the whole tree.
 */
package appmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class RuoliTreeModelTest {
    /**
     * The mode flags are static, so they are cleared after each test.
     */
    @After
    public void resetModes() {
        AppUtil.sigpMode = false;
        AppUtil.unepMode = false;
        AppUtil.sgnzminMode = false;
    }

    /**
     * The codes of the tree's flat list, in order.
     */
    private static String codes(RuoliTreeModel model) {
        List<String> codes = new ArrayList<>();
        for (Object item : ((RuoliRoot) model.getRoot()).getFlatList()) {
            codes.add(((TreeItem) item).getCode());
        }
        return String.join(" ", codes);
    }

    @Test
    public void treeFromTheShippedTables() {
        RuoliTreeModel model = new RuoliTreeModel("", "");
        Object root = model.getRoot();
        assertEquals(2, model.getChildCount(root));
        Object ruolo = model.getChild(root, 0);
        Object materia = model.getChild(ruolo, 0);
        TreeItem oggetto = (TreeItem) model.getChild(materia, 1);
        assertEquals("140023 - Locazione", oggetto.toString());
        assertEquals(1, model.getIndexOfChild(materia, oggetto));
        assertFalse(model.isLeaf(materia));
        assertTrue(model.isLeaf(oggetto));
        // The path starts with the root itself, then ruolo, materia and oggetto.
        TreeItem[] path = oggetto.getPathFromRoot();
        assertEquals(root, path[0]);
        assertEquals("1 40 140023", path[1].getCode() + " " + path[2].getCode() + " " + path[3].getCode());
        // ruolo 3 has a materia without oggetti, ruolo 4 has no materia: both are left out
        assertEquals("1 40 140011 140023 10 110011 2 20 220001", codes(model));
    }

    @Test
    public void filtersAndFallbackToAllRuoli() {
        // The filters keep only ruolo 1 with materia 10. Ruolo 3 has nothing to show, so the model
        // falls back to all ruoli.
        assertEquals("1 10 110011", codes(new RuoliTreeModel("1", "10")));
        assertEquals("1 40 140011 140023 10 110011 2 20 220001", codes(new RuoliTreeModel("3", "")));
    }

    @Test
    public void modeTablesTheLaterModeWins() {
        // The flags accumulate: with more than one set, the table of the one set last is used.
        AppUtil.sigpMode = true;
        assertEquals("1 50 150001 40 140031", codes(new RuoliTreeModel("", "")));
        AppUtil.unepMode = true;
        assertEquals("4 60 460001 460002", codes(new RuoliTreeModel("", "")));
        AppUtil.sgnzminMode = true;
        assertEquals("3 70 370001", codes(new RuoliTreeModel("", "")));
    }
}
