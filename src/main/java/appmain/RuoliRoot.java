/*
 * Builds a three-level tree of ruolo, materia and oggetto TreeItem nodes from two tables loaded at
 * construction and from AppUtil.ruoloRows. loadTables picks the table files by mode flag and fills
 * the column lists, then calls buildRuolo for each ruolo, which calls buildOggetti for each
 * materia; branches with nothing below them are dropped. Alongside the children array it fills
 * flatList and sets parent links, so TreeItem.getPathFromRoot can climb back to this root.
 * Optional ruolo and materia filters narrow the result.
 */
package appmain;

import java.util.ArrayList;

public final class RuoliRoot extends TreeItem
	{
	/**
	 * Column lists from AppUtil.loadTable: index 0 is read as the ruolo, 1 as the materia key and
	 * 2 as its description, and each inner list is indexed by row.
	 */
	private ArrayList	materieRows = new ArrayList();
	/**
	 * Column lists for the oggetti table: index 0 holds codes and index 1 holds descriptions.
	 */
	private ArrayList	oggettiRows = new ArrayList();
	private String		ruoloFilter = "";
	private String		materiaFilter = "";
	/**
	 * Every node below the root in pre-order: each ruolo, then each of its materie, each followed
	 * by its oggetti.
	 */
	private ArrayList	flatList = new ArrayList();


	/**
	 * Loading errors are logged rather than thrown, so the root may end up with fewer children or
	 * none.
	 */
	public RuoliRoot(String ruolo, String materia)
		{
		super("", "", NodeKind.trRoot, null);
		ruoloFilter = ruolo;
		materiaFilter = materia;
		try
			{
			loadTables();
			} catch (Throwable e) {AppUtil.logError(e);}
		}
		
	public final ArrayList getFlatList()
		{
		return flatList;
		}

	/**
	 * Returns null when no materia of this ruolo passes the materia filter and has at least one
	 * oggetto. Only a non-null ruolo node is linked to its parents and added to flatList.
	 */
	private TreeItem buildRuolo(String ruolo, String description)
		{
		TreeItem node = null;
		int i;
		
		// get materie
		ArrayList ws = new ArrayList();
		for (i = 0; i < ((ArrayList) materieRows.get(0)).size(); i++)
			{
			String ruoloStringAt = (String) ((ArrayList) materieRows.get(0)).get(i);
			if (ruoloStringAt.equals(ruolo))
				{
				String key = (String) ((ArrayList) materieRows.get(1)).get(i);
				String desc = (String) ((ArrayList) materieRows.get(2)).get(i);
				boolean toAdd = true;
				if (materiaFilter != null && materiaFilter.length() > 0 && !key.equals(materiaFilter)) toAdd = false;
				if (toAdd)
					{
					// get oggetti
					TreeItem[] leaves = buildOggetti(ruolo + key);
					// Oggetti are matched by code prefix. For example, ruolo "R" with materia "05"
					// takes every code starting with "R05", and a materia with no match is
					// dropped.
					if (leaves != null && leaves.length > 0)
						{
						TreeItem matNode = new TreeItem(key, desc, NodeKind.trMateria, leaves);
						ws.add(matNode);
						for (int j = 0; j < leaves.length; j++) leaves[j].setParent(matNode);
						}
					}
				}
			}
		TreeItem[] materieNodes = new TreeItem[ws.size()];
		for (i = 0; i < ws.size(); i++) materieNodes[i] = (TreeItem) ws.get(i); 
		
		if (materieNodes.length > 0)
			{
			node = new TreeItem(ruolo, description, NodeKind.trRuolo, materieNodes);
			flatList.add(node); // add node
			node.setParent(this);
			for (i = 0; i < materieNodes.length; i++)
				{
				flatList.add(materieNodes[i]);
				materieNodes[i].setParent(node);
				for (int k = 0; k < materieNodes[i].getChildCount(); k++) flatList.add(materieNodes[i].getChild(k));
				}
			}

		return node;
		}
		
	private void loadTables()
		{
		int i;
		String[] fields;
		String[] values;
		String tableName;
		String oggettiName;
		
		// load materie
		tableName = "materie.tbl";
		oggettiName = "oggetti.tbl";
		// The mode checks run one after another, so when several flags are set the last one,
		// sgnzminMode, decides the table names.
		if (AppUtil.sigpMode) 
			{
			tableName = "materie_SIGP.tbl";
			oggettiName = "oggetti_SIGP.tbl";
			}
		if (AppUtil.unepMode)
			{
			tableName = "materie_UNEP.tbl";
			oggettiName = "oggetti_UNEP.tbl";
			}
		if (AppUtil.sgnzminMode)
			{
			tableName = "materie_SGNZMIN.tbl";
			oggettiName = "oggetti_SGNZMIN.tbl";
			}		
		fields = new String[] {"RUOLO", "MATERIA", "DESCRIZIONE"};
		AppUtil.loadTable(tableName, fields, materieRows);

		// load oggetti
		fields = new String[] {"CODOGGETTO", "DESCOGGETTO"};
		AppUtil.loadTable(oggettiName, fields, oggettiRows);

		// build tree
		flatList.clear(); // clear prev content
		// children is inherited from TreeItem and is reset together with flatList, so the build
		// starts empty.
		children = null; // clear prev content
		// With a ruolo filter only the first matching row is built. If the filter matches no row
		// or yields no node, children stays null and the block below builds every ruolo instead.
		if (ruoloFilter != null && ruoloFilter.length() > 0) 
			{
			for (i = 0; i < AppUtil.ruoloRows.size(); i++)
				{
				values = (String[]) AppUtil.ruoloRows.get(i);
				if (values[0].equals(ruoloFilter)) 
					{
					TreeItem ruoloNode = buildRuolo(values[0], values[1]); // build ruolo node
					if (ruoloNode != null) 
						{
						children = new TreeItem[1];
						children[0] = ruoloNode;
						}
					break;
					}
				}
			}
		// no filter, or filtered ruolo yielded nothing: add all ruoli
		if (children == null)
			{
			ArrayList ws = new ArrayList();
			for (i = 0; i < AppUtil.ruoloRows.size(); i++)
				{
				values = (String[]) AppUtil.ruoloRows.get(i);
				TreeItem childNode = buildRuolo(values[0], values[1]); // build ruolo node
				if (childNode != null) ws.add(childNode);
				}
			if (ws.size() > 0)
				{
				children = new TreeItem[ws.size()];
				for (i = 0; i < ws.size(); i++) children[i] = (TreeItem) ws.get(i); 
				}
			}
		}
		
	/**
	 * Scans the oggetti codes in row order and returns a possibly empty array, never null.
	 */
	private TreeItem[] buildOggetti(String startPath)
		{
		TreeItem[] oggetti = null;

		ArrayList ws = new ArrayList();
		for (int i = 0; i < ((ArrayList) oggettiRows.get(0)).size(); i++)
			{
			String key = (String) ((ArrayList) oggettiRows.get(0)).get(i);
			if (key.startsWith(startPath))
				{
				String desc = (String) ((ArrayList) oggettiRows.get(1)).get(i);
				ws.add(new TreeItem(key, desc, NodeKind.trOggetto, null));
				}
			}
		oggetti = new TreeItem[ws.size()];
		for (int i = 0; i < ws.size(); i++) oggetti[i] = (TreeItem) ws.get(i);
		
		return oggetti;
		}
			
	public final String toString()
		{
		return "RUOLI";
		}
	}
