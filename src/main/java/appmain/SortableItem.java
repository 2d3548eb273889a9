/*
 * Compares two SortableItem objects by sortKey in String natural order; sortIndex is carried along
 * but never compared.
 */
package appmain;

import java.util.Comparator;

public final class SortableItem implements Comparator
    {
    public String    sortKey;
    public int      sortIndex;


    public final int compare(Object o1, Object o2)
        {
        return ((SortableItem) o1).sortKey.compareTo(((SortableItem) o2).sortKey);
        }
    }
