/*
 * Four kinds of document, as plain enum constants without data.
 */
package appmain;

public enum DocumentType
	{
	taSemplice, taNotificaAccettazione, taNotificaConsegna, taAttestazioneConformita
	}
