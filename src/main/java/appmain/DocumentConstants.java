/*
 * Static lookup tables of document codes, document names, conformity names and accepted attachment
 * extensions, plus two helpers. conformityName turns a ConformityType into its display label by
 * ordinal, and isAttestationType groups three DocumentType values together.
 */
package appmain;

public final class DocumentConstants {
    /**
     * Holds 43 entries, the same count as documentNames; the last four are empty strings.
     */
    public static final String[] documentCodes = {"SM", "PL", "IR", "SM",
            "RT", "SM", "SM",
            "SM", "SM", "SM", "SM", "SM", "SM", "SM", "SM",
            "SM", "SM", "SM", "SM", "SM", "SM", "SM", "SM",
            "SM", "SM", "SM", "SM", "SM", "SM", "SM",
            "PC", "D", "A", "IA", "SM", "SM", "SM", "SM", "SM",
            "", "", "", ""
    };

    /**
     * Display names, 43 entries, so any position valid here is also valid in documentCodes.
     */
    public static final String[] documentNames = {"allegato semplice", "procura alle liti", "nota di iscrizione a ruolo", "ricevuta pagamento contributo unificato NON telematica",
            "ricevuta di pagamento telematico", "ricevuta di accettazione (PEC)", "ricevuta di avvenuta consegna (PEC)",
            "attestazione di conformità", "attestazione di conformità prodotta da utente", "attestazione di conformità automatica", "nota di richiesta di parte ex art.21",
            "istanza 492-bis cpc depositata", "autorizzazione del Pres. Del Tribunale", "comunicazione del verbale redatto dall'uff. giud.", "comunicazione dell'uff. giud. di rigetto istanza",
            "copia conforme del processo verbale nelle espropriazioni mobiliari presso il debitore", "copia conforme dell'atto di citazione nelle espropriazioni mobiliari presso terzi",
            "copia conforme dell'atto di pignoramento nelle espropriazioni immobiliari", "copia conforme dell'atto di trascrizione del pignoramento nelle espropriazioni immobiliari",
            "copia conforme del titolo esecutivo nelle esecuzioni forzate", "copia conforme del precetto nelle esecuzioni forzate",
            "ordinanza di inizio TSO", "certificato del medico richiedente", "certificato del medico convalidante", "accettazione del paziente",
            "proroga AUSL", "revoca AUSL", "comunicazione AUSL", "atto veicolato", "atto di delega dell'ufficio di prossimità",
            "procura in calce/margine", "procura speciale", "copia autentica del provvedimento impugnato", "istanza ex art. 369 c.p.c.", "istanza per il gratuito patrocinio",
            "istanza per sollecitare la fissazione dell'udienza", "istanza per la riunione di ricorsi", "patrocinio a spese dello stato", "procura atto pubblico", "atto da notificare predisposto dall'avvocato",
            "atto/documento/provvedimento da notificare estratto dal fascicolo informatico",
            "atto scansionato / copia autentica della Cancelleria", "relata di notifica via pec"

    };

    /**
     * conformityName indexes this by ConformityType ordinal, so its order must follow the enum's
     * declaration order and its ten entries must cover every constant; an ordinal of 10 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String[] conformityNames = {"nessuna", "automatica per scansione", "automatica per scansione di originale", "automatica per scansione di copia",
            "automatica per copia informatica", "automatica per duplicato informatico", "automatica per iscr. a ruolo esecuzioni",
            "automatica per scansione di originale nei processi esecutivi", "automatica per scansione di copia nei processi esecutivi",
            "prodotta da utente"};

    /**
     * Lowercase, each with its leading dot, 15 entries.
     */
    public static String[] attachmentExtensions = {".pdf", ".rtf", ".txt", ".jpg", ".jpeg", ".gif", ".tiff", ".tif", ".xml", ".eml", ".msg", ".zip", ".rar", ".arj", ".p7m"};

    public static String attachmentExtensionsLabel = "Documenti PDF, RTF, TXT, JPG, JPEG, GIF, TIFF, TIF, XML, EML, MSG, ZIP, RAR, ARJ";

    // returns true for PEC receipts and conformity attestations
    public static boolean isAttestationType(DocumentType docType) {
        // Compares by identity, which is exact for enum constants; null and every other type
        // return false.
        if (docType == DocumentType.taNotificaAccettazione ||
                docType == DocumentType.taNotificaConsegna ||
                docType == DocumentType.taAttestazioneConformita) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * conf must not be null, since calling ordinal() on null throws NullPointerException. Ordinal
     * 0 yields nessuna and ordinal 9 yields prodotta da utente.
     */
    public static String conformityName(ConformityType conf) {
        return conformityNames[conf.ordinal()];
    }

}
