package appmain;

/**
 * Level of a TreeItem in the ruolo → materia → oggetto tree.
 */
public enum NodeKind
	{
	trRoot, trRuolo, trMateria, trOggetto
	}
